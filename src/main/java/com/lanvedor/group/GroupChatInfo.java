package com.lanvedor.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvedor.chatinfo.ContactInfoActivity;
import com.lanvedor.jid.Jid;

import server.BusinessServer;

/** A group's info, titled with the group's subject as the server holds it. */
public class GroupChatInfo extends ContactInfoActivity {
    public BusinessServer server;

    public static void open(Jid jid, Activity activity, Bundle options) {
        // The jid travels as its raw string in the "jid" extra.
        activity.startActivity(new Intent(activity, GroupChatInfo.class).putExtra("jid", jid.getRawString()), options);
    }

    @Override
    public String getInfoTitle(String jid) {
        String subject = server.getGroupSubject(jid);
        // Falls back to the raw jid when the server has no subject for it.
        return subject != null ? subject : jid;
    }
}
