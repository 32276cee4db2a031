package com.lanvedor.mediacomposer;

import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.attachment.ContactCache;
import app.attachment.BaseFragment;
import app.attachment.MediaEffectProcessor;
import app.attachment.QuickReplyStoreManager;
import common.MediaComposerCallbacks;

/** The base of the composer's video page: its services (filled as the app's fragments are), its item, its view and its edits. */
public class Hilt_VideoComposerFragment extends BaseFragment {
    public Uri mediaUri;
    public View fragmentView;
    public final EditController editController = new EditController();
    public ContactCache effectResources;
    public QuickReplyStoreManager effectSettings;

    /** The page's edits: the area they cover, its rotation, and the effect drawn over the video. */
    public static class EditController {
        /**
         * Two separate states: one for the image and one for the transform.
         */
        public final State imageState = new State();
        public final State transformState = new State();
        public RectF bounds;
        public MediaEffectProcessor effect;
        public String effectThumbPath;

        public static class State {
            public RectF bounds;
            public float rotation;
        }

        public void setBounds(RectF bounds) {
            this.bounds = bounds;
        }

        public void applyEffect(MediaEffectProcessor processor, String thumbPath) {
            effect = processor;
            effectThumbPath = thumbPath;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present, or this throws. They must carry "uri", or mediaUri is
        // null.
        mediaUri = getArguments().getParcelable("uri");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentView = view;
        view.setOnApplyWindowInsetsListener((v, windowInsets) -> {
            // The system window insets as left, top, right and bottom.
            applyWindowInsets(new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom()));
            // Returned unconsumed, so child views still receive the insets.
            return windowInsets;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the view is not held once it is gone.
        fragmentView = null;
    }

    public MediaComposerCallbacks getCallbacks() {
        // The hosting activity must implement MediaComposerCallbacks, or this cast throws.
        return (MediaComposerCallbacks) requireActivity();
    }

    /** Hooks the page overrides: the window's insets (system bars) and the view-once choice. */
    public void applyWindowInsets(Rect insets) {
    }

    public void setViewOnce(boolean enable) {
    }
}
