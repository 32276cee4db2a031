package app.attachment;

/**
 * Stand-in for the network data source that streams a video while it downloads, which no served
 * package provides here: opening it reports the stream ready, or an error while offline.
 */
public class VideoDataSource {
    public StreamingCallback callback;
    public boolean online = true;

    public void open() {
        if (online) {
            callback.onReady();
        } else {
            callback.onError();
        }
    }
}
