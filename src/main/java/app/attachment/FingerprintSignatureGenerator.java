package app.attachment;

import java.nio.charset.StandardCharsets;

/** The challenge a payment's fingerprint key signs: who pays, when, and from which account. */
public final class FingerprintSignatureGenerator {
    public static byte[] generate(String payerId, long seconds) {
        // The fields are joined with "|". Payer "p1" at 42 seconds gives "p1|42" in UTF-8.
        return (payerId + "|" + seconds).getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] generate(String payerId, long seconds, String accountId) {
        // The account goes last, for example "p1|42|a9".
        return (payerId + "|" + seconds + "|" + accountId).getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] generate(long seconds) {
        // The seconds alone, for example "42".
        return String.valueOf(seconds).getBytes(StandardCharsets.UTF_8);
    }
}
