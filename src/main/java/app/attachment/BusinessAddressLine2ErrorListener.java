/*
 * Shows the generic invalid-text error on the second address line's layout, but only when a
 * validation report names exactly the text that line currently holds.
 */
package app.attachment;

import com.Business3.R;
import com.lanvedor.biz.profile.address.EditBusinessAddressActivity;

public final class BusinessAddressLine2ErrorListener implements InvalidTextListener {
    public final EditBusinessAddressActivity activity;
    
    public BusinessAddressLine2ErrorListener(final EditBusinessAddressActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onInvalidText(final String s) {
        final com.lanvedor.biz.profile.address.EditBusinessAddressActivity editBusinessAddressActivity = this.activity;
        // The equality check drops reports about text the user has already changed, so a late
        // result cannot flag newer input.
        if (editBusinessAddressActivity.line2Edit.getText().toString().equals(s)) {
            editBusinessAddressActivity.line2Layout.setError((CharSequence)editBusinessAddressActivity.getString(R.string.edit_business_address_generic_error_for_invalid_text));
        }
    }
}
