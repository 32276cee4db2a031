package app.attachment;

import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Set;

/** The composer's background load: the files that opened, and the items that did not. */
public class MediaLoadResult {
    public final List<File> paths;
    public final Set<Uri> removedPaths;

    /**
     * Both collections are kept as given, not copied.
     */
    public MediaLoadResult(List<File> paths, Set<Uri> removedPaths) {
        this.paths = paths;
        this.removedPaths = removedPaths;
    }
}
