package com.lanvedor.biz.product.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.lanvedor.jid.UserJid;

import app.attachment.BaseActivity;

/** The product editor (issue 4's editing job brings in the real one). */
public class EditProductActivity extends BaseActivity {
    public static void start(UserJid ownerJid, String productId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditProductActivity.class);
        intent.putExtra("jid", ownerJid.getRawString());
        intent.putExtra("product_id", productId);
        activity.startActivityForResult(intent, requestCode);
    }
}
