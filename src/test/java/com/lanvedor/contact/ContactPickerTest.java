package com.lanvedor.contact;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Business3.R;
import com.lanvedor.contact.picker.ContactPicker;
import com.lanvedor.contact.picker.ContactPickerFragment;
import com.lanvedor.contact.picker.ContactPickerHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import app.attachment.BusinessApplication;
import app.attachment.ExperimentConfig;
import app.attachment.TextMessage;
import server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
    /**
     * Block state is kept per pair of blocker and blocked, so server calls pass the signed-in jid
     * as the first.
     */
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    Application app;
    BusinessServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = ((BusinessApplication) app).get(BusinessServer.class);
        // Ada and Bo have accounts and Cy is only in the phone book. The list's row 0 is the
        // new-contact entry, so Ada, Bo and Cy are rows 1, 2 and 3.
        server.accounts.put("5550101@s.business", "Baking");
        server.accounts.put("5550102@s.business", null);
        // Bo starts blocked, so a tap on him asks to unblock first.
        server.setBlocked(ME, "5550102@s.business", true);
        PhoneBook.install(new Object[]{1L, "Ada", "5550101"}, new Object[]{2L, "Bo", "5550102"}, new Object[]{3L, "Cy", "5550103"});
    }

    /**
     * Polls up to 500 × 10 ms, about 5 s, until the list has at least 4 rows: the new-contact row
     * plus three contacts. The sleep gives loading outside the main looper time to progress. If 4
     * rows never appear, the picker is returned anyway and later assertions fail.
     */
    ContactPicker open(Intent intent) throws InterruptedException {
        ContactPicker picker = Robolectric.buildActivity(ContactPicker.class, intent.setClass(app, ContactPicker.class)).setup().get();
        ListView list = picker.fragment.listView;
        for (int i = 0; i < 500 && list.getCount() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    /**
     * Idles after the click so the dialogs and started activities it posts are in place before the
     * next check.
     */
    void tap(ContactPicker picker, int row) {
        shadowOf(picker.fragment.listView).performItemClick(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap opens the chat, invites one not on the app, or asks to unblock first. */
    @Test
    public void tapContactInPicker() throws Exception {
        ContactPicker picker = open(new Intent());
        tap(picker, 1);
        assertEquals("5550101@s.business", shadowOf(picker).getNextStartedActivity().getStringExtra("jid"));
        // Cy has no account, so the tap starts an SMS invite to his number instead of a chat.
        tap(picker, 3);
        assertEquals("sms:5550103", shadowOf(picker).getNextStartedActivity().getDataString());

        // Confirming the dialog must unblock Bo on the server.
        tap(picker, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.isBlocked(ME, "5550102@s.business"));
    }

    /** After a long press the action bar starts a broadcast or group, within the server's limits. */
    @Test
    public void pickerActionBarAfterMultiSelect() throws Exception {
        // Bo is unblocked here so he can be picked along with Ada.
        server.setBlocked(ME, "5550102@s.business", false);
        // A broadcast limit of 1 is below the two picks, so the broadcast is refused. The group
        // limit of 3 lets the same two through.
        server.limits.put(ExperimentConfig.BROADCAST_LIMIT, 1);
        server.limits.put(ExperimentConfig.GROUP_SIZE_LIMIT, 3);
        ContactPicker picker = open(new Intent());
        ContactPickerFragment fragment = picker.fragment;
        ListView list = fragment.listView;
        // A long press on Ada starts multi-select, and the tap on Bo adds him.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        tap(picker, 2);
        fragment.actionMode.onActionItemClicked(fragment.actionMode.mode, fragment.actionMode.mode.getMenu().findItem(R.id.menuitem_new_broadcast));
        assertEquals("You can only send a broadcast to 1 contact", ShadowToast.getTextOfLatestToast());
        // A refused action still ends selection mode, so each round starts with a new long press.
        assertEquals(null, fragment.actionMode);

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        tap(picker, 2);
        fragment.actionMode.onActionItemClicked(fragment.actionMode.mode, fragment.actionMode.mode.getMenu().findItem(R.id.menuitem_new_group));
        Intent group = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.lanvedor.group.NewGroup", group.getComponent().getClassName());
        assertEquals(2, group.getStringArrayListExtra("selected").size());

        // Only Ada is picked this time, which fits the broadcast limit of 1.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        fragment.actionMode.onActionItemClicked(fragment.actionMode.mode, fragment.actionMode.mode.getMenu().findItem(R.id.menuitem_new_broadcast));
        Intent broadcast = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.lanvedor.contact.picker.ListMembersSelector", broadcast.getComponent().getClassName());
        assertEquals("[5550101@s.business]", broadcast.getStringArrayListExtra("selected").toString());
    }

    /** New contact opens the phone's contact editor, or says no app can. */
    @Test
    public void addNewPhoneContact() throws Exception {
        ContactPicker picker = open(new Intent());
        picker.fragment.listView.getChildAt(0).performClick();
        Intent insert = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("4 [true]", server.analyticsEvents.get(server.analyticsEvents.size() - 1));

        // With activity checking on, an intent that no installed activity resolves fails to start.
        // The picker must then show a toast instead.
        shadowOf(app).checkActivities(true);
        picker.fragment.listView.getChildAt(0).performClick();
        assertEquals("No app on this phone can do that", ShadowToast.getTextOfLatestToast());
    }

    /** The picker's help opens at its end. */
    @Test
    @Config(qualifiers = "w200dp-h120dp")
    public void pickerHelpScrollsToTheEnd() throws Exception {
        ContactPicker picker = open(new Intent());
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.menuitem_contacts_help));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        ContactPickerHelp help = Robolectric.buildActivity(ContactPickerHelp.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScrollView scroll = help.findViewById(R.id.scroll_view);
        // The furthest scroll is the content's height minus the viewport's height.
        assertEquals(scroll.getChildAt(0).getHeight() - scroll.getHeight(), scroll.getScrollY());
        assertFalse(scroll.getScrollY() == 0);
    }

    /** Shared text is edited in the preview and sent to the picked contact; empty text is refused. */
    @Test
    public void sendEditedSharedText() throws Exception {
        ContactPicker picker = open(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Fresh bread https://bakery.example"));
        tap(picker, 1);
        ContactPickerFragment fragment = picker.fragment;
        fragment.actionMode.onActionItemClicked(fragment.actionMode.mode, fragment.actionMode.mode.getMenu().findItem(R.id.menuitem_share));
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is taken as the second fragment, after the picker's own.
        DialogFragment preview = (DialogFragment) picker.getSupportFragmentManager().getFragments().get(1);
        EditText text = preview.getDialog().findViewById(R.id.text_entry);
        // Whitespace-only text counts as empty and must be refused without sending.
        text.setText("  ");
        preview.getDialog().findViewById(R.id.send).performClick();
        assertEquals("Cannot send an empty message", ShadowToast.getTextOfLatestToast());

        text.setText("Fresh rye today https://bakery.example");
        preview.getDialog().findViewById(R.id.send).performClick();
        TextMessage sent = (TextMessage) server.messages.get(server.messages.size() - 1);
        assertEquals("5550101@s.business", sent.toJid);
        assertEquals("Fresh rye today https://bakery.example", sent.text);
    }

    /** Forward: the picked chats go back to the forwarding screen, no preview. */
    @Test
    public void forwardHandsThePickedChatsBack() throws Exception {
        // With "forward" set, the share action hands the picked jids back as the result and opens
        // no preview.
        ContactPicker picker = open(new Intent().putExtra("forward", true));
        tap(picker, 1);
        ContactPickerFragment fragment = picker.fragment;
        fragment.actionMode.onActionItemClicked(fragment.actionMode.mode, fragment.actionMode.mode.getMenu().findItem(R.id.menuitem_share));
        assertEquals("[5550101@s.business]", shadowOf(picker).getResultIntent().getStringArrayListExtra("jids").toString());
    }

    /** A shared file's provider: one picture, loaf.png. */
    public static class Files extends PhoneBook {
        Files() {
            super(new Object[][]{{"loaf.png"}});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row holds one value, so the projection must name exactly one column; a
            // MatrixCursor rejects a row of another length.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(rows[0]);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // This type is what the preview shows as "PNG".
            return "image/png";
        }
    }

    /** A shared picture is previewed with its name, type and size, then sent. */
    @Test
    public void previewSharedFile() throws Exception {
        ShadowContentResolver.registerProviderInternal("com.example.files", new Files());
        Uri uri = Uri.parse("content://com.example.files/loaf.png");
        // 2048 bytes of content give the size label "2.0 kB" checked below.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[2048]));
        ContactPicker picker = open(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri));
        tap(picker, 1);
        ContactPickerFragment fragment = picker.fragment;
        fragment.actionMode.onActionItemClicked(fragment.actionMode.mode, fragment.actionMode.mode.getMenu().findItem(R.id.menuitem_share));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment preview = (DialogFragment) picker.getSupportFragmentManager().getFragments().get(1);
        ViewGroup frame = preview.getDialog().findViewById(R.id.preview_frame);
        // The preview frame fills in only after the file is read. Polls up to about 5 s for its
        // first child.
        for (int i = 0; i < 500 && frame.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("loaf.png", ((TextView) frame.findViewById(R.id.file_name)).getText().toString());
        assertEquals("PNG", ((TextView) frame.findViewById(R.id.file_type)).getText().toString());
        assertEquals("2.0 kB", ((TextView) frame.findViewById(R.id.file_size)).getText().toString());
        assertEquals(View.GONE, frame.findViewById(R.id.bullet).getVisibility());

        preview.getDialog().findViewById(R.id.send).performClick();
        // A shared file is sent with its content uri as the message text.
        assertEquals(uri.toString(), ((TextMessage) server.messages.get(server.messages.size() - 1)).text);
    }
}
