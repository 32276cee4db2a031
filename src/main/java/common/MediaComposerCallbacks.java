package common;

import android.graphics.Point;
import android.net.Uri;

import app.attachment.FullscreenController;
import app.attachment.ThumbnailLoader;

import com.lanvedor.jid.Jid;

import java.io.File;
import java.util.List;

/** What the composer gives its video page about an item (by uri) and the send. */
public interface MediaComposerCallbacks {
    File getFile(Uri uri);

    /** Null when the composer has not read it. */
    VideoInfo getVideoInfo(Uri uri);

    FullscreenController getFullscreenController();

    /** Whether the item plays without sound. */
    boolean getMediaExtras(Uri uri);

    Uri getInitialMedia();

    boolean isGif(Uri uri);

    List<Jid> getRecipients();

    /** The item's kept range in ms (x to y), or null before one is set. */
    Point getTrimRange(Uri uri);

    /**
     * Called with both ends on every handle move, not only with the end that was dragged.
     */
    void setTrimRange(Uri uri, long start, long end);

    ThumbnailLoader getThumbnailLoader();

    /** The item's stored edit (its effect's name), or null. */
    String getEditPath(Uri uri);

    String getThumbPath(Uri uri);
}
