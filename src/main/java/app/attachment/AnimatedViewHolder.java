package app.attachment;

/** A row holder that animates its view, so a recycled view must drop the animation. */
public interface AnimatedViewHolder {
}
