package app.attachment;

import android.content.Context;

import app.SettingsStore;

/** Stand-in (with VideoDataSource) for the streaming session of one incoming video. */
public class StreamingSource extends VideoDataSource {
    public StreamingSource(Context appContext, ContactStore contactStore, MediaRenderer renderer, ContactNames contactNames, MediaStateManager captionState, ListenerHolder listenerHolder,
            MediaPosition position, MediaVisibility visibility, SettingsStore mediaSettings, ActivityHost host, VideoMessage message, StreamingParams params) {
    }
}
