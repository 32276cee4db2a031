package app.attachment;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/** A tappable web link in a text. */
public class LinkSpan extends ClickableSpan {
    public final Context context;
    public final Navigator activityLauncher;
    public final String url;

    public LinkSpan(Context context, Navigator linkHandler, DeviceServices systemServices, Navigator activityLauncher, String url) {
        this.context = context;
        this.activityLauncher = activityLauncher;
        this.url = url;
    }

    public LinkSpan(Context context, GlobalUi globalUi, DeviceServices systemServices, Navigator activityLauncher, String url) {
        // globalUi is not passed on; the cast picks the other constructor, since a bare null would
        // be ambiguous.
        this(context, (Navigator) null, systemServices, activityLauncher, url);
    }

    @Override
    public void onClick(View widget) {
        // A tap hands the context and url to the launcher to open.
        activityLauncher.openLink(context, url);
    }
}
