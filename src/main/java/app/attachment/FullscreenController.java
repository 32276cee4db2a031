package app.attachment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** A screen's full screen: the button shown over its media, and whether its bars go immersive. */
public class FullscreenController {
    public static final Animation HIDE_ANIMATION = new AlphaAnimation(1f, 0f);

    static {
        // The fade lasts 200 ms. The static animation is a single object shared by every
        // controller.
        HIDE_ANIMATION.setDuration(200);
    }

    public FullscreenButton button;
    public boolean immersive;
}
