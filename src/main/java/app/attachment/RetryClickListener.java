package app.attachment;

import android.view.View;

import com.lanvedor.biz.catalog.view.activity.ProductListActivity;

/** The no-internet snackbar's retry: loads the products again. */
public class RetryClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public RetryClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The same call as the first load; no retry count is kept.
        activity.loadProducts();
    }
}
