package app;

import android.app.Activity;
import android.app.Dialog;
import app.attachment.ActivityUtils;
import app.attachment.DeviceInfoHolder;

/** The media screens' shared dialogs. */
public final class MediaDialogFactory {
    /** Dialog 19: no action of this build asks for it, so there is none to build. */
    public static Dialog createDialog(Activity activity, ActivityUtils activityUtils, DialogFactory dialogFactory, DeviceInfoHolder preferences) {
        // Always null; callers must handle having no dialog.
        return null;
    }
}
