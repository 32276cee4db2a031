package app.attachment;

import android.content.Context;

import java.io.File;

/** Where the app keeps the quick replies' media files. */
public class MediaStorage {
    public final File dir;

    public MediaStorage(Context context) {
        // Kept under the app's own files directory. The space is part of the folder name.
        this.dir = new File(context.getFilesDir(), "Quick Replies");
    }

    public MediaDirectory getDirectory() {
        return new MediaDirectory(dir);
    }

    public File getMediaFile(String name) {
        // Creates the folder on first use. The file itself is only named, not made.
        FileUtils.ensureDirectory(dir, false);
        return new File(dir, name);
    }
}
