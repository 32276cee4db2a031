/*
 * Closes report dialogs 127 and 128 and shares the finished business activity report zip through a
 * chooser.
 */
package app.attachment;

import android.content.Intent;

import com.Business3.R;
import com.lanvedor.contentprovider.MediaProvider;

public final class ReportShareListener implements ResultCallback {
    public final ReportActivity activity;

    public ReportShareListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override // ResultCallback
    public final void onResult(Object obj) {
        ReportActivity reportActivity = this.activity;
        String str = (String) obj;
        // Each dialog is removed only while the activity is not destroyed.
        if (!ActivityUtils.isDestroyed(reportActivity)) {
            reportActivity.removeDialog(127);
        }
        if (!ActivityUtils.isDestroyed(reportActivity)) {
            reportActivity.removeDialog(128);
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/zip");
        // The result string becomes the path of a business_activity_report URI built by the media
        // provider.
        intent.putExtra("android.intent.extra.STREAM", MediaProvider.buildUri("business_activity_report", str));
        intent.putExtra("android.intent.extra.SUBJECT", reportActivity.getString(R.string.p2b_report_file_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // The subject string is reused as the chooser title.
        reportActivity.startActivity(Intent.createChooser(intent, reportActivity.getString(R.string.p2b_report_file_name)));
    }
}
