package app;

import androidx.appcompat.widget.SearchView;
import com.lanvedor.gallery.MediaGalleryActivity;

/** Typing in the gallery's search filters and highlights the current tab. */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MediaGalleryActivity activity;

    public SearchQueryListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView; filtering already happened while
        // typing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The raw text is for the tab's query and the terms are for highlighting; both are set
        // before the tab searches.
        activity.searchQuery = query;
        activity.searchTerms = activity.searchHelper.getTerms(query);
        ActionModeFragmentHelper fragment = MediaGalleryActivity.getCurrentFragment(activity);
        if (fragment != null) {
            fragment.search(query);
        }
        return true;
    }
}
