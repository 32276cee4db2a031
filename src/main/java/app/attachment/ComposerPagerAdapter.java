package app.attachment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanvedor.mediacomposer.ImageComposerFragment;
import com.lanvedor.mediacomposer.MediaComposerActivity;
import com.lanvedor.mediacomposer.VideoComposerFragment;

/** The composer's pages, one for each item of its media list: the video page for a video or GIF. */
public class ComposerPagerAdapter extends FragmentStatePagerAdapter {
    public final MediaComposerActivity activity;

    public ComposerPagerAdapter(MediaComposerActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the activity's current list on every call, so this and getCount must see the same
        // list.
        Uri uri = activity.mediaList.getItems().get(position);
        if (!activity.isVideo(uri)) {
            return ImageComposerFragment.create(uri);
        }
        // Image pages come from ImageComposerFragment.create; the video page is built here with
        // its arguments.
        Bundle args = new Bundle();
        // Arguments, unlike fields, come back when the system recreates the fragment; the page
        // reads its media from "uri".
        args.putParcelable("uri", uri);
        Fragment page = new VideoComposerFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return activity.mediaList.getItems().size();
    }
}
