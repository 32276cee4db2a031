package com.lanvedor.mediaview;

import android.content.Context;

/** The viewer's base: componentManager is null once detached. */
public class Hilt_MediaViewFragment extends MediaViewBaseFragment {
    public Object componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set from the application context on attach and nulled on detach; readers must expect
        // null.
        componentManager = context.getApplicationContext();
    }

    @Override
    public void onDetach() {
        componentManager = null;
        super.onDetach();
    }
}
