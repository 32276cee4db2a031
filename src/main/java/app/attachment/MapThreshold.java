package app.attachment;

/** How close on screen (px) two people's markers may be before they are drawn as one; the clock that ages locations. */
public class MapThreshold {
    public final LocationClock clock;
    /**
     * Horizontal and vertical distances are kept apart, both in screen pixels.
     */
    public final float xThreshold;
    public final float yThreshold;

    public MapThreshold(LocationClock clock, float xThreshold, float yThreshold) {
        this.clock = clock;
        this.xThreshold = xThreshold;
        this.yThreshold = yThreshold;
    }
}
