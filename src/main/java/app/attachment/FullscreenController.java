package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class FullscreenController {
    public static android.view.animation.Animation HIDE_ANIMATION;
    public FullscreenButton button;
    public boolean immersive;
}
