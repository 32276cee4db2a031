package app.attachment;

/** The listeners the availability timeout tells. */
public class WorkerHolder {
    /**
     * Created with the holder and final, so all who use this holder share one registry.
     */
    public final ListenerRegistry registry = new ListenerRegistry();
}
