package app.attachment;

import android.content.Intent;
import android.view.View;

import com.lanvedor.connectedaccounts.ConnectAccountDialogFragment;
import com.lanvedor.connectedaccounts.ConnectedAccountsActivity;
import com.lanvedor.connectedaccounts.fb.FacebookLinkedAccountActivity;

/** The Facebook row: opens the linked Page, or offers to connect one. */
public class ManageAccountClickListener implements View.OnClickListener {
    public final ConnectedAccountsActivity activity;
    /**
     * Read once at construction, so a later link or unlink needs a new listener to change what a
     * click does.
     */
    public final boolean connected;

    public ManageAccountClickListener(ConnectedAccountsActivity activity, boolean connected) {
        this.activity = activity;
        this.connected = connected;
    }

    @Override
    public void onClick(View view) {
        if (connected) {
            activity.startActivity(new Intent(activity, FacebookLinkedAccountActivity.class));
        } else {
            // The tag names the dialog in the fragment manager, so it can be found there again.
            ConnectAccountDialogFragment.newInstance(true).show(activity.getSupportFragmentManager(), "tag_connect_facebook_account_dialog");
        }
    }
}
