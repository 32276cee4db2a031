package app.attachment;

import android.content.Context;

import app.SettingsStore;

/** Stand-in (with VideoDataSource) for the streaming session of one incoming video: it knows the message and its parameters. */
public class StreamingSource extends VideoDataSource {
    public final VideoMessage message;
    public final StreamingParams params;

    public StreamingSource(Context appContext, ContactStore contactStore, MediaRenderer renderer, ContactNames contactNames, MediaStateManager captionState, ListenerHolder listenerHolder,
            MediaPosition position, MediaVisibility visibility, SettingsStore mediaSettings, ActivityHost host, VideoMessage message, StreamingParams params) {
        this.message = message;
        this.params = params;
    }
}
