package com.lanvedor.biz.profile.address;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.Business3.R;
import com.google.android.material.textfield.TextInputLayout;

import app.attachment.AddressFinder;
import app.attachment.AddressTextChecker;
import app.attachment.BaseActivity;
import app.attachment.BusinessAddressLine1ErrorListener;
import app.attachment.BusinessAddressLine2ErrorListener;
import app.attachment.LocationClock;
import app.attachment.LocationDetails;
import app.attachment.LocationTracker;
import app.attachment.StreetAddressLocationCallback;
import app.attachment.WhatsAppLocale;
import server.BusinessServer;

/** The business's address in parts: two lines, postcode and city, checked and found on the server. */
public class EditBusinessAddressActivity extends BaseActivity {
    /**
     * Request code that onRequestPermissionsResult matches.
     */
    static final int REQUEST_LOCATION = 1;
    public BusinessServer server;
    public LocationClock locationClock;
    public WhatsAppLocale appLocale;
    public AddressFinder addressFinder;
    public LocationDetails locationDetails;
    public LocationTracker locationTracker;
    public EditText line1Edit;
    public EditText line2Edit;
    public EditText postalCodeEdit;
    public TextInputLayout line1Layout;
    public TextInputLayout line2Layout;
    public TextView cityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_business_address);
        line1Edit = findViewById(R.id.line1);
        line2Edit = findViewById(R.id.line2);
        line1Layout = findViewById(R.id.line1_layout);
        line2Layout = findViewById(R.id.line2_layout);
        postalCodeEdit = findViewById(R.id.postal_code);
        cityView = findViewById(R.id.city);
        addressFinder = new AddressFinder(this, locationClock, appLocale, server);
        // Every fix goes to addressFinder as the current place; accuracy, address and animate are
        // not used.
        locationTracker = new LocationTracker(this) {
            @Override
            public void showLocation(Location location, int accuracy, String address, boolean animate) {
                addressFinder.findCurrentAddress(location, true);
            }
        };
        line1Edit.addTextChangedListener(new AddressTextChecker(server, line1Layout, new BusinessAddressLine1ErrorListener(this)));
        line2Edit.addTextChangedListener(new AddressTextChecker(server, line2Layout, new BusinessAddressLine2ErrorListener(this)));
        // Done on the postcode: the server finds its city, for the user to confirm.
        postalCodeEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Other editor actions return false, so they get the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            String postalCode = postalCodeEdit.getText().toString();
            addressFinder.findCity(postalCode, new StreetAddressLocationCallback(this, postalCode, line1Edit.getText().toString()));
            return true;
        });
        findViewById(R.id.use_current_location).setOnClickListener(view -> {
            // Tracking starts at once when the permission is held; otherwise it starts in
            // onRequestPermissionsResult after a grant.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationTracker.start();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since only one permission is asked for. An empty
        // result, as when the request is cancelled, starts nothing.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationTracker.start();
        }
    }

    /** Dialog 2 (LocationTracker): location providers are off. */
    @Override
    protected Dialog onCreateDialog(int id) {
        // The id is not checked, so every id passed to showDialog gets this dialog.
        return new AlertDialog.Builder(this).setMessage(R.string.location_providers_off)
                .setPositiveButton(R.string.location_settings, (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel, null).create();
    }

    /** Takes a found city; the street and postcode replace the typed ones when there are any. */
    public void showAddress(String streetAddress, String postalCode, LocationDetails details) {
        // A null or empty street keeps what the user typed; the postcode below works the same way.
        if (streetAddress != null && !streetAddress.isEmpty()) {
            line1Edit.setText(streetAddress);
        }
        if (postalCode != null && !postalCode.isEmpty()) {
            postalCodeEdit.setText(postalCode);
        }
        // details must not be null, because its cityName is read next.
        locationDetails = details;
        cityView.setText(details.cityName);
    }
}
