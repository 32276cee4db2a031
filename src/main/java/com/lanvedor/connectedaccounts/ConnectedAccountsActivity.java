package com.lanvedor.connectedaccounts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;

import app.attachment.BaseActivity;
import app.attachment.ConnectedAccountRow;
import app.attachment.ConnectedAccountsObserver;
import app.attachment.ConnectedAccountsPresenter;
import app.attachment.ContactManager;
import app.attachment.LinkedAccountsManager;

/** The business's Facebook Page and Instagram account: connected or offered to connect. */
public class ConnectedAccountsActivity extends BaseActivity {
    public ContactManager contactManager;
    public LinkedAccountsManager linkedAccountsManager;
    public ConnectedAccountsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connected_accounts);
        presenter = new ConnectedAccountsPresenter(this, linkedAccountsManager);
        // Each state goes to the observer while the screen is at least started.
        presenter.state.observe(this, new ConnectedAccountsObserver(this)::accept);
        presenter.start(this, contactManager.getMyJid());
    }

    /**
     * Links the business's own account; facebook chooses which account.
     */
    public void connect(boolean facebook) {
        linkedAccountsManager.link(contactManager.getMyJid(), facebook);
    }

    public void bindAccountRow(int rowId, ConnectedAccountRow row) {
        View view = findViewById(rowId);
        ImageView icon = view.findViewById(R.id.account_icon);
        // A picture is shown untinted. Without a picture, the badge is tinted with the row's icon
        // color.
        if (row.picture != null) {
            icon.setImageDrawable(row.picture);
            // Clears a tint left by an earlier bind that had no picture.
            icon.clearColorFilter();
        } else {
            icon.setImageResource(row.badge);
            icon.setColorFilter(getResources().getColor(row.iconColor, getTheme()));
        }
        ((ImageView) view.findViewById(R.id.account_badge)).setImageResource(row.badge);
        ((TextView) view.findViewById(R.id.account_title)).setText(row.title);
        ((TextView) view.findViewById(R.id.account_subtitle)).setText(row.subtitle);
        TextView button = view.findViewById(R.id.account_button);
        button.setText(row.buttonText);
        button.setContentDescription(row.buttonDescription);
        // A null buttonText hides the button.
        button.setVisibility(row.buttonText != null ? View.VISIBLE : View.GONE);
        ImageView endIcon = view.findViewById(R.id.account_end_icon);
        // endIcon 0 means no end icon, and the image is set only when there is one.
        endIcon.setVisibility(row.endIcon != 0 ? View.VISIBLE : View.GONE);
        if (row.endIcon != 0) {
            endIcon.setImageResource(row.endIcon);
        }
    }
}
