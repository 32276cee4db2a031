package app.attachment;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapWriter {
    /**
     * Quality is JPEG's 0–100 scale. The file is created or emptied before compressing starts.
     */
    public static void write(Bitmap bitmap, File file, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false, so this turns it into the same
            // IOException as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("could not write " + file);
            }
        }
    }
}
