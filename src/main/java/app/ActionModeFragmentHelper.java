package app;

import app.attachment.GalleryFragmentHost;

/** A gallery tab that the activity's search reaches. */
public abstract class ActionModeFragmentHelper extends GalleryFragmentHost {
    public abstract void search(String query);
}
