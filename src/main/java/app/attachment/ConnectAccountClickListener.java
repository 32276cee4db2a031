package app.attachment;

import android.content.Intent;
import android.view.View;

import com.lanvedor.connectedaccounts.ConnectAccountDialogFragment;
import com.lanvedor.connectedaccounts.ConnectedAccountsActivity;
import com.lanvedor.connectedaccounts.ig.InstagramLinkedAccountActivity;

/** The Instagram row: opens the linked account, or offers to connect one. */
public class ConnectAccountClickListener implements View.OnClickListener {
    public final ConnectedAccountsActivity activity;
    /**
     * Fixed when the listener is made, so a change of state needs a new listener.
     */
    public final boolean connected;

    public ConnectAccountClickListener(ConnectedAccountsActivity activity, boolean connected) {
        this.activity = activity;
        this.connected = connected;
    }

    @Override
    public void onClick(View view) {
        if (connected) {
            activity.startActivity(new Intent(activity, InstagramLinkedAccountActivity.class));
        } else {
            // The tag lets the fragment manager find this dialog again.
            ConnectAccountDialogFragment.newInstance(false).show(activity.getSupportFragmentManager(), "tag_connect_instagram_account_dialog");
        }
    }
}
