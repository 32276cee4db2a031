package com.lanvedor.contact.picker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.attachment.BaseActivity;
import app.attachment.BusinessApplication;
import server.BusinessServer;

/** Picks the chat to forward messages to: the business's chats; the pick goes back as "jids". */
public class ContactPicker extends BaseActivity {
    public BusinessServer server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(com.Business3.R.string.conversation_menu_forward);
        List<String> chats = server.getChats(BusinessApplication.SIGNED_IN_JID);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chats));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> jids = new ArrayList<>();
            jids.add(chats.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("jids", jids));
            finish();
        });
        setContentView(list);
    }
}
