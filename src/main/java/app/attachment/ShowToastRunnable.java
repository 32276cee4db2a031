package app.attachment;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a long toast of a string resource each time it runs.
 */
public class ShowToastRunnable implements Runnable {
    public final Context context;
    public final int resId;

    public ShowToastRunnable(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    @Override
    public void run() {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
