package com.lanvedor.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.Business3.R;
import com.lanvedor.contact.picker.InviteNonWhatsAppContactPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.attachment.BusinessApplication;
import server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteContactTest {
    /** A contact not on the app is invited by SMS; with two numbers the user picks one first. */
    @Test
    public void inviteContactBySms() {
        BusinessServer server = ((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class);
        // Only Bo has an account, so Ada and Cy are the ones left to invite.
        server.accounts.put("5550102@s.business", null);
        // The two rows with id 1 are one contact with two numbers, so Ada is listed once.
        PhoneBook.install(new Object[]{1L, "Ada", "5550101"}, new Object[]{1L, "Ada", "5550111"},
                new Object[]{2L, "Bo", "5550102"}, new Object[]{3L, "Cy", "5550103"});
        InviteNonWhatsAppContactPickerActivity activity = Robolectric.buildActivity(InviteNonWhatsAppContactPickerActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.invite_list);
        // The list holds Ada and Cy; Bo, who has an account, is left out.
        assertEquals(2, list.getCount());

        shadowOf(list).performItemClick(1);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number comes back formatted: 5550103 in the phone book becomes 555-0103.
        assertEquals("sms:555-0103", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("https://lanvedor.com/dl/"));

        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Message Ada", ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ListView numbers = dialog.getListView();
        // Populated so the dialog's list has row views to click.
        shadowOf(numbers).populateItems();
        // Index 1 is Ada's second number, 5550111.
        numbers.getChildAt(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sms:555-0111", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("1 [0, true, true]", server.analyticsEvents.get(server.analyticsEvents.size() - 1));
    }
}
