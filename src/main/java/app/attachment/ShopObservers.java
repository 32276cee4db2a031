package app.attachment;

import com.lanvedor.jid.UserJid;

/** The catalog cards (their presenters) to tell when a business's catalog has loaded. */
public class ShopObservers extends ListenerRegistry {
    /**
     * Must run on the main thread, or checkMainThread throws. Every registered listener must be a
     * CatalogMediaCardPresenter, or the cast throws.
     */
    public void notifyCatalogChanged(UserJid jid) {
        ThreadUtils.checkMainThread();
        for (Object listener : listeners) {
            CatalogMediaCardPresenter presenter = (CatalogMediaCardPresenter) listener;
            // Only the cards showing this business redraw.
            if (ContactUtils.isSameContact(presenter.catalogMediaCard.jid, jid)) {
                presenter.catalogMediaCard.showCatalog();
            }
        }
    }
}
