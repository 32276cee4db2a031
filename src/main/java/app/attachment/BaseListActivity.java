package app.attachment;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

/** A screen around one list (the layout's android:id/list), with its own toolbar as action bar. */
public class BaseListActivity extends BaseActivity {
    public ContactFilter contactFilter;

    /**
     * This is looked up on every call and is null when the layout has no android:id/list.
     */
    public ListView getListView() {
        return findViewById(android.R.id.list);
    }

    /** The adapter; the layout's android:id/empty shows in the list's place while it has no rows. */
    public void setListAdapter(ListAdapter adapter) {
        // If the layout has no android:id/empty, there is no empty view and the list always shows.
        getListView().setEmptyView(findViewById(android.R.id.empty));
        getListView().setAdapter(adapter);
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBarController getActionBarController() {
        // Each call makes a new controller around whatever action bar is current, so call it after
        // setToolbar.
        return new ActionBarController(getSupportActionBar());
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
