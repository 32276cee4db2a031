package app;

/** Hears that a selection changed. */
public interface SelectionTitleListener {
    /**
     * Called once per change, after the selection already reflects it.
     */
    void onSelectionChanged();
}
