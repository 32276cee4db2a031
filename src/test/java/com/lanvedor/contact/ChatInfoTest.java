package com.lanvedor.contact;

import android.content.Intent;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.contact.view.custom.ContactDetailsActionIcon;
import com.lanvedor.Conversation;
import com.lanvedor.group.GroupChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attachment.BusinessApplication;
import server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatInfoTest {
    /**
     * Opens the conversation for the jid, taps its header and returns the activity that tap
     * started, or null if it started none.
     */
    Intent tapHeader(String jid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Conversation.class).putExtra("jid", jid);
        Conversation chat = Robolectric.buildActivity(Conversation.class, intent).setup().get();
        chat.findViewById(R.id.conversation_contact).performClick();
        return shadowOf(chat).getNextStartedActivity();
    }

    /** A chat's header opens the contact's, group's or list's info with its actions. */
    @Test
    public void openContactGroupOrListInfo() {
        BusinessServer server = ((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class);
        // This subject is the title the group info is expected to show.
        server.groupSubjects.put("120363@g.us", "Bakers");
        server.accounts.put("15550101@s.business", null);
        // The phone-book name, not the jid, is what the contact info is expected to show as its
        // title.
        PhoneBook.install(new Object[]{1L, "Ada", "+1 555 0101"});
        Intent contact = tapHeader("15550101@s.business");
        assertEquals("com.lanvedor.chatinfo.ContactInfoActivity", contact.getComponent().getClassName());
        com.lanvedor.chatinfo.ContactInfoActivity info = Robolectric.buildActivity(com.lanvedor.chatinfo.ContactInfoActivity.class, contact).setup().get();
        assertEquals("Ada", ((TextView) info.findViewById(R.id.chat_info_title)).getText().toString());
        assertEquals("Video", ((ContactDetailsActionIcon) info.findViewById(R.id.action_videocall)).actionTitle.getText().toString());

        Intent group = tapHeader("120363@g.us");
        GroupChatInfo groupInfo = Robolectric.buildActivity(GroupChatInfo.class, group).setup().get();
        assertEquals("Bakers", ((TextView) groupInfo.findViewById(R.id.chat_info_title)).getText().toString());
        // A broadcast jid is only checked for which screen it opens; that screen is not built
        // here.
        assertEquals("com.lanvedor.chatinfo.ListChatInfo", tapHeader("4711@broadcast").getComponent().getClassName());
    }
}
