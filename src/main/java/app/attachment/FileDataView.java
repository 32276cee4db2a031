package app.attachment;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvedor.contact.picker.SharedFilePreviewDialogFragment;


/** A file's summary: thumbnail or icon, name, size, pages and type. */
public class FileDataView extends FrameLayout {
    public SharedFilePreviewDialogFragment fragment;
    public WhatsAppLocale localeHelper;
    public BackgroundExecutor taskRunner;
    public final Context host;
    public LinearLayout display;
    public FrameLayout imageFrame;
    public ImageView image;
    public ImageView overlay;
    public ImageView icon;

    /**
     * The application context must be a BusinessApplication; the cast in the constructor throws
     * otherwise.
     */
    public FileDataView(Context context) {
        super(context);
        host = context;
        ((BusinessApplication) context.getApplicationContext()).inject(this);
    }

    /** In landscape the thumbnail is left out, so the texts keep their room. */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Acts only once a thumbnail is set, so a file showing the document icon keeps its frame
        // hidden when rotated.
        if (imageFrame != null && image.getDrawable() != null) {
            imageFrame.setVisibility(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        }
    }
}
