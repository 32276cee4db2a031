package com.lanvedor.biz.profile.address;

import android.os.Bundle;

import com.Business3.R;
import com.lanvedor.EditableFieldView;

import java.util.List;

import app.attachment.AddressFieldError;
import app.attachment.BusinessProfileClient;
import app.attachment.ContactManager;
import app.attachment.DialogBuilder;
import app.attachment.SetBusinessAddressErrorHandler;
import app.attachment.StringResolver;

/** The business's address as one field, saved on the server. */
public class SetBusinessAddressActivity extends StringResolver {
    public ContactManager contactManager;
    public BusinessProfileClient profileClient;
    public EditableFieldView addressField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_business_address);
        addressField = findViewById(R.id.address_field);
        findViewById(R.id.save).setOnClickListener(view -> {
            showProgress();
            // A null list is shown as no connection, an empty one means saved and closes the
            // screen, and any errors go to the handler.
            List<AddressFieldError> errors = profileClient.setAddress(contactManager.getMyJid(), addressField.editText.getText().toString());
            if (errors == null) {
                hideProgress();
                showErrorMessage(R.string.no_internet_message);
            } else if (!errors.isEmpty()) {
                // hideProgress is not called on this branch.
                new SetBusinessAddressErrorHandler(this).onResult(errors);
            } else {
                hideProgress();
                finish();
            }
        });
    }

    /**
     * The dialog has one OK button, which only closes it.
     */
    public void showErrorMessage(int resId) {
        new DialogBuilder(this).setMessage(resId).setPositiveButton(R.string.ok, null).show();
    }
}
