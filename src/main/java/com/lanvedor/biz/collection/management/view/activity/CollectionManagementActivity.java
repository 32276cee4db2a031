package com.lanvedor.biz.collection.management.view.activity;

import android.os.Bundle;

import com.Business3.R;

import app.attachment.BaseActivity;

/** Managing the business's collections (the feature itself is not part of this code). */
public class CollectionManagementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.collection_management_title);
    }
}
