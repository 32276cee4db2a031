package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class SslFactoryProvider {
    public static javax.net.ssl.SSLSocketFactory getSocketFactory() { throw new UnsupportedOperationException("skeleton"); }
}
