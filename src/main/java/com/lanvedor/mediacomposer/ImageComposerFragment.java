package com.lanvedor.mediacomposer;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** A composer page showing one image. */
public class ImageComposerFragment extends Fragment {
    public Uri mediaUri;

    /**
     * The uri travels in the arguments, which the system keeps when it recreates the fragment;
     * onCreateView reads it back from there.
     */
    public static ImageComposerFragment create(Uri uri) {
        ImageComposerFragment fragment = new ImageComposerFragment();
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mediaUri = getArguments().getParcelable("uri");
        ImageView image = new ImageView(inflater.getContext());
        try {
            // Decoded within 1024 by 1024, the same bound as the activity's background load. The
            // cast requires a MediaComposerActivity host. On any failure the page stays an empty
            // ImageView.
            image.setImageBitmap(((MediaComposerActivity) requireActivity()).filterManager.loadBitmap(mediaUri, 1024, 1024));
        } catch (Exception e) {
            // the load before the pages were made dropped what fails here
        }
        return image;
    }
}
