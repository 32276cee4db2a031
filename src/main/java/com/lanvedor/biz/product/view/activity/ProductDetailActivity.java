package com.lanvedor.biz.product.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.Business3.R;
import com.lanvedor.biz.product.view.fragment.ProductReportReasonDialogFragment;

import app.attachment.WaActivity;

/** A product of another business's catalog, which the viewer can report. */
public class ProductDetailActivity extends WaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailLoader.start();
    }

    @Override
    public void refreshProductStatus() {
        bindProduct();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_report && product != null) {
            new ProductReportReasonDialogFragment().show(getSupportFragmentManager(), "report");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Sends the viewer's report of the product with the chosen reason. */
    public void setReportReason(String reason) {
        boolean sent = catalogStore.report(businessJid, product.id, reason);
        messageHelper.showMessage(sent ? R.string.catalog_product_report_sent : R.string.catalog_product_report_failed, 0);
    }
}
