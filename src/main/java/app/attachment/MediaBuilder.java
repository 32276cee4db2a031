package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaBuilder {
    public MessageFactory messageFactory;
    public ExecutorProvider executorProvider;
}
