package app.attachment;

import android.content.Context;

import app.SettingsStore;

/** Stand-in (with VideoDataSource) for the streaming session of one incoming video. */
public class StreamingSource extends VideoDataSource {
    public StreamingSource(Context appContext, GlobalUi globalUi, UserActions renderer, ContactNames contactNames, TranscodeQueues captionState, FileChangeListeners fileChangeListeners,
            MediaDownloadManager position, ConnectivityStateProvider visibility, SettingsStore mediaSettings, ActivityHost host, VideoMessage message, StreamingParams params) {
    }
}
