package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class HttpsResponse {
    public final javax.net.ssl.HttpsURLConnection connection;
    public HttpsResponse(javax.net.ssl.HttpsURLConnection connection) { this.connection = connection; }
    public int getResponseCode() throws java.io.IOException { throw new UnsupportedOperationException("skeleton"); }
}
