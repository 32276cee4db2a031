package app.attachment;

/** Syncs the device's chats with the app's other devices. */
public class SyncManager {
}
