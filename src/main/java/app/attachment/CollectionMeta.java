package app.attachment;

/** A collection's review state: 0 approved, anything else keeps it from customers. */
public class CollectionMeta {
    /**
     * Compared only with 0; any other value counts as not approved.
     */
    public int state;
}
