package app.attachment;

import java.io.File;

public class MediaFileUtils {
    public AbProps abProps; // SKELETON

    public boolean requiresTranscode(MediaType type, File file) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public common.SizeLimits getSizeLimits(boolean singleRecipient, boolean gif) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public static boolean needsTranscode(byte type, common.VideoInfo info, common.SizeLimits limits) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public static android.util.Pair<Integer, Integer> scaleDimensions(int width, int height, int maxEdge) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public static float getBitsPerPixel(int maxSizeMb, int width, int height, long durationMs, int a) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    /** Whether the file is there with content, ready for the transcoder. */
    public boolean prepareMedia(MediaType type, File file) {
        return file != null && file.length() > 0;
    }
}
