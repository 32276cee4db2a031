package com.lanvedor.mediaview;

import android.content.Context;

import app.attachment.BusinessApplication;

/** The viewer's injecting base: takes its services when attached; componentManager is null once detached. */
public class Hilt_MediaViewFragment extends MediaViewBaseFragment {
    public Object componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        componentManager = context.getApplicationContext();
        ((BusinessApplication) context.getApplicationContext()).inject(this);
    }

    @Override
    public void onDetach() {
        componentManager = null;
        super.onDetach();
    }
}
