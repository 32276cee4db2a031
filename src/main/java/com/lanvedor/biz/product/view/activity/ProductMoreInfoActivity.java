package com.lanvedor.biz.product.view.activity;

import android.os.Bundle;

import com.Business3.R;
import com.lanvedor.biz.product.view.fragment.ProductMoreInfoFragment;

import app.attachment.BaseActivity;

/** Shows ProductMoreInfoFragment for the product of the extras "jid" and "product_id". */
public class ProductMoreInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.catalog_more_information);
        if (savedInstanceState == null) {
            ProductMoreInfoFragment fragment = new ProductMoreInfoFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
