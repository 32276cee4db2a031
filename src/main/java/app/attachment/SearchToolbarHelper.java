package app.attachment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.Business3.R;

/** Swaps the toolbar for the search field (search_src_text in the search holder) and back. */
public class SearchToolbarHelper {
    public final Activity activity;
    public final View searchHolder;
    public final Toolbar toolbar;
    public final EditText searchText;

    public SearchToolbarHelper(Activity activity, WhatsAppLocale locale, View searchHolder, Toolbar toolbar, SearchQueryListener queryListener) {
        this.activity = activity;
        this.searchHolder = searchHolder;
        this.toolbar = toolbar;
        // The search holder must contain search_src_text, or adding the listener below throws.
        this.searchText = searchHolder.findViewById(R.id.search_src_text);
        searchText.addTextChangedListener(queryListener);
    }

    public boolean isSearchShown() {
        return searchHolder.getVisibility() == View.VISIBLE;
    }

    public void showSearch() {
        searchHolder.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        // Focus moves to the field so typing goes straight into the search.
        searchText.requestFocus();
    }

    /**
     * With clear false the query stays for the next show; with clear true the listener also gets
     * "".
     */
    public void hideSearch(boolean clear) {
        if (clear) {
            searchText.setText("");
        }
        searchHolder.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
    }

    public void saveState(Bundle outState) {
        // Only whether search was shown is saved; the query text is left to the EditText's own
        // state.
        outState.putBoolean("search_shown", isSearchShown());
    }

    public void restoreState(Bundle savedInstanceState) {
        // The bundle must not be null; a missing key reads false and leaves the toolbar shown.
        if (savedInstanceState.getBoolean("search_shown")) {
            showSearch();
        }
    }
}
