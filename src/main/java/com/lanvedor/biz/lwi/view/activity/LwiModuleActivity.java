package com.lanvedor.biz.lwi.view.activity;

import android.os.Bundle;

import com.Business3.R;

import app.attachment.BaseActivity;

/** The LWI (advertising) module for the business in extra "jid" (the module is not part of this code). */
public class LwiModuleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.business_lwi_catalog_upsell_banner_title);
    }
}
