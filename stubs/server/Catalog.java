package server;

import java.util.ArrayList;
import java.util.List;

import app.attachment.Product;
import app.attachment.ProductCollection;

/** What the server stand-in holds for one business's catalog. */
public final class Catalog {
    public boolean visible = true;
    public final List<Product> products = new ArrayList<>();
    public final List<ProductCollection> collections = new ArrayList<>();
}
