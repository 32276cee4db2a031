package com.lanvedor.mediacomposer;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class Hilt_VideoComposerFragment extends androidx.fragment.app.Fragment {
    public android.net.Uri mediaUri;
    public boolean calledSuper;
    public android.view.View fragmentView;
    public EditController editController;
    public app.attachment.ContactCache effectResources;
    public app.attachment.QuickReplyStoreManager effectSettings;
    public static class EditController {
        public State imageState;
        public State transformState;
        public static class State { public android.graphics.RectF bounds; public float rotation; }
        public void setBounds(android.graphics.RectF bounds) { throw new UnsupportedOperationException("skeleton"); }
        public void applyEffect(app.attachment.MediaEffectProcessor processor, String thumbPath) { throw new UnsupportedOperationException("skeleton"); }
    }
    public common.MediaComposerCallbacks getCallbacks() { throw new UnsupportedOperationException("skeleton"); }
    public android.app.Activity getHostActivity() { throw new UnsupportedOperationException("skeleton"); }
    public void refreshFrame() { throw new UnsupportedOperationException("skeleton"); }
    public void applyWindowInsets(android.graphics.Rect insets) { throw new UnsupportedOperationException("skeleton"); }
    public void setViewOnce(boolean enable) { throw new UnsupportedOperationException("skeleton"); }
    public void startPlayback() { throw new UnsupportedOperationException("skeleton"); }
    public void pausePlayback() { throw new UnsupportedOperationException("skeleton"); }
}
