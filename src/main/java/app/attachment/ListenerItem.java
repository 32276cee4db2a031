package app.attachment;

/** A listener in the worker registry; alarm listeners are the kind the availability timeout tells. */
public interface ListenerItem {
}
