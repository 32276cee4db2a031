/*
 * Fills the product more-information screen once its details arrive. The country line always shows
 * either the formatted country name or a not-available text. The phone and address rows are shown
 * only when the country code is not "IN"; for "IN" this callback leaves them untouched. The
 * address is joined from its non-blank parts with commas, and falls back to the not-available text
 * when nothing remains.
 */
package app.attachment;

import android.text.TextUtils;
import android.view.View;

import com.Business3.R;
import com.lanvedor.biz.product.view.fragment.ProductMoreInfoFragment;

public final class ProductMoreInfoCallback implements Callback {
    public final ProductMoreInfoFragment fragment;

    public ProductMoreInfoCallback(final ProductMoreInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Object o) {
        final ProductMoreInfo info = (ProductMoreInfo)o;
        final com.lanvedor.biz.product.view.fragment.ProductMoreInfoFragment productMoreInfoFragment = this.fragment;
        final String notAvailable = productMoreInfoFragment.getString(R.string.catalog_more_information_not_available);
        final String countryCode = info.countryCode;
        if (!TextUtils.isEmpty(countryCode)) {
            productMoreInfoFragment.countryView.setText(productMoreInfoFragment.countryNameFormatter.formatCountry(productMoreInfoFragment.locale, countryCode));
        }
        else {
            productMoreInfoFragment.countryView.setText(notAvailable);
        }
        // A null or empty country code also passes this check, so the phone and address rows are
        // shown in that case.
        if (!"IN".equals(countryCode)) {
            productMoreInfoFragment.addressContainer.setVisibility(View.VISIBLE);
            productMoreInfoFragment.separator.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.phone)) {
                productMoreInfoFragment.phoneView.setText((CharSequence)info.phone);
            }
            else {
                productMoreInfoFragment.phoneView.setText(notAvailable);
            }
            final AddressDetails address = info.address;
            String addressText;
            // This check skips joining when every part is null or empty. A part made only of
            // spaces passes it but is dropped by the trim below, which can still leave an empty
            // result.
            if (address != null && (!TextUtils.isEmpty(address.line1) || !TextUtils.isEmpty(address.line2) || !TextUtils.isEmpty(address.city) || !TextUtils.isEmpty(address.region) || !TextUtils.isEmpty(address.postalCode) || !TextUtils.isEmpty(address.countryCode))) {
                final String addressCountryCode = address.countryCode;
                String formatCountry;
                if (addressCountryCode != null) {
                    formatCountry = productMoreInfoFragment.countryNameFormatter.formatCountry(productMoreInfoFragment.locale, addressCountryCode);
                }
                else {
                    // An absent country code becomes an empty entry, which the join then skips.
                    formatCountry = "";
                }
                final String[] array = { address.line1, address.line2, address.city, address.region, address.postalCode, formatCountry };
                final StringBuilder sb = new StringBuilder();
                // Example: the parts "Line A", "", "Town", null, "12345" and an empty country give
                // "Line A, Town, 12345". The separator is added only before the second and later
                // parts.
                for (int i = 0; i < 6; ++i) {
                    final String s = array[i];
                    if (s != null && !s.trim().isEmpty()) {
                        if (sb.length() > 0) {
                            sb.append((CharSequence)", ");
                        }
                        sb.append(s);
                    }
                }
                addressText = sb.toString();
            }
            else {
                addressText = null;
            }
            if (TextUtils.isEmpty((CharSequence)addressText)) {
                productMoreInfoFragment.addressView.setText(notAvailable);
            }
            else {
                productMoreInfoFragment.addressView.setText((CharSequence)addressText);
            }
        }
    }
}
