package com.lanvedor.location;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.attachment.BaseActivity;
import app.attachment.ChatJid;
import app.attachment.GroupLiveLocationScreen;
import app.attachment.LiveMarker;
import app.attachment.MapZoomState;

/** A group chat's live locations (GroupLiveLocationScreen); started with the chat's jid. */
public class GroupChatLiveLocationsActivity2 extends BaseActivity {
    public boolean userMovedCamera;
    public MapZoomState map;
    public final Map<Object, LiveMarker> markers = new HashMap<>();
    public GroupLiveLocationScreen markerRenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "jid" extra is parsed as-is; the screen takes this activity and the chat.
        markerRenderer = new GroupLiveLocationScreen(this, ChatJid.parse(getIntent().getStringExtra("jid")));
    }

    @Override
    protected void onDestroy() {
        // The screen is torn down before the activity finishes destroying.
        markerRenderer.destroy();
        super.onDestroy();
    }
}
