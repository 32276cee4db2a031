package app.attachment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanvedor.mediacomposer.ImageComposerFragment;
import com.lanvedor.mediacomposer.MediaComposerActivity;

/** The composer's pages, one for each item of its media list. */
public class MediaPagerAdapter2 extends FragmentStatePagerAdapter {
    public final MediaComposerActivity activity;

    public MediaPagerAdapter2(MediaComposerActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageComposerFragment.create(activity.mediaList.getItems().get(position));
    }

    @Override
    public int getCount() {
        return activity.mediaList.getItems().size();
    }
}
