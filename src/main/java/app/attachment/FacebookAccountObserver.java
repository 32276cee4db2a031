/*
 * Applies a Facebook account update to the presenter's shared ConnectedAccountsState and writes
 * that state back to the presenter's holder. A non-null account becomes a connected row and hides
 * the top banner. A null account swaps in the disconnected row and shows the banner only when
 * Instagram is not connected either. The footer is then set to the opposite of the banner.
 */
package app.attachment;

import android.graphics.drawable.Drawable;

import com.Business3.R;

public final class FacebookAccountObserver implements Callback {

    public final ConnectedAccountsPresenter presenter;

    public FacebookAccountObserver(ConnectedAccountsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        FacebookAccount facebookAccount = (FacebookAccount) object;
        ObservableValue liveState = presenter.state;
        ConnectedAccountsState connectedAccountsState = (ConnectedAccountsState) liveState.getValue();
        // Before any state exists, the update is dropped.
        if (connectedAccountsState == null) {
            return;
        }
        if (facebookAccount != null) {
            connectedAccountsState.showTopBanner = false;
            Drawable picture = presenter.decodeDrawable(facebookAccount.pictureBytes);
            String title = facebookAccount.name;
            String subtitle = presenter.context.getString(
                    R.string.settings_connected_accounts_facebook_connected_section_sub_title);
            String pictureUrl = facebookAccount.pictureUrl;
            connectedAccountsState.facebook = new ConnectedAccountRow(
                    picture,
                    R.color.connected_accounts_facebook_icon,
                    R.drawable.ic_connected_account_facebook_badge,
                    title,
                    subtitle,
                    null,
                    null,
                    R.drawable.chevron,
                    true,
                    pictureUrl);
        } else {
            connectedAccountsState.facebook = presenter.disconnectedFacebookRow();
            // The banner returns only when neither account is connected.
            connectedAccountsState.showTopBanner = !connectedAccountsState.instagram.isConnected;
        }
        connectedAccountsState.showFooter = !connectedAccountsState.showTopBanner;
        // The same state object, mutated in place, is set back on the holder.
        liveState.setValue(connectedAccountsState);
    }
}
