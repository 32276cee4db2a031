/*
 * Renders a ConnectedAccountsState onto the connected-accounts screen each time accept is called.
 * It shows or hides the top banner, the connect-more container and the footer, then decides which
 * account row sits on top. It binds both rows through the activity and attaches fresh click
 * listeners. When the banner is hidden, it dismisses any connect dialog still attached under its
 * fragment tag. The state arrives as a plain Object and is cast, so a value of another type fails
 * with ClassCastException.
 */
package app.attachment;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.Business3.R;
import com.lanvedor.connectedaccounts.ConnectedAccountsActivity;
import com.lanvedor.util.ViewOnClickCListenerShape10S0100000_I1;

public final class ConnectedAccountsObserver implements Callback {
    public final ConnectedAccountsActivity activity;

    public ConnectedAccountsObserver(ConnectedAccountsActivity connectedAccountsActivity) {
        this.activity = connectedAccountsActivity;
    }

    @Override
    public final void accept(Object obj) {
        int facebookRowId;
        int instagramRowId;
        ConnectedAccountsActivity connectedAccountsActivity = this.activity;
        ConnectedAccountsState connectedAccountsState = (ConnectedAccountsState) obj;
        connectedAccountsActivity.findViewById(R.id.connected_accounts_top_banner).setVisibility(connectedAccountsState.showTopBanner ? View.VISIBLE : View.GONE);
        if (!connectedAccountsState.showTopBanner) {
            // Close connect dialogs that may still be showing
            DialogFragment facebookDialog = (DialogFragment) connectedAccountsActivity.getSupportFragmentManager()
                    .findFragmentByTag("tag_connect_facebook_account_dialog");
            // findFragmentByTag returns null when no fragment with that tag is attached, so the
            // dismiss runs only for a dialog that is actually present.
            if (facebookDialog != null) {
                facebookDialog.dismiss();
            }
            DialogFragment instagramDialog = (DialogFragment) connectedAccountsActivity.getSupportFragmentManager()
                    .findFragmentByTag("tag_connect_instagram_account_dialog");
            if (instagramDialog != null) {
                instagramDialog.dismiss();
            }
        }
        boolean showConnectMore = false;
        // The XOR makes connect-more visible only when the banner is hidden and exactly one
        // account is connected. For example, Facebook connected and Instagram not gives true,
        // while both connected gives false.
        if (!connectedAccountsState.showTopBanner &&
                connectedAccountsState.facebook.isConnected ^ connectedAccountsState.instagram.isConnected) {
            showConnectMore = true;
        }
        connectedAccountsActivity.findViewById(R.id.connect_more_container).setVisibility(showConnectMore ? View.VISIBLE : View.GONE);
        // Instagram moves to the top row only when it is connected and Facebook is not, so a lone
        // connected account is listed first. Every other combination keeps Facebook on top.
        if (connectedAccountsState.instagram.isConnected &&
                !connectedAccountsState.facebook.isConnected) {
            facebookRowId = R.id.connected_accounts_bottom;
            instagramRowId = R.id.connected_accounts_top;
        } else {
            facebookRowId = R.id.connected_accounts_top;
            instagramRowId = R.id.connected_accounts_bottom;
        }
        connectedAccountsActivity.bindAccountRow(facebookRowId, connectedAccountsState.facebook);
        boolean facebookConnected = connectedAccountsState.facebook.isConnected;
        // Listeners are replaced on every accept, so each one carries the connected flag read from
        // this state rather than from an earlier one.
        connectedAccountsActivity.findViewById(facebookRowId).setOnClickListener(new ViewOnClickCListenerShape10S0100000_I1(new ManageAccountClickListener(connectedAccountsActivity, facebookConnected), 16));
        connectedAccountsActivity.bindAccountRow(instagramRowId, connectedAccountsState.instagram);
        boolean instagramConnected = connectedAccountsState.instagram.isConnected;
        // The Instagram row gets a ConnectAccountClickListener, a different listener type from the
        // one on the Facebook row.
        connectedAccountsActivity.findViewById(instagramRowId).setOnClickListener(new ViewOnClickCListenerShape10S0100000_I1(new ConnectAccountClickListener(connectedAccountsActivity, instagramConnected), 16));
        connectedAccountsActivity.findViewById(R.id.connected_accounts_footer).setVisibility(connectedAccountsState.showFooter ? View.VISIBLE : View.GONE);
    }
}
