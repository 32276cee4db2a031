package app.attachment;

import android.app.Dialog;
import android.os.Bundle;

import com.Business3.R;

/** The business's activity report: made on the server and shared as a zip. */
public class ReportActivity extends BaseActivity {
    public ContactManager contactManager;
    public ReportFetcher reportFetcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_activity);
        // The report asked for is always this device's own business number.
        findViewById(R.id.request_report).setOnClickListener(view ->
                reportFetcher.fetch(this, contactManager.getMyJid(), new ReportShareListener(this)));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only the preparing dialog is built here; other ids go to the default.
        return id == ReportFetcher.DIALOG_PREPARING ? ReportFetcher.createDialog(this) : super.onCreateDialog(id);
    }
}
