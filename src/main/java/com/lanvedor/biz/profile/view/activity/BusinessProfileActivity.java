package com.lanvedor.biz.profile.view.activity;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.lanvedor.biz.catalog.CatalogMediaCard;
import com.lanvedor.biz.catalog.settings.CatalogVisibilityManager;
import com.lanvedor.jid.UserJid;

import app.attachment.BaseActivity;
import app.attachment.CatalogState;

/** A business's profile (extra "jid"), with its catalog card. */
public class BusinessProfileActivity extends BaseActivity {
    public CatalogVisibilityManager visibilityManager;
    public CatalogMediaCard catalogCard;
    public final MutableLiveData<Object> catalogVisible = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserJid jid = new UserJid(getIntent().getStringExtra("jid"));
        catalogCard = new CatalogMediaCard(this, jid);
        setContentView(catalogCard);
        setTitle(jid.getRawString());
        // Each value posted by load rebuilds the card's cached state and rebinds the card.
        catalogVisible.observe(this, visible -> {
            // The value is cast to Boolean, so load must post a Boolean.
            catalogCard.presenter.cachedState = new CatalogState((Boolean) visible);
            catalogCard.bind();
        });
        visibilityManager.load(jid, catalogVisible);
    }
}
