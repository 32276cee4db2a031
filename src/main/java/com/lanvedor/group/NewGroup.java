package com.lanvedor.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.Business3.R;
import com.lanvedor.Conversation;

import java.util.ArrayList;
import java.util.List;

import app.attachment.BaseActivity;
import app.attachment.BusinessApplication;
import server.BusinessServer;

/** Names a new group of the picked members ("selected"); Create makes it and opens its chat. */
public class NewGroup extends BaseActivity {
    public BusinessServer server;
    public app.attachment.MediaList controller; // SKELETON

    public static void launch(Activity activity, int entryPoint, List<String> members) {
        activity.startActivity(new Intent(activity, NewGroup.class).putExtra("entry_point", entryPoint)
                .putStringArrayListExtra("selected", new ArrayList<>(members)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_group);
        findViewById(R.id.create_group).setOnClickListener(view -> {
            String subject = ((EditText) findViewById(R.id.group_subject)).getText().toString().trim();
            String jid = server.createGroup(BusinessApplication.SIGNED_IN_JID, subject, getIntent().getStringArrayListExtra("selected"));
            startActivity(new Intent(this, Conversation.class).putExtra("jid", jid));
            finish();
        });
    }
}
