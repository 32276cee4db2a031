package app.attachment;

import android.view.View;

/** "See more" on the catalog card opens the business's whole catalog. */
public class SeeMoreListener implements View.OnClickListener {
    public final CatalogMediaCardPresenter presenter;

    public SeeMoreListener(CatalogMediaCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The card's jid is read at tap time, not when the listener is made.
        presenter.linkLauncher.openCatalog(view.getContext(), presenter.catalogMediaCard.jid);
    }
}
