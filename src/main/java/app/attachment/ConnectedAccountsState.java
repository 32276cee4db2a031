package app.attachment;

/** What the connected accounts screen shows. */
public class ConnectedAccountsState {
    /**
     * ConnectedAccountsPresenter.start begins with both rows disconnected, the top banner shown
     * and no footer.
     */
    public ConnectedAccountRow facebook;
    public ConnectedAccountRow instagram;
    public boolean showTopBanner;
    public boolean showFooter;

    public ConnectedAccountsState(ConnectedAccountRow facebook, ConnectedAccountRow instagram, boolean showTopBanner, boolean showFooter) {
        this.facebook = facebook;
        this.instagram = instagram;
        this.showTopBanner = showTopBanner;
        this.showFooter = showFooter;
    }
}
