package com.lanvedor.chatinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvedor.jid.Jid;

/** A broadcast list's info. */
public class ListChatInfo extends ContactInfoActivity {
    /**
     * Same "jid" extra as the parent's open, so the inherited onCreate reads it.
     */
    public static void open(Jid jid, Activity activity, Bundle options) {
        activity.startActivity(new Intent(activity, ListChatInfo.class).putExtra("jid", jid.getRawString()), options);
    }
}
