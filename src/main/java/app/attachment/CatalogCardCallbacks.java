package app.attachment;

import com.lanvedor.jid.UserJid;

/** What a catalog card asks of its presenter. */
public interface CatalogCardCallbacks {
    void onStart();

    void onDetach();

    void fetchCatalog(UserJid jid, int thumbSize);

    int getCatalogProductCount(UserJid jid);

    ProductItem createProductItem(UserJid jid, Product product);

    boolean hasCatalog(UserJid jid);

    void bindCard(UserJid jid);

    void updateCollections(UserJid jid);

    boolean shouldHideCard();
}
