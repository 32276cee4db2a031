package app.attachment;

import androidx.fragment.app.DialogFragment;

/** A screen that starts other screens and opens links. */
public class ActivityBase extends StringResolver {
    public Navigator activityLauncher;
    public ActivityUtils activityServices;
    /** The labels picked on this screen for what it labels (ids: positions in R.array.message_labels, from 1). */
    public long[] selectedIds = {};

    /**
     * Returns the field itself, not a copy; it is empty until labels are picked.
     */
    public long[] getSelectedIds() {
        return selectedIds;
    }

    /**
     * Shown with a null tag, so the fragment manager cannot find it again by tag.
     */
    public void showDialogFragment(DialogFragment fragment) {
        fragment.show(getSupportFragmentManager(), null);
    }

    /** Messages this screen shows changed in the store; screens that list them show them again. */
    public void onMessagesChanged() {
    }
}
