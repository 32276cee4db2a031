package app.attachment;

/** A tap on a banner's call-to-action link. */
public interface ActionLinkClickListener {
    /**
     * Called on each tap of the link that BannerItem.createActionLink builds.
     */
    void onActionLinkClicked();
}
