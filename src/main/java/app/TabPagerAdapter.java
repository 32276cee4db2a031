package app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import java.util.ArrayList;
import java.util.List;
import app.attachment.FragmentManagerCompat;

/** The gallery's tabs: their fragments and titles. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fragments and titles are added in pairs; a position valid in one must be valid in the other.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManagerCompat manager) {
        super(manager.manager);
    }

    public int getTabCount() {
        return fragments.size();
    }

    @Override
    public int getCount() {
        // The pager sees changes to these lists only after notifyDataSetChanged.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
