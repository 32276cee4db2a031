package app.attachment;

/** Told when the block data the screens show changes. */
public interface BlockChangeListener extends Callback {
}
