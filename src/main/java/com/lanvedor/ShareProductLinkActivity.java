package com.lanvedor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.Business3.R;

import app.attachment.BaseActivity;

/** Shows a product's link and shares it to other apps. */
public class ShareProductLinkActivity extends BaseActivity {
    public String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_product_link);
        String jid = getIntent().getStringExtra("jid");
        // The jid must contain '@'. Only the part before it goes into the link, so "123@x" adds
        // "123".
        link = "https://www.lanvedor.com/p/" + getIntent().getStringExtra("product_id") + "/" + jid.substring(0, jid.indexOf('@'));
        ((TextView) findViewById(R.id.product_link)).setText(link);
        findViewById(R.id.share_link_button).setOnClickListener(view -> {
            // The chooser offers every app that accepts plain text.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(send, getString(R.string.share_product_link)));
        });
    }
}
