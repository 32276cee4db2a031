package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class FullscreenView {
    public FullscreenController controller;
    public Bar toolbar;
    public Bar overlay;
    public android.view.View rootView;
    public static class Bar {
        public void hide(boolean animate) { throw new UnsupportedOperationException("skeleton"); }
        public void hide() { throw new UnsupportedOperationException("skeleton"); }
    }
}
