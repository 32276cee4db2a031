package app.attachment;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/** The tappable appeal prompt in a rejected product's status. */
public class AppealSpan extends ClickableSpan {
    public final Context context;
    public final AppealListener listener;

    public AppealSpan(Context context, AppealListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // Every tap appeals again; AppealListener only checks that a product is loaded.
        listener.appeal();
    }
}
