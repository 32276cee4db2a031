package app.attachment;

/** When the user last touched or typed on a screen (BaseActivity). */
public class LastEventTime {
    /**
     * Static, so one value is shared by every screen in the process.
     */
    public static long timestamp;
}
