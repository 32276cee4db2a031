package app;

import app.attachment.BaseFragment;

/** A gallery tab that the activity's search reaches. */
public abstract class ActionModeFragmentHelper extends BaseFragment {
    /**
     * Called on each change of the search text, and with "" when search closes.
     */
    public abstract void search(String query);
}
