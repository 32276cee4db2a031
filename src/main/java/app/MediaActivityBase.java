package app;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.Business3.R;
import com.lanvedor.gallery.GalleryFragmentBase;
import java.util.List;
import app.attachment.ActionModeCallback;
import app.attachment.ActivityHost;
import app.attachment.FragmentManagerCompat;
import app.attachment.SelectionActionMode;

/** A screen of a chat's media: a toolbar, tabs of fragments and a selection action mode. */
public class MediaActivityBase extends ActivityHost {
    /** The searched words, for highlighting; null when not searching. */
    public List<String> searchTerms;

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    /**
     * Needs an action bar to be set first, e.g. through setToolbar; otherwise getSupportActionBar
     * is null.
     */
    public void setToolbarTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * A fresh wrapper on each call, around the same support fragment manager.
     */
    public FragmentManagerCompat getFragmentManagerCompat() {
        return new FragmentManagerCompat(getSupportFragmentManager());
    }

    public List getAttachedFragments() {
        return getSupportFragmentManager().getFragments();
    }

    public List<String> getSearchTerms() {
        return searchTerms;
    }

    /**
     * The mode is started before tabs refresh, so they refresh with selection already on.
     */
    public SelectionActionMode startSelectionMode(ActionModeCallback callback) {
        SelectionActionMode mode = new SelectionActionMode(this, callback);
        mode.start();
        onSelectionModeStarted(mode);
        return mode;
    }

    public void onSelectionModeStarted(SelectionActionMode mode) {
        refreshTabs();
    }

    public void onSelectionModeFinished(SelectionActionMode mode) {
        refreshTabs();
    }

    public void onMessagesForwarded(List jids) {
        globalUi.showMessage(R.string.message_forwarded, 0);
    }

    @Override
    public void onMessagesChanged() {
        // Only gallery fragments reload; other attached fragments are left as they are.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragmentBase) {
                ((GalleryFragmentBase) fragment).reload();
            }
        }
    }

    /**
     * Runs when a selection mode starts or ends; onMessagesChanged reloads instead.
     */
    void refreshTabs() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragmentBase) {
                ((GalleryFragmentBase) fragment).refresh();
            }
        }
    }
}
