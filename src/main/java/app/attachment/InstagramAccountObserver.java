/*
 * Applies an Instagram account update to the presenter's shared ConnectedAccountsState, mirroring
 * the Facebook observer with the two accounts swapped. A non-null account becomes a connected row
 * titled by username and hides the top banner. A null account swaps in the disconnected row and
 * shows the banner only when Facebook is also disconnected. The footer then takes the opposite of
 * the banner, and the state is written back.
 */
package app.attachment;

import android.graphics.drawable.Drawable;

import com.Business3.R;

public final class InstagramAccountObserver implements Callback {

    public final ConnectedAccountsPresenter presenter;

    public InstagramAccountObserver(ConnectedAccountsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        InstagramAccount instagramAccount = (InstagramAccount) object;
        ObservableValue liveState = presenter.state;
        ConnectedAccountsState connectedAccountsState = (ConnectedAccountsState) liveState.getValue();
        // Updates that arrive before any state exists are ignored.
        if (connectedAccountsState == null) {
            return;
        }
        if (instagramAccount != null) {
            connectedAccountsState.showTopBanner = false;
            Drawable picture = presenter.decodeDrawable(instagramAccount.pictureBytes);
            String title = instagramAccount.username;
            String subtitle = presenter.context.getString(
                    R.string.settings_connected_accounts_instagram_connected_section_sub_title);
            String pictureUrl = instagramAccount.pictureUrl;
            connectedAccountsState.instagram = new ConnectedAccountRow(
                    picture,
                    R.color.connected_accounts_instagram_icon,
                    R.drawable.ic_connected_account_instagram_badge,
                    title,
                    subtitle,
                    null,
                    null,
                    R.drawable.chevron,
                    true,
                    pictureUrl);
        } else {
            connectedAccountsState.instagram = presenter.disconnectedInstagramRow();
            // The banner is shown only when Facebook is not connected either.
            connectedAccountsState.showTopBanner = !connectedAccountsState.facebook.isConnected;
        }
        connectedAccountsState.showFooter = !connectedAccountsState.showTopBanner;
        // The state object mutated above is stored back on the same holder.
        liveState.setValue(connectedAccountsState);
    }
}
