package common;

import android.media.MediaCodecInfo;

/** The encoder's bitrate mode for a transcode. */
public class EncodingMode {
    /** Aiming at bitrates (VBR, 1), so the output size follows from them; otherwise constant quality. */
    public static int getMode(boolean bitrateEstimate) {
        return bitrateEstimate ? MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR : MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ;
    }
}
