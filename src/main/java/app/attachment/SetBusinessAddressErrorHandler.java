/*
 * Reacts to a failed business address save. It hides the progress indicator, shows a generic
 * validation failure message, and then places each reported field error on the address field's
 * error view. Each reason maps to a fixed message, and an unknown reason shows the
 * policy-violation message. For a too-long error on the address field, the reported limit is
 * installed as a length validator and the field is revalidated at once, so the shown error comes
 * from the validators.
 */
package app.attachment;

import com.Business3.R;
import com.lanvedor.EditableFieldView;
import com.lanvedor.biz.profile.address.SetBusinessAddressActivity;

import java.util.List;

public final class SetBusinessAddressErrorHandler implements Callback {
    public final SetBusinessAddressActivity activity;

    public SetBusinessAddressErrorHandler(final SetBusinessAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object o) {
        final SetBusinessAddressActivity setBusinessAddressActivity = this.activity;
        final List list = (List)o;
        // The progress indicator is hidden and the generic message shown even when the error list
        // is null.
        setBusinessAddressActivity.hideProgress();
        setBusinessAddressActivity.showErrorMessage(R.string.business_edit_profile_failure_validation);
        if (list != null) {
            for (final AddressFieldError addressFieldError : (List<AddressFieldError>) list) {
                final StringBuilder sb = new StringBuilder();
                sb.append("editbusinessprofile/setBusinessAddressActivity/ address field is invalid: ");
                LayoutUtils.appendTo(sb, addressFieldError.reason);
                final String reason = addressFieldError.reason;
                switch (reason) {
                    // Except for too-long, every reason writes to the address field's error view,
                    // whatever fieldName the error carries.
                    default: {
                        setBusinessAddressActivity.addressField.errorView.setError((CharSequence)setBusinessAddressActivity.getString(R.string.business_edit_profile_policy_violation));
                        continue;
                    }
                    case "too-long": {
                        // The limit both picks the plural form and fills the message. For example,
                        // a limit of 256 yields the longer-than text formatted with 256.
                        final String quantityString = ((StringResolver) setBusinessAddressActivity).resolver.getPluralString(R.plurals.business_edit_profile_cannot_be_longer_than, addressFieldError.limit, addressFieldError.limit);
                        if (addressFieldError.fieldName.equalsIgnoreCase("address")) {
                            // Installs a LengthValidator on the address field, built from the
                            // limit and its message.
                            setBusinessAddressActivity.addressField.setInputValidators(new LengthValidator(quantityString, addressFieldError.limit));
                            final EditableFieldView view = setBusinessAddressActivity.addressField;
                            // Show every failing validator's message, one per line, or clear the error
                            if (!view.validators.isEmpty()) {
                                for (final InputValidator validator : (List<InputValidator>) view.validators) {
                                    // On the first failing validator, every validator is checked
                                    // again and each failing message is appended on its own line,
                                    // so two failures give two lines in one error.
                                    if (!validator.isValid(view.editText.getText())) {
                                        final StringBuilder errors = new StringBuilder();
                                        for (final InputValidator failing : (List<InputValidator>) view.validators) {
                                            if (!failing.isValid(view.editText.getText().toString())) {
                                                if (errors.length() != 0) {
                                                    errors.append("\n");
                                                }
                                                errors.append(failing.getErrorMessage(view.getContext(), view.appLocale));
                                            }
                                        }
                                        view.errorView.setError(errors.toString());
                                        return;
                                    }
                                }
                            }
                            // Reached when no validator fails, including when none are installed;
                            // the field's error is then cleared.
                            view.errorView.setError(null);
                        }
                        return;
                    }
                    case "disallowed-website": {
                        setBusinessAddressActivity.addressField.errorView.setError((CharSequence)setBusinessAddressActivity.getString(R.string.business_edit_profile_disallowed_website));
                        continue;
                    }
                    case "contains-invalid-characters": {
                        setBusinessAddressActivity.addressField.errorView.setError((CharSequence)setBusinessAddressActivity.getString(R.string.business_edit_profile_contains_invalid_characters));
                        continue;
                    }
                    case "changed-too-often": {
                        setBusinessAddressActivity.addressField.errorView.setError((CharSequence)setBusinessAddressActivity.getString(R.string.business_edit_profile_changes_too_often));
                        continue;
                    }
                }
            }
        }
    }
}
