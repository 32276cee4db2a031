package com.lanvedor.registration;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.Business3.R;

import app.attachment.BaseActivity;
import app.attachment.ContactManager;
import app.attachment.PhoneVerifyReportShareListener;
import app.attachment.ReportFetcher;

/** The phone number check at registration; its menu also offers the business's activity report. */
public class VerifyPhoneNumber extends BaseActivity {
    /**
     * Nothing here assigns these; the report menu item uses both unchecked.
     */
    public ContactManager contactManager;
    public ReportFetcher reportFetcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_phone_number);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.verify_phone_number, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the report item is handled here; returning true ends the event, and other items go
        // to the base class.
        if (item.getItemId() == R.id.menuitem_business_activity_report) {
            // The report is fetched for the jid that getMyJid gives.
            reportFetcher.fetch(this, contactManager.getMyJid(), new PhoneVerifyReportShareListener(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only the report's preparing dialog is built here; any other id goes to the base class.
        return id == ReportFetcher.DIALOG_PREPARING ? ReportFetcher.createDialog(this) : super.onCreateDialog(id);
    }
}
