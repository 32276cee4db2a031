package app.attachment;

import androidx.fragment.app.FragmentManager;

/** A screen's fragment manager. */
public class FragmentManagerCompat {
    public final FragmentManager manager;

    public FragmentManagerCompat(FragmentManager manager) {
        this.manager = manager;
    }
}
