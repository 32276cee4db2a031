package app.attachment;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

/** An HTTPS connection made, and its answer. */
public class HttpsResponse {
    public final HttpsURLConnection connection;

    public HttpsResponse(HttpsURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Connects if needed and waits for the answer; a failed exchange throws IOException.
     */
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }
}
