package app.attachment;

import android.app.Dialog;

import com.Business3.R;
import com.google.android.material.snackbar.Snackbar;
import com.lanvedor.biz.catalog.view.activity.ProductListActivity;

/**
 * Maps list-load state codes to which of the content view, snackbar, loading dialog and error
 * dialog are visible, and sets activity.recall.
 */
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
        final int intValue = ((Number)obj).intValue();
        // Codes 0, 1 and 2 all take the final path: hide everything and clear recall. Unknown
        // codes above 5 change nothing.
        if (intValue != 0 && intValue != 1 && intValue != 2) {
            if (intValue != 3) {
                if (intValue != 4) {
                    if (intValue == 5) {
                        // The header is not counted. For example, a header plus 3 products gives
                        // 3.
                        boolean hasHeader = adapter.hasHeader();
                        int size = adapter.items.size();
                        if ((hasHeader ? size - 1 : size) != 0) {
                            final Snackbar currentBar = activity.snackbar;
                            // With items present and a snackbar already shown or queued, state 5
                            // leaves the screen unchanged.
                            if (currentBar != null) {
                                boolean connected = currentBar.isShownOrQueued();
                                if (connected) {
                                    return;
                                }
                            }
                            activity.contentView.setVisibility(8);
                            Snackbar noticeBar = activity.snackbar;
                            // The no-internet snackbar is created once (4000 ms, with a retry
                            // action), then reused. Showing it sets recall.
                            if (noticeBar == null) {
                                noticeBar = Snackbar.make(((BaseActivity) activity).rootView, activity.getResources().getString(R.string.no_internet_connection_snackbar), 4000);
                                RetryClickListener retryClickListener = new RetryClickListener(activity);
                                noticeBar.setAction(noticeBar.getContext().getText(R.string.retry), retryClickListener);
                                activity.snackbar = noticeBar;
                            }
                            noticeBar.show();
                            activity.recall = true;
                            return;
                        }
                        // With no items, state 5 shows the content view and clears recall.
                        activity.contentView.setVisibility(0);
                        activity.recall = false;
                    }
                }
                else {
                    // State 4: when items exist, the loading dialog is hidden and recall is set.
                    // When the list is empty, the loading dialog is shown if it is not already. If
                    // it is already showing, recall is left as it was.
                    activity.errorDialog.hide();
                    activity.contentView.setVisibility(8);
                    final Snackbar noticeBar2 = activity.snackbar;
                    if (noticeBar2 != null) {
                        noticeBar2.dismiss();
                    }
                    boolean hasHeader = adapter.hasHeader();
                    int size = adapter.items.size();
                    int count2 = hasHeader ? size - 1 : size;
                    final Dialog loadingDialog = activity.loadingDialog;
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
            // State 3 shows only the error dialog. It checks isShowing first so the dialog is not
            // shown twice.
            activity.contentView.setVisibility(8);
            final Snackbar noticeBar3 = activity.snackbar;
            if (noticeBar3 != null) {
                noticeBar3.dismiss();
            }
            activity.loadingDialog.hide();
            if (!activity.errorDialog.isShowing()) {
                activity.errorDialog.show();
            }
            activity.recall = false;
            return;
        }
        activity.contentView.setVisibility(8);
        final Snackbar noticeBar4 = activity.snackbar;
        if (noticeBar4 != null) {
            noticeBar4.dismiss();
        }
        activity.loadingDialog.hide();
        activity.errorDialog.hide();
        activity.recall = false;
    }
}
