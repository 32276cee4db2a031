package com.lanvedor.quickreply;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.Conversation;

import java.util.ArrayList;
import java.util.List;

import app.attachment.BusinessApplication;
import app.attachment.ContextUtils;
import app.attachment.DeviceServices;
import app.attachment.QuickReplyManager;
import app.attachment.QuickReplyDraft;
import app.attachment.QuickReplyPickerAdapter;
import app.attachment.SharedPreferencesFactory;
import app.attachment.SmbActivities;
import app.attachment.ThumbnailLoader;

/** The chat's list of quick replies whose shortcut or keyword starts with what follows the typed "/". */
public class QuickReplyPickerView extends RecyclerView {
    public SmbActivities smbActivities;
    public DeviceServices systemServices;
    public SharedPreferencesFactory sharedPreferencesFactory;
    public ThumbnailLoader thumbLoader;
    public QuickReplyManager quickReplies;
    public final QuickReplyPickerAdapter adapter;

    public QuickReplyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((BusinessApplication) context.getApplicationContext()).inject(this);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickReplyPickerAdapter(smbActivities, systemServices, sharedPreferencesFactory, thumbLoader, this);
        setAdapter(adapter);
    }

    public void show(String query) {
        String prefix = query.toLowerCase();
        List<QuickReplyDraft> found = new ArrayList<>();
        for (QuickReplyDraft reply : quickReplies.getAll()) {
            boolean match = reply.shortcut.toLowerCase().startsWith(prefix);
            for (String keyword : reply.attributes) {
                match |= keyword.toLowerCase().startsWith(prefix);
            }
            if (match) {
                found.add(reply);
            }
        }
        adapter.items = found;
        adapter.observable.notifyChanged();
        setVisibility(found.isEmpty() ? GONE : VISIBLE);
    }

    public void select(QuickReplyDraft reply) {
        Conversation conversation = (Conversation) ContextUtils.findActivity(getContext(), Conversation.class);
        if (conversation != null) {
            conversation.insertQuickReply(reply);
        }
        setVisibility(GONE);
    }
}
