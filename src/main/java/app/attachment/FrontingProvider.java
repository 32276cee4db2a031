package app.attachment;

import java.util.AbstractMap;
import java.util.Map;

/** A domain-fronting provider: its URL template ({PATH}, {QS}) reaches the app's server under the Host header. */
public class FrontingProvider {
    public final String name;
    public final String urlTemplate;
    public final String host;
    public final Map.Entry<String, String> userAgent;

    public FrontingProvider(String name, String urlTemplate, String host, String userAgent) {
        this.name = name;
        this.urlTemplate = urlTemplate;
        this.host = host;
        // Stored as a ready header pair, so callers can add it without spelling out the header
        // name.
        this.userAgent = new AbstractMap.SimpleImmutableEntry<>("User-Agent", userAgent);
    }
}
