package app.attachment;

import android.util.Pair;

import common.SizeLimits;
import common.VideoInfo;

import java.io.File;

/** The transcoder's decisions: what must be re-encoded, to what limits and at what size. */
public class MediaFileUtils {
    public final AbProps abProps;

    public MediaFileUtils(AbProps abProps) {
        this.abProps = abProps;
    }

    /** A GIF, or a video not in an mp4 file, is always re-encoded. */
    public boolean requiresTranscode(MediaType type, File file) {
        // Case is ignored, so "CLIP.MP4" counts as mp4. ROOT keeps the lowering the same in every
        // locale.
        return type == MediaType.GIF || !file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".mp4");
    }

    /** 16 MB; a 640 px long edge (480 for a GIF); 2 Mbit/s (1.5 to a status). */
    public SizeLimits getSizeLimits(boolean singleRecipient, boolean gif) {
        // Arguments in order: the size in MB, the long edge in px, and the bitrate in bits/s.
        return new SizeLimits(16, gif ? 480 : 640, singleRecipient ? 1_500_000 : 2_000_000);
    }

    /** A GIF (type 13), or a video larger or denser than the limits. */
    public static boolean needsTranscode(byte type, VideoInfo info, SizeLimits limits) {
        // Only the long edge is compared, so portrait and landscape are treated alike: a 360x720
        // frame exceeds 640.
        return type == 13 || Math.max(info.width, info.height) > limits.maxEdge || info.bitrate > limits.maxBitrate;
    }

    /** The frame with its long edge at maxEdge, the shape kept, in even sizes as encoders need. */
    public static Pair<Integer, Integer> scaleDimensions(int width, int height, int maxEdge) {
        // A frame smaller than maxEdge is scaled up. For example, 1280x718 at 640 gives a scale of
        // 0.5.
        float scale = maxEdge / (float) Math.max(width, height);
        // Rounds half the size, then doubles it: 359 becomes 179.5, rounds to 180, and gives 360.
        return Pair.create(Math.round(width * scale / 2) * 2, Math.round(height * scale / 2) * 2);
    }

    /** Bits per pixel each second that fill the size limit over the duration, at most maxBitsPerPixel. */
    public static float getBitsPerPixel(int maxSizeMb, int width, int height, long durationMs, int maxBitsPerPixel) {
        // For 16 MB, 640x360 and 60 s: 134217728 bits / 60 / 230400 is about 9.7. A duration of 0
        // makes the budget infinite, so the cap applies.
        float budget = maxSizeMb * 8f * 1024 * 1024 / (durationMs / 1000f) / ((float) width * height);
        return Math.min(budget, maxBitsPerPixel);
    }

    /** Whether the file is there with content, ready for the transcoder. */
    public boolean prepareMedia(MediaType type, File file) {
        // A missing file has length 0, so it counts as not ready.
        return file != null && file.length() > 0;
    }
}
