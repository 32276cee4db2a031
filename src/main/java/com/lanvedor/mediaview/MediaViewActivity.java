package com.lanvedor.mediaview;

import android.os.Bundle;

import app.attachment.ActivityHost;

/** The media viewer's screen: holds the viewer for the chat and message in its extras (jid, key_id, from_me). */
public class MediaViewActivity extends ActivityHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on the first creation. After recreation the fragment manager restores the
        // viewer, and adding it here again would stack a second one.
        if (savedInstanceState == null) {
            MediaViewFragment fragment = new MediaViewFragment();
            fragment.setArguments(getIntent().getExtras());
            // commitNow: the fragment is attached before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
