package app.attachment;

/** A Callback handed a result through onResult. */
public interface ResultCallback extends Callback {
}
