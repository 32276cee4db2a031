package app.attachment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/** Puts the keyboard away when the user scrolls the list. */
public class ContactListScrollListener implements AbsListView.OnScrollListener {
    public final ContactPickerActivity picker;

    public ContactListScrollListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Hides on any scroll start, drag or fling. Flag 0 hides the keyboard with no conditions.
        if (scrollState != SCROLL_STATE_IDLE) {
            ((InputMethodManager) picker.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
