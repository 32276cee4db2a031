package app.attachment;

/** A stream's session reports to its player: ready plays it, an error shows the retry frame. */
public class StreamingCallback {
    public final VideoPlayerHolder holder;

    public StreamingCallback(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    public void onReady() {
        holder.streamReady = true;
        holder.start();
    }

    public void onError() {
        // With no listener, an error shows nothing.
        if (holder.listener != null) {
            holder.listener.onError(holder);
        }
    }
}
