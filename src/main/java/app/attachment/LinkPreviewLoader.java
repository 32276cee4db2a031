package app.attachment;

import android.content.Context;
import android.util.Patterns;
import android.widget.TextView;
import java.util.List;
import java.util.regex.Matcher;

/** The preview of one link of a message: what the message carries, else what the server knows of the page. */
public class LinkPreviewLoader {
    public final Context context;
    public final ContactCache contactCache;
    public final WhatsAppLocale locale;
    public final LinkPreviewFetcher linkPreviewFetcher;
    public final int linkIndex;
    public final MediaMessage message;
    public final TextView textView;
    public final List<String> searchTerms;
    public LinkPreviewJob job;

    public LinkPreviewLoader(Context context, ContactCache contactCache, WhatsAppLocale locale, LinkPreviewFetcher linkPreviewFetcher, int linkIndex, MediaMessage message, TextView textView, List<String> searchTerms) {
        this.context = context;
        this.contactCache = contactCache;
        this.locale = locale;
        this.linkPreviewFetcher = linkPreviewFetcher;
        this.linkIndex = linkIndex;
        this.message = message;
        this.textView = textView;
        this.searchTerms = searchTerms;
    }

    public LinkPreviewMessage load() {
        // Links are counted in the message text in order; linkIndex 2 means the third match.
        Matcher m = Patterns.WEB_URL.matcher(message.getText());
        // linkIndex must be below the number of links: group throws IllegalStateException once
        // find has matched nothing.
        for (int i = 0; i < linkIndex; i++) {
            m.find();
        }
        m.find();
        LinkPreviewMessage preview = new LinkPreviewMessage();
        preview.url = m.group();
        // Only the first link may use what the message itself carries, and only when it has a
        // title; otherwise the server is asked.
        if (linkIndex == 0 && message instanceof LinkPreviewMessage && ((LinkPreviewMessage) message).title != null) {
            preview.title = ((LinkPreviewMessage) message).title;
            preview.description = ((LinkPreviewMessage) message).description;
            return preview;
        }
        String[] page = linkPreviewFetcher.fetchPreview(preview.url);
        // No answer leaves title and description null; the row then shows the URL.
        if (page != null) {
            // The fetched array holds the title first, then the description.
            preview.title = page[0];
            preview.description = page[1];
        }
        return preview;
    }
}
