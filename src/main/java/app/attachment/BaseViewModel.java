package app.attachment;

/** A screen's state that outlives its views; clear() releases what it holds. */
public abstract class BaseViewModel {
    /**
     * Does nothing here; subclasses that hold resources override it.
     */
    public void clear() {
    }
}
