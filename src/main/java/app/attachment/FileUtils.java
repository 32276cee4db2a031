package app.attachment;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    /** Makes the folder when missing; with noMedia, a ".nomedia" file keeps galleries from listing it. */
    public static boolean ensureDirectory(File dir, boolean noMedia) {
        // An existing folder counts as made.
        boolean made = dir.isDirectory() || dir.mkdirs();
        if (made && noMedia) {
            try {
                // The result is ignored, since an existing .nomedia is fine. Only an IOException
                // gives false.
                new File(dir, ".nomedia").createNewFile();
            } catch (IOException e) {
                return false;
            }
        }
        return made;
    }

    public static File resolveFile(File dir, String name) {
        return new File(dir, name);
    }
}
