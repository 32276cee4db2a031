package app.attachment;

/** An audio message sent in a chat. */
public class MediaAudioItem extends MediaMessage {
}
