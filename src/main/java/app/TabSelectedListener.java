package app;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lanvedor.gallery.MediaGalleryActivity;

/** A picked tab shows its page, with the search text applied, and the menu fits the tab. */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MediaGalleryActivity activity;
    public final ViewPager pager;

    public TabSelectedListener(MediaGalleryActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.currentTab = tab.getPosition();
        pager.setCurrentItem(tab.getPosition());
        ActionModeFragmentHelper fragment = MediaGalleryActivity.getCurrentFragment(activity);
        if (fragment != null) {
            // The search text carries over, so every tab shows the same filter after switching.
            fragment.search(activity.searchQuery);
        }
        // The menu is rebuilt to fit the picked tab.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
