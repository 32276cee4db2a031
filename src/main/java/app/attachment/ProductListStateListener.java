/*
 * Maps a numeric load state onto the product list screen. It toggles contentView, the loading and
 * error dialogs and a retry snackbar, and sets activity.recall. States 0 to 5 are handled and any
 * other value is ignored. States 4 and 5 also depend on how many product rows the adapter holds.
 */
package app.attachment;

import android.app.Dialog;
import android.view.View;

import com.Business3.R;
import com.google.android.material.snackbar.Snackbar;
import com.lanvedor.biz.catalog.view.activity.ProductListActivity;

public final class ProductListStateListener implements Callback {
    public final ProductListActivity activity;
    public final ProductListAdapter listAdapter;

    public ProductListStateListener(ProductListActivity productListActivity, ProductListAdapter productListAdapter) {
        this.activity = productListActivity;
        this.listAdapter = productListAdapter;
    }

    @Override
    public final void onValueChanged(Object obj) {
        final ProductListActivity activity = this.activity;
        final ProductListAdapter adapter = this.listAdapter;
        final int state = ((Number)obj).intValue();
        // States 0, 1 and 2 skip to the end, where every overlay is cleared and contentView is
        // hidden. State 3 shows the error dialog, state 4 the loading dialog or nothing, and state
        // 5 the snackbar or contentView.
        if (state != 0 && state != 1 && state != 2) {
            if (state != 3) {
                if (state != 4) {
                    if (state == 5) {
                        // The product count leaves out the header row when one is present. For
                        // example, a header plus 3 products counts 3, and a lone header counts 0.
                        boolean hasHeader = adapter.hasHeader();
                        int size = adapter.items.size();
                        if ((hasHeader ? size - 1 : size) != 0) {
                            final Snackbar currentBar = activity.snackbar;
                            // With items present and a snackbar already shown or queued, state 5
                            // leaves the screen unchanged.
                            if (currentBar != null) {
                                boolean shown = currentBar.isShownOrQueued();
                                if (shown) {
                                    return;
                                }
                            }
                            activity.contentView.setVisibility(View.GONE);
                            Snackbar noticeBar = activity.snackbar;
                            if (noticeBar == null) {
                                // The snackbar is built once, with a 4000 ms duration and a retry
                                // action, and is kept on the activity so later calls reuse it.
                                noticeBar = Snackbar.make(activity.rootView, activity.getResources().getString(R.string.no_internet_connection_snackbar), 4000);
                                RetryClickListener retryClickListener = new RetryClickListener(activity);
                                noticeBar.setAction(noticeBar.getContext().getText(R.string.retry), retryClickListener);
                                activity.snackbar = noticeBar;
                            }
                            noticeBar.show();
                            activity.recall = true;
                            return;
                        }
                        // With no products, state 5 shows contentView and clears recall instead of
                        // showing a snackbar.
                        activity.contentView.setVisibility(View.VISIBLE);
                        activity.recall = false;
                    }
                }
                else {
                    activity.errorDialog.hide();
                    activity.contentView.setVisibility(View.GONE);
                    final Snackbar noticeBar = activity.snackbar;
                    if (noticeBar != null) {
                        noticeBar.dismiss();
                    }
                    boolean hasHeader = adapter.hasHeader();
                    int size = adapter.items.size();
                    int count2 = hasHeader ? size - 1 : size;
                    final Dialog loadingDialog = activity.loadingDialog;
                    // With products present, the loading dialog is hidden and recall is set. With
                    // none, the dialog is shown unless already showing, in which case recall keeps
                    // its value.
                    if (count2 > 0) {
                        loadingDialog.hide();
                        activity.recall = true;
                        return;
                    }
                    if (!loadingDialog.isShowing()) {
                        activity.loadingDialog.show();
                        activity.recall = false;
                        return;
                    }
                }
                return;
            }
            activity.contentView.setVisibility(View.GONE);
            final Snackbar noticeBar = activity.snackbar;
            if (noticeBar != null) {
                noticeBar.dismiss();
            }
            activity.loadingDialog.hide();
            // The error dialog is checked with isShowing before show is called.
            if (!activity.errorDialog.isShowing()) {
                activity.errorDialog.show();
            }
            activity.recall = false;
            return;
        }
        activity.contentView.setVisibility(View.GONE);
        final Snackbar noticeBar = activity.snackbar;
        if (noticeBar != null) {
            noticeBar.dismiss();
        }
        activity.loadingDialog.hide();
        activity.errorDialog.hide();
        activity.recall = false;
    }
}
