package app.attachment;

import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;

/** An expanded caption darkens its footer so the longer text stays readable. */
public class CaptionViewListener implements Callback {
    public final View captionFrame;

    public CaptionViewListener(MediaViewFragment fragment, View captionFrame) {
        this.captionFrame = captionFrame;
    }

    @Override
    public void onValueChanged(Object expanded) {
        // 255 is fully opaque. Any value other than Boolean.TRUE, null included, gives 200 of 255.
        captionFrame.getBackground().setAlpha(Boolean.TRUE.equals(expanded) ? 255 : 200);
    }
}
