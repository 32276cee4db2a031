/*
 * Handles the finished phone-verification report by closing dialogs 127 and 128 and offering the
 * report zip through a share chooser.
 */
package app.attachment;

import android.content.Intent;

import com.Business3.R;
import com.lanvedor.contentprovider.MediaProvider;
import com.lanvedor.registration.VerifyPhoneNumber;

public final class PhoneVerifyReportShareListener implements ResultCallback {
    public final VerifyPhoneNumber activity;

    public PhoneVerifyReportShareListener(VerifyPhoneNumber verifyPhoneNumber) {
        this.activity = verifyPhoneNumber;
    }

    @Override // ResultCallback
    public final void onResult(Object obj) {
        VerifyPhoneNumber verifyPhoneNumber = this.activity;
        String str = (String) obj;
        // Each dialog is removed only while the activity is not destroyed, so a late callback does
        // not touch a dead activity.
        if (!ActivityUtils.isDestroyed(verifyPhoneNumber)) {
            verifyPhoneNumber.removeDialog(127);
        }
        if (!ActivityUtils.isDestroyed(verifyPhoneNumber)) {
            verifyPhoneNumber.removeDialog(128);
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/zip");
        // The result string becomes the path of a business_activity_report URI built by the media
        // provider.
        intent.putExtra("android.intent.extra.STREAM", MediaProvider.buildUri("business_activity_report", str));
        intent.putExtra("android.intent.extra.SUBJECT", verifyPhoneNumber.getString(R.string.p2b_report_file_name));
        // The chooser reuses the subject string as its title.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        verifyPhoneNumber.startActivity(Intent.createChooser(intent, verifyPhoneNumber.getString(R.string.p2b_report_file_name)));
    }
}
