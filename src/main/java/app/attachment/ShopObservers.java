package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The catalog cards (their presenters) to tell when a business's catalog has loaded. */
public class ShopObservers {
    /** Iterated over a copy, so a card may unregister while being told. */
    public final List<Object> listeners = new ArrayList<Object>() {
        @Override
        public Iterator<Object> iterator() {
            return new ListenerIterator(new ArrayList<>(this));
        }
    };

    public void register(Object listener) {
        listeners.add(listener);
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void notifyCatalogChanged(UserJid jid) {
        ThreadUtils.checkMainThread();
        for (Object listener : listeners) {
            CatalogMediaCardPresenter presenter = (CatalogMediaCardPresenter) listener;
            if (ContactUtils.isSameContact(presenter.catalogMediaCard.jid, jid)) {
                presenter.catalogMediaCard.showCatalog();
            }
        }
    }
}
