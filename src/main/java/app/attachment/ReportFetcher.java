package app.attachment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.BusinessServer;

/**
 * Asks the server for the business's activity report and keeps the zip in the app's files
 * (business_activity_report/), then hands its file name on. Dialog 127 shows meanwhile.
 */
public class ReportFetcher {
    /**
     * Dialog id; the host's onCreateDialog must build it with createDialog, as ReportActivity
     * does.
     */
    public static final int DIALOG_PREPARING = 127;
    public final Context context;
    public final BusinessServer server;
    /**
     * Main looper, so the posted server calls, the file write and the callback all run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReportFetcher(Context context, BusinessServer server) {
        this.context = context;
        this.server = server;
    }

    public void fetch(Activity activity, UserJid businessJid, ResultCallback callback) {
        // Offline, only a toast shows: no dialog, and the callback is never called.
        if (!Connectivity.isConnected(context)) {
            Toast.makeText(activity, R.string.no_internet_message, Toast.LENGTH_LONG).show();
            return;
        }
        // Shown before the work is posted; this class never dismisses it.
        activity.showDialog(DIALOG_PREPARING);
        handler.post(() -> {
            String name = server.requestActivityReport(businessJid.getRawString());
            File dir = new File(context.getFilesDir(), "business_activity_report");
            // The mkdirs result isn't checked; if the folder is still missing, opening the file
            // below throws.
            dir.mkdirs();
            // A report with the same name overwrites the earlier file.
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(server.getReport(name));
            } catch (IOException e) {
                // A write failure is rethrown unchecked on the UI thread, and the callback is not
                // reached.
                throw new IllegalStateException(e);
            }
            // Only the file name is handed on, relative to business_activity_report/ under
            // getFilesDir().
            callback.onResult(name);
        });
    }

    /** The dialogs shown while a report is made. */
    public static Dialog createDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.p2b_report_preparing));
        // Not cancelable, so back can't close it while the report is made.
        dialog.setCancelable(false);
        return dialog;
    }
}
