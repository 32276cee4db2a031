package app.attachment;

import android.os.Handler;
import android.os.Looper;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileCopyUtils {
    /** The text cut to at most max characters. */
    public static String limitLength(String text, int max) {
        // A negative max throws. For example, "hello" with max 3 gives "hel", and a shorter text
        // comes back as is.
        return text.length() > max ? text.substring(0, max) : text;
    }

    public static boolean isInvalidExtension(String ext) {
        // The whole string must match. "jpeg" and "mp4" pass; null, "", "JPG" and "tiff2x" fail.
        return ext == null || !ext.matches("[a-z0-9]{1,5}");
    }

    /** Copies source to target (replacing it when asked) and tells the listeners; false when it could not. */
    public static boolean copyFile(FileChangeListeners listeners, File source, File target, boolean replace) {
        try {
            if (replace) {
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                // Without REPLACE_EXISTING, an existing target throws FileAlreadyExistsException,
                // which is an IOException, so the method returns false.
                Files.copy(source.toPath(), target.toPath());
            }
            // Posted only after a successful copy, so listeners never hear of a failed one.
            new Handler(Looper.getMainLooper()).post(new RunnableEBaseShape0S0100000_I0(listeners, 34));
            return true;
        } catch (IOException e) {
            Log.e("FileCopyUtils/copy-failed", e);
            return false;
        }
    }

    public static void delete(File file) {
        // A missing file is not an error. Only a failed delete of an existing file is logged.
        if (file.exists() && !file.delete()) {
            Log.w("FileCopyUtils/delete-failed " + file);
        }
    }

    /** The file name without its extension. */
    public static String getDisplayName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Using dot > 0 keeps a leading-dot name whole: ".nomedia" stays ".nomedia", and "a.b.pdf"
        // gives "a.b".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Unlike getDisplayName, a leading dot counts here: ".nomedia" gives "nomedia". A name
        // with no dot gives "".
        return dot >= 0 ? fileName.substring(dot + 1) : "";
    }
}
