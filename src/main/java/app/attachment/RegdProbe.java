package app.attachment;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/** Connects to the registration server's direct endpoint (a setting). */
public class RegdProbe {
    public final URL url;

    public RegdProbe(URL url) {
        this.url = url;
    }

    /** Throws when the endpoint can't be reached; the open connection is kept under ProbeConstants.REGD for the caller to close. */
    public void probe() throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        // Set before connect, since the socket is made when connect runs.
        connection.setSSLSocketFactory(SslFactoryProvider.getSocketFactory());
        connection.connect();
        // Stored only after connect succeeds, replacing any entry already under the key.
        ServiceLocator.objects.put(ProbeConstants.REGD, new HttpsResponse(connection));
    }
}
