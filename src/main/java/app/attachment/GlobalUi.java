package app.attachment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.Business3.R;

/** The app's user-facing messages, shown over whichever screen is up. */
public class GlobalUi {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public GlobalUi(Context context) {
        this.context = context;
    }

    public void showToast(int resId, int duration) {
        // Toasts need a looper thread, so call these from the main thread.
        Toast.makeText(context, resId, duration).show();
    }

    public void showToastMessage(String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** Media of the given kind (a string id) that has not reached the device: the screen says so. */
    public void showNotDownloaded(ActivityHost host, int kindRes) {
        // Duration 0 is Toast.LENGTH_SHORT. The kind string fills the message's placeholder.
        showToastMessage(host.getString(R.string.media_view_not_downloaded, host.getString(kindRes)), 0);
    }

    public void showMessage(int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public void showToastMessage(CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
