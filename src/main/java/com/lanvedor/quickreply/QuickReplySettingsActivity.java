package com.lanvedor.quickreply;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;

import java.util.Set;
import java.util.TreeSet;

import app.attachment.BaseActivity;
import app.attachment.DeviceServices;
import app.attachment.FilterManager;
import app.attachment.QuickReplyManager;
import app.attachment.QuickReplyActionModeCallback;
import app.attachment.QuickReplySettingsAdapter;
import app.attachment.SelectionActionMode;
import app.attachment.SharedPreferencesFactory;
import app.attachment.ThumbnailLoader;
import app.attachment.QuickReplySync;

/** The business's quick replies: add, open one to edit, long-press to select and delete. */
public class QuickReplySettingsActivity extends BaseActivity {
    public DeviceServices systemServices;
    public SharedPreferencesFactory deviceInfo;
    public FilterManager filterManager;
    public ThumbnailLoader thumbLoader;
    public QuickReplyManager quickReplies;
    public QuickReplySync quickReplySync;
    public final Set<Integer> selectedPositions = new TreeSet<>();
    public boolean selectionMode;
    public QuickReplySettingsAdapter adapter;
    public SelectionActionMode actionBarController;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_reply_settings);
        list = findViewById(R.id.quick_reply_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuickReplySettingsAdapter(this);
        list.setAdapter(adapter);
        actionBarController = new SelectionActionMode(this, new QuickReplyActionModeCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    public void load() {
        adapter.items = quickReplies.getAll();
        adapter.observable.notifyChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.add_quick_reply).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            startActivity(new Intent(this, QuickReplySettingsEditActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
