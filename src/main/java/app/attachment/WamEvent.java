package app.attachment;

/** A name-change usage event: its state and, when known, its result. */
public class WamEvent {
    public int state;
    /**
     * Stays null until the result is known, and the log then shows "null".
     */
    public Integer result;
}
