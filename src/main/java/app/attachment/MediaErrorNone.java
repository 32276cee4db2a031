package app.attachment;

/** A media load's error handler that does nothing: the view keeps what it shows. */
public final class MediaErrorNone implements Callback {
    /**
     * One shared instance is enough, as it holds no state.
     */
    public static final MediaErrorNone INSTANCE = new MediaErrorNone();
}
