package com.lanvedor.identity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Business3.R;

import app.attachment.BaseActivity;

/** Whether a contact's identity is verified: a banner with the state, over the scanning overlay. */
public class IdentityVerificationActivity extends BaseActivity {
    public TextView banner;
    public View overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identity_verification);
        banner = findViewById(R.id.banner);
        overlay = findViewById(R.id.overlay);
    }

    public void updateState(boolean verified) {
        // Changes only the text. A banner hidden by resetState stays hidden.
        banner.setText(verified ? R.string.identity_verified : R.string.identity_not_verified);
    }

    /** Back to the start: no banner, and the overlay shown and taking input again. */
    public void resetState() {
        banner.setVisibility(View.GONE);
        overlay.setVisibility(View.VISIBLE);
        // Both focus flags are needed for the overlay to take key and touch focus again.
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
    }
}
