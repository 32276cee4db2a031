package com.lanvedor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.Business3.R;
import com.lanvedor.quickreply.QuickReplyPickerView;

import app.attachment.BaseActivity;
import app.attachment.QuickReplyDraft;

/** A chat's composer: typing "/" opens the quick-reply picker, and a picked reply fills the composer. */
public class Conversation extends BaseActivity {
    public EditText entry;
    public QuickReplyPickerView picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        setTitle(getIntent().getStringExtra("jid"));
        entry = findViewById(R.id.entry);
        picker = findViewById(R.id.quick_reply_picker);
        entry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith("/") && !text.contains(" ")) {
                    picker.show(text.substring(1));
                } else {
                    picker.setVisibility(View.GONE);
                }
            }
        });
    }

    public void insertQuickReply(QuickReplyDraft reply) {
        entry.setText(reply.message == null ? "" : reply.message);
        entry.setSelection(entry.length());
    }
}
