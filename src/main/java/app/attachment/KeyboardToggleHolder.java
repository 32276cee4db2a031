package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class KeyboardToggleHolder {
    public ToggleGuard popup;
    public android.widget.ImageView toggleButton;
}
