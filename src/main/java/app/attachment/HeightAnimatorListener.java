package app.attachment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Shows the selected strip as it starts to open, hides it once it has closed. */
public class HeightAnimatorListener extends AnimatorListenerAdapter {
    public final ContactPickerActivity picker;

    public HeightAnimatorListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Checked at both ends of the animation. A strip opening for selected contacts appears at
        // once, and a closing one stays visible until the end.
        if (!picker.selectedContacts.isEmpty()) {
            picker.selectedList.setVisibility(View.VISIBLE);
            picker.updateWarningVisibility();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (picker.selectedContacts.isEmpty()) {
            // INVISIBLE rather than GONE, so the strip keeps its space in the layout.
            picker.selectedList.setVisibility(View.INVISIBLE);
            picker.updateWarningVisibility();
        }
    }
}
