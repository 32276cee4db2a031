package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MessageFactory {
    public MessageReference createReference(int type, String id) { throw new UnsupportedOperationException("skeleton"); }
}
