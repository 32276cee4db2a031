package app;

import android.view.MenuItem;
import com.lanvedor.gallery.MediaGalleryActivity;

/** Closing the gallery's search shows every row again. */
public class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final MediaGalleryActivity activity;

    public ActionExpandListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search field open.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing clears both the raw text and the highlight terms, then reruns the current
        // tab's search with an empty text.
        activity.searchQuery = "";
        activity.searchTerms = null;
        ActionModeFragmentHelper fragment = MediaGalleryActivity.getCurrentFragment(activity);
        if (fragment != null) {
            fragment.search("");
        }
        return true;
    }
}
