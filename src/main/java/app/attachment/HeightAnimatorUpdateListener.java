package app.attachment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

/** Slides the selected strip in or out, moving the list below it. */
public class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ContactPickerActivity picker;

    public HeightAnimatorUpdateListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value is how much of the strip shows; the list's top margin follows it so
        // the two never overlap.
        int height = (Integer) animator.getAnimatedValue();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) picker.contactListView.getLayoutParams();
        layoutParams.topMargin = height;
        picker.contactListView.setLayoutParams(layoutParams);
        // Shifted up by the hidden part: with a 100-pixel strip, a value of 40 gives -60.
        picker.selectedList.setTranslationY(height - picker.selectedLayoutHeight);
    }
}
