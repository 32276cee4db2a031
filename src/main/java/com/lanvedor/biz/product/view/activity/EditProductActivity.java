package com.lanvedor.biz.product.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.lanvedor.jid.UserJid;

import app.attachment.BaseActivity;

/** The product editor (helper B2 writes the full screen); productId null adds a product. */
public class EditProductActivity extends BaseActivity {
    public static void start(UserJid ownerJid, String productId, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditProductActivity.class)
                .putExtra("jid", ownerJid.getRawString())
                .putExtra("product_id", productId), requestCode);
    }
}
