package com.lanvedor.location;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.attachment.BaseActivity;
import app.attachment.ChatLiveLocationScreen;
import app.attachment.ChatJid;
import app.attachment.MapMarker;

/** One chat's live location (ChatLiveLocationScreen), holding its markers; started with the chat's jid. */
public class LiveLocationActivity extends BaseActivity {
    public final Map<Object, MapMarker> markers = new HashMap<>();
    public ChatLiveLocationScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "jid" extra is parsed as-is and handed to the screen with this activity.
        screen = new ChatLiveLocationScreen(this, ChatJid.parse(getIntent().getStringExtra("jid")));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super, while the activity is still whole.
        screen.destroy();
        super.onDestroy();
    }
}
