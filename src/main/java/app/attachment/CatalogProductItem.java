package app.attachment;

/** A product's thumbnail on the catalog card. */
public class CatalogProductItem implements ProductItem {
    public final CatalogMediaCardPresenter presenter;
    public final Product product;

    public CatalogProductItem(CatalogMediaCardPresenter presenter, Product product) {
        this.presenter = presenter;
        this.product = product;
    }

    /**
     * The name is read from the product on each call.
     */
    @Override
    public CharSequence getLabel() {
        return product.name;
    }
}
