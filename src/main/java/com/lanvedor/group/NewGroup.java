package com.lanvedor.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.Conversation;

import java.util.ArrayList;
import java.util.List;

import app.attachment.BaseActivity;
import app.attachment.BusinessApplication;
import server.BusinessServer;

/** Names a new group of the picked members ("selected"); Create makes it and opens its chat. */
public class NewGroup extends BaseActivity {
    public BusinessServer server;
    /**
     * Set in onCreate; it holds the subject field and the Create button.
     */
    public Controller controller;

    /** Create is enabled while the subject has text. */
    public static class Controller {
        final EditText subject;
        final View create;

        Controller(EditText subject, View create) {
            this.subject = subject;
            this.create = create;
        }

        public void refresh() {
            // Trimmed, so a subject of only spaces keeps Create disabled.
            create.setEnabled(subject.getText().toString().trim().length() > 0);
        }
    }

    public static void launch(Activity activity, int entryPoint, List<String> members) {
        // Copied into an ArrayList, which is the type the string-list extra needs.
        activity.startActivity(new Intent(activity, NewGroup.class).putExtra("entry_point", entryPoint)
                .putStringArrayListExtra("selected", new ArrayList<>(members)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_group);
        EditText subjectView = findViewById(R.id.group_subject);
        controller = new Controller(subjectView, findViewById(R.id.create_group));
        // Sets the button's state before any typing happens.
        controller.refresh();
        Runnable refresh = new RunnableEBaseShape0S0100000_I0(this, 7);
        subjectView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on the view's next pass, not inside the text change itself.
                subjectView.post(refresh);
            }
        });
        controller.create.setOnClickListener(view -> {
            // Trimmed as in Controller.refresh, so the subject sent is the same text that enabled
            // the button.
            String subject = subjectView.getText().toString().trim();
            String jid = server.createGroup(BusinessApplication.SIGNED_IN_JID, subject, getIntent().getStringArrayListExtra("selected"));
            startActivity(new Intent(this, Conversation.class).putExtra("jid", jid));
            // Finished so that Back from the new chat does not return to this screen.
            finish();
        });
    }
}
