package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class AttachStateListener implements android.view.View.OnAttachStateChangeListener {
    public AttachStateListener(Object fragment) { }
    public void onViewAttachedToWindow(android.view.View view) { throw new UnsupportedOperationException("skeleton"); }
    public void onViewDetachedFromWindow(android.view.View view) { throw new UnsupportedOperationException("skeleton"); }
}
