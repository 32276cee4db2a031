package app.attachment;

import android.content.Context;

import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;

/** The photo page's picture view. */
public class PhotoViewContainer extends PhotoView {
    /**
     * The fragment argument is not kept; the view is built from the context alone.
     */
    public PhotoViewContainer(MediaViewFragment fragment, Context context) {
        super(context, null);
    }
}
