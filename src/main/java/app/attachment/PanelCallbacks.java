package app.attachment;

/** A viewer's host that follows its drag-to-dismiss panel. */
public interface PanelCallbacks {
    void onPanelExpandedCallback();

    /**
     * No slide offset is passed with this call.
     */
    void onPanelSlideCallback();
}
