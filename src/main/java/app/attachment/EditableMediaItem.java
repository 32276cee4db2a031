package app.attachment;

import android.graphics.Point;
import android.net.Uri;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** One picked media file with the user's edits (rotation, filter, other edit params) and caption. */
public class EditableMediaItem {
    public final Uri uri;
    public byte type;
    public int rotation;
    public String filterName;
    public final Map<String, String> params = new LinkedHashMap<>();
    public String caption;
    public boolean animated;
    public Point size;

    public EditableMediaItem(Uri uri, byte type) {
        this.uri = uri;
        this.type = type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public Number getType() {
        return type;
    }

    public File getFile() {
        return uri.getPath() == null ? null : new File(uri.getPath());
    }

    public File getOriginalFile() {
        return getFile();
    }

    public int getRotation() {
        return rotation;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isAnimated() {
        return animated;
    }

    public Point getSize() {
        return size;
    }
}
