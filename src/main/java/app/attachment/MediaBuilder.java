package app.attachment;

/** Builds outgoing media messages: their keys, and the workers their uploads start on. */
public class MediaBuilder {
    /**
     * Message keys come from messageFactory and upload workers from executorProvider.
     */
    public final MessageFactory messageFactory;
    public final ExecutorProvider executorProvider;

    public MediaBuilder(MessageFactory messageFactory, ExecutorProvider executorProvider) {
        this.messageFactory = messageFactory;
        this.executorProvider = executorProvider;
    }
}
