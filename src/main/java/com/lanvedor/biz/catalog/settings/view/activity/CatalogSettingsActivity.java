package com.lanvedor.biz.catalog.settings.view.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.Business3.R;
import com.lanvedor.biz.catalog.settings.CatalogVisibilityManager;

import app.attachment.BaseActivity;
import app.attachment.CatalogSettingsErrorListener;
import app.attachment.CatalogSettingsLoadListener;
import app.attachment.ContactManager;

/** The catalog on/off setting of the signed-in business. */
public class CatalogSettingsActivity extends BaseActivity {
    public ContactManager contactManager;
    public CatalogVisibilityManager visibilityManager;
    public CompoundButton catalogSwitch;
    public final MutableLiveData<Object> visible = new MutableLiveData<>();
    public final MutableLiveData<Object> updateResult = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catalog_settings);
        catalogSwitch = findViewById(R.id.catalog_switch);
        catalogSwitch.setOnClickListener(view -> {
            showProgress();
            visibilityManager.setVisible(contactManager.getMyJid(), catalogSwitch.isChecked(), updateResult);
        });
        visible.observe(this, new CatalogSettingsLoadListener(this));
        updateResult.observe(this, new CatalogSettingsErrorListener(this));
        visibilityManager.load(contactManager.getMyJid(), visible);
    }
}
