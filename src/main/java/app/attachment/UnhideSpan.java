package app.attachment;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanvedor.biz.product.view.activity.BizProductActivity;

/** The tappable "unhide" in a hidden product's status. */
public class UnhideSpan extends ClickableSpan {
    public final Context context;
    public final BizProductActivity activity;

    public UnhideSpan(Context context, BizProductActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The tap only opens the confirmation dialog; unhiding waits for that dialog's positive
        // button.
        activity.showUnhideDialog();
    }
}
