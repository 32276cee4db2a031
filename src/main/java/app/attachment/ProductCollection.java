package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** A named group of a catalog's products. */
public class ProductCollection {
    public final String id;
    public String name;
    /**
     * The collection's products, in order. The list starts empty and is filled after construction.
     */
    public final List<Product> products = new ArrayList<>();
    public final CollectionMeta meta = new CollectionMeta();

    public ProductCollection(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
