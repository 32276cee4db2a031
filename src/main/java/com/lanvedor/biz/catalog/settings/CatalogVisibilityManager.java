package com.lanvedor.biz.catalog.settings;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.lanvedor.jid.UserJid;

import app.attachment.Connectivity;
import server.BusinessServer;

/** Reads and changes whether a business's catalog is shown, on the app's server. */
public class CatalogVisibilityManager {
    public static final int RESULT_NO_CONNECTION = 0;
    public static final int RESULT_SERVER_ERROR = 1;
    public static final int RESULT_DONE = 2;

    public final Context context;
    public final BusinessServer server;

    public CatalogVisibilityManager(Context context, BusinessServer server) {
        this.context = context;
        this.server = server;
    }

    public void load(UserJid businessJid, MutableLiveData<Object> visible) {
        visible.setValue(server.getCatalogVisible(businessJid.getRawString()));
    }

    public void setVisible(UserJid businessJid, boolean visible, MutableLiveData<Object> result) {
        if (!Connectivity.isConnected(context)) {
            result.setValue(RESULT_NO_CONNECTION);
        } else if (!server.setCatalogVisible(businessJid.getRawString(), visible)) {
            result.setValue(RESULT_SERVER_ERROR);
        } else {
            result.setValue(RESULT_DONE);
        }
    }
}
