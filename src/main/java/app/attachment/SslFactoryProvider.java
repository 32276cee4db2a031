package app.attachment;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** The TLS sockets the probes connect with; the system's trust unless set otherwise. */
public final class SslFactoryProvider {
    /**
     * A value assigned here is what every later call of getSocketFactory returns.
     */
    public static SSLSocketFactory socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

    public static SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
