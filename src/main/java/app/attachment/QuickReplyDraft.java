package app.attachment;

import java.util.List;

/** A quick reply: "/shortcut" stands for the message and/or media; keywords help find it. */
public class QuickReplyDraft {
    public final String id;
    public final String shortcut;
    public final String message;
    public final List<String> attributes;
    public final int sortOrder;
    /**
     * null means no media. The store keeps this apart from an empty list.
     */
    public final List<QuickReplyMedia> media;

    /**
     * The lists are raw types. Callers must pass Strings and QuickReplyMedia, because nothing
     * checks the elements.
     */
    public QuickReplyDraft(String id, String shortcut, String message, List attributes, int sortOrder, List media) {
        this.id = id;
        this.shortcut = shortcut;
        this.message = message;
        this.attributes = attributes;
        this.sortOrder = sortOrder;
        this.media = media;
    }
}
