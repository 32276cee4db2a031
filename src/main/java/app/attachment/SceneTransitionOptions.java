package app.attachment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public final class SceneTransitionOptions {
    /** Start options that carry the view over to the started screen's view of the same name. */
    public static Bundle forSharedView(Activity activity, View view, String name) {
        // The name must match the transition name of the started screen's view, or no shared
        // transition runs.
        return ActivityOptions.makeSceneTransitionAnimation(activity, view, name).toBundle();
    }
}
