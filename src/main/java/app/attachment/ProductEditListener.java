/*
 * Receives the result of saving a product from the edit product screen and drives that screen's
 * response. A failure is first recorded in analytics and then mapped by status code. Codes 401 and
 * 404, and any code not listed, show a single screen-level message, while 406 with a list of
 * validation errors marks each offending field with its own message. A success closes the screen
 * with RESULT_OK. It records an add or edit event and shows a toast only when the stored product
 * differs from the one the screen opened with. A save whose product cannot be found in the store
 * is reported as a 404.
 */
package app.attachment;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.biz.product.view.activity.EditProductActivity;
import com.lanvedor.biz.shared.view.BusinessInputView;
import com.lanvedor.util.Log;

import java.util.List;

public class ProductEditListener extends ObserverCallback {
    public final EditProductActivity editProductActivity;

    public ProductEditListener(EditProductActivity editProductActivity) {
        this.editProductActivity = editProductActivity;
    }

    @Override
    public void onEditError(int errorCode, List validationErrors) {
        EditProductActivity editProductActivity = this.editProductActivity;
        String productId = editProductActivity.productId;
        AnalyticsLogger analyticsLogger = editProductActivity.analyticsLogger;
        // A null productId means the screen is adding a new product, so the event carries only the
        // code. For an existing product the event also carries the id.
        if (productId == null) {
            analyticsLogger.recordEvent(3, errorCode);
        } else {
            analyticsLogger.recordEvent(6, productId, errorCode);
        }
        // Example: code 404 passes the first check, fails the second and shows the not-found
        // message. Code 500 passes all three checks and falls to the generic failure message.
        if (errorCode != 401) {
            if (errorCode != 404) {
                if (errorCode != 406) {
                    LayoutUtils.logInt("product-change-listener/on-edit-error/bad request:", errorCode);
                    editProductActivity.showErrorMessage(R.string.catalog_edit_product_failed);
                } else if (validationErrors != null) {
                    // Earlier field errors are cleared before the header is shown, so only this
                    // response's errors remain visible.
                    editProductActivity.clearErrors();
                    editProductActivity.errorHeaderView.setVisibility(View.VISIBLE);
                    editProductActivity.errorHeaderView.setTextAsError(editProductActivity.getString(R.string.business_edit_profile_error_header_message), ((StringResolver) editProductActivity).resolver);
                    for (ValidationError validationError : (List<ValidationError>) validationErrors) {
                        String field = validationError.field;
                        // Each error is routed by its field. Catalog errors go to the shared
                        // catalog error helper, media errors go to the media error view, and the
                        // five named input fields go to their own inputs. Any other field name
                        // shows nothing beyond the header.
                        if (field.equals("catalog")) {
                            CatalogErrorHelper.showCatalogError(editProductActivity, editProductActivity.catalogManager, editProductActivity.catalogOwner);
                        } else if (field.equals("media")) {
                            // Starts from the invalid-media message, so a reason outside the
                            // listed cases still shows it.
                            String string = editProductActivity.getString(R.string.catalog_edit_product_invalid_media);
                            String reason = validationError.reason;
                            switch (reason) {
                                case "invalid-id":
                                    string = editProductActivity.getString(R.string.catalog_edit_product_invalid_media);
                                    break;
                                case "too-many":
                                    // The count selects the plural form and is also the number
                                    // shown. For example, a count of 10 gives the plural text
                                    // formatted with 10.
                                    string = editProductActivity.getResources().getQuantityString(R.plurals.catalog_edit_product_media_too_many, validationError.count, Integer.valueOf(validationError.count));
                                    break;
                                case "too-few":
                                    string = editProductActivity.getString(R.string.catalog_edit_product_media_needed);
                                    break;
                                case "duplicate":
                                    string = editProductActivity.getString(R.string.catalog_edit_product_media_duplicate);
                                    break;
                                default: {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("edit-product-activity/set-error-inputs/image error unknown reason: ");
                                    LayoutUtils.appendTo(sb, reason);
                                    break;
                                }
                            }
                            editProductActivity.mediaErrorView.setTextAsError(string, ((StringResolver) editProductActivity).resolver);
                            editProductActivity.mediaErrorView.setVisibility(View.VISIBLE);
                        } else {
                            // Stays null for a field not listed, which skips the reason handling
                            // below.
                            BusinessInputView businessInputView = null;
                            switch (field) {
                                case "description":
                                    businessInputView = editProductActivity.descriptionInput;
                                    break;
                                case "retailer-id":
                                    businessInputView = editProductActivity.retailerIdInput;
                                    break;
                                case "url":
                                    businessInputView = editProductActivity.urlInput;
                                    break;
                                case "name":
                                    businessInputView = editProductActivity.nameInput;
                                    break;
                                case "price":
                                    businessInputView = editProductActivity.priceInput;
                                    break;
                            }
                            if (businessInputView != null) {
                                String reason = validationError.reason;
                                switch (reason) {
                                    case "too-long":
                                        businessInputView.setError(editProductActivity.getResources().getQuantityString(R.plurals.catalog_edit_product_cannot_be_longer_than, validationError.count, Integer.valueOf(validationError.count)));
                                        break;
                                    case "all-caps":
                                        businessInputView.setError(editProductActivity.getString(R.string.catalog_edit_product_caps));
                                        break;
                                    case "too-short": {
                                        // For counts above one, the message states the minimum
                                        // length. With a count of one or less, only the name field
                                        // gets an error (the title-needed message), and other
                                        // fields get no message here.
                                        int count = validationError.count;
                                        if (count > 1) {
                                            businessInputView.setError(editProductActivity.getResources().getQuantityString(R.plurals.catalog_edit_product_cannot_be_shorter_than, count, Integer.valueOf(count)));
                                        } else if (field.equals("name")) {
                                            businessInputView.setError(editProductActivity.getString(R.string.catalog_edit_product_title_needed));
                                        }
                                        break;
                                    }
                                    case "too-low":
                                        businessInputView.setError(editProductActivity.getString(R.string.catalog_edit_product_price_too_low));
                                        break;
                                    case "duplicate":
                                        businessInputView.setError(editProductActivity.getString(R.string.catalog_edit_product_duplicate_sku));
                                        break;
                                    // Unknown reasons are logged with their field and shown as a
                                    // generic wrong-field message, so the user still sees which
                                    // input failed.
                                    default:
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("edit-product-activity/set-error-inputs/error unknown reason: ");
                                        sb.append(validationError.reason);
                                        sb.append("field: ");
                                        sb.append(validationError.field);
                                        Log.w(sb.toString());
                                        businessInputView.setError(editProductActivity.getString(R.string.catalog_edit_product_field_wrong));
                                        break;
                                }
                            }
                        }
                    }
                    Log.w("product-change-listener/on-edit-error/validation-error");
                } else {
                    Log.w("product-change-listener/on-edit-error/validation-error/error list blank");
                    editProductActivity.showErrorMessage(R.string.catalog_edit_product_failed);
                }
            } else {
                editProductActivity.showErrorMessage(R.string.catalog_edit_product_not_found);
                Log.w("product-change-listener/on-edit-error/not-found");
            }
        } else {
            editProductActivity.showErrorMessage(R.string.catalog_edit_product_failed);
            Log.w("product-change-listener/on-edit-error/unauthorized");
        }
    }

    @Override
    public void onEditSuccess(String productId) {
        EditProductActivity editProductActivity = this.editProductActivity;
        // Reads the saved product back from the store, using the id the save returned.
        Product product = editProductActivity.productStore.getProduct(productId);
        if (product != null) {
            // The equals check against originalProduct decides whether anything changed. An
            // unchanged save records no event and shows no toast, but still closes with RESULT_OK.
            if (!product.equals(editProductActivity.originalProduct)) {
                String existingProductId = editProductActivity.productId;
                AnalyticsLogger analyticsLogger = editProductActivity.analyticsLogger;
                // A null productId on the screen means the product was new, so an add event is
                // logged instead of an edit event with the id.
                if (existingProductId == null) {
                    analyticsLogger.recordEvent(2);
                    Log.i("product-change-listener/on-edit-success/product-added");
                } else {
                    analyticsLogger.recordEvent(5, existingProductId);
                    Log.i("product-change-listener/on-edit-success/product-edited");
                }
                editProductActivity.toaster.showMessage(R.string.catalog_edit_product_success, Toast.LENGTH_SHORT);
            }
            editProductActivity.setResult(Activity.RESULT_OK);
            EditProductActivity.finishWithResult(editProductActivity);
            return;
        }
        // A successful save whose product is missing from the store is handled as not found. This
        // also records the failure analytics with code 404.
        onEditError(404, null);
    }
}
