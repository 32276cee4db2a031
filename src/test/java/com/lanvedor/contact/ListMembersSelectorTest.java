package com.lanvedor.contact;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.contact.picker.ListMembersSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.attachment.BusinessApplication;
import app.attachment.ExperimentConfig;
import server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListMembersSelectorTest {
    /**
     * Waits until both the load task and the filter task are cleared, at most 500 × 10 ms, and
     * returns even if they are not.
     */
    static void idleUntilLoaded(ListMembersSelector picker) throws InterruptedException {
        for (int i = 0; i < 500 && (picker.loadTask != null || picker.filterTask != null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Pick broadcast members up to the server's limit, search, unblock, and create the list. */
    @Test
    public void pickListMembersSearchUnblockAndNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this permission the selector would not read the phone book.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        BusinessServer server = ((BusinessApplication) app).get(BusinessServer.class);
        server.accounts.put("5550101@s.business", "Baking");
        server.accounts.put("5550102@s.business", "Out");
        server.accounts.put("5550103@s.business", null);
        server.setBlocked(BusinessApplication.SIGNED_IN_JID, "5550102@s.business", true);
        // The limit of 2 with Ada preselected gives "1 of 2 selected" on opening.
        server.limits.put(ExperimentConfig.BROADCAST_LIMIT, 2);
        PhoneBook.install(new Object[]{1L, "Ada", "5550101"}, new Object[]{2L, "Bo", "5550102"},
                new Object[]{3L, "Cy", "5550103"}, new Object[]{4L, "Dee", "5550104"});
        Intent intent = new Intent(app, ListMembersSelector.class).putStringArrayListExtra("selected", new ArrayList<>(Arrays.asList("5550101@s.business")));
        ListMembersSelector picker = Robolectric.buildActivity(ListMembersSelector.class, intent).setup().get();
        idleUntilLoaded(picker);
        ListView list = picker.getListView();
        // Three rows: Dee has no account and is not listed.
        assertEquals(3, list.getCount());
        assertEquals("1 of 2 selected", picker.getSupportActionBar().getSubtitle().toString());

        // Bo is blocked: a tap offers to unblock him, which reaches the server.
        shadowOf(list).populateItems();
        // Row 1 is Bo. Tapping a blocked contact leaves the selection at one and opens an unblock
        // menu instead.
        list.getChildAt(1).findViewById(R.id.row_container).performClick();
        assertEquals(1, picker.selectedContacts.size());
        android.app.AlertDialog menu = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Unblock Bo", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu.getListView()).performItemClick(0);
        assertTrue(!server.isBlocked(BusinessApplication.SIGNED_IN_JID, "5550102@s.business"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).populateItems();
        TextView status = list.getChildAt(1).findViewById(R.id.chat_able_contacts_row_status);
        assertEquals("Out", status.getText().toString());
        // Once unblocked, Bo's status shows in the normal subtitle colour.
        assertEquals(picker.getColor(R.color.list_item_subtitle), status.getCurrentTextColor());

        // Searching "c" leaves Cy; picking him fills the list, so a third pick is refused.
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.menuitem_search));
        ((EditText) picker.findViewById(R.id.search_src_text)).setText("c");
        idleUntilLoaded(picker);
        assertEquals(1, list.getCount());
        shadowOf(list).populateItems();
        // Cy is the only row while the filter is applied.
        list.getChildAt(0).performClick();
        idleUntilLoaded(picker);
        assertEquals("2 of 2 selected", picker.getSupportActionBar().getSubtitle().toString());
        shadowOf(list).populateItems();
        // With 2 of 2 picked, any further pick is refused with a toast.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals("You can only send a broadcast to 2 contacts", ShadowToast.getTextOfLatestToast());

        picker.findViewById(R.id.next_btn).performClick();
        // The new list is Ada and Cy. Bo was unblocked but never picked.
        assertEquals(Arrays.asList("5550101@s.business", "5550103@s.business"), server.broadcastLists.get("1@broadcast"));
        assertEquals("1@broadcast", shadowOf(picker).getNextStartedActivity().getStringExtra("jid"));
    }
}
