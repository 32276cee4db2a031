package app.attachment;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** Keeps a video's controls clear of the system bars. */
public class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final ExoPlaybackControlView controlView;

    public WindowInsetsListener(ExoPlaybackControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Each apply replaces the controls' whole padding with the system bar insets, so any
        // earlier padding is lost.
        controlView.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // Returned unconsumed, so the same insets go on to whatever is dispatched after this view.
        return insets;
    }
}
