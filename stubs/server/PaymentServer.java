package server;

import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.attachment.Clock;
import app.attachment.FingerprintSignatureGenerator;
import app.attachment.PaymentAmount;
import app.attachment.PaymentTransactionInfo;

/**
 * Stand-in for the app's payment server, outside this code: holds transactions, payment methods
 * and payouts, and confirms fingerprint-signed payments, from what a test or the start command put
 * there and what earlier requests stored.
 */
public final class PaymentServer {
    public static final int OK = 200;
    public static final int LOCKED_OUT = 1441;
    public static final int VERIFICATION_FAILED = 454;
    public static final int RECEIVER_CANNOT_RECEIVE = 2826;
    // stamps on the device's clock, as the app's
    final Clock clock = new Clock();

    /** Transactions by id; held objects are never changed, a change replaces them. */
    public final Map<String, PaymentTransactionInfo> transactions = new LinkedHashMap<>();
    /** Each account's cards, by jid. */
    public final Map<String, List<String>> cards = new HashMap<>();
    /** Each account's payout bank, by jid; verified ones are also in verifiedBanks. */
    public final Map<String, String> payoutBanks = new HashMap<>();
    public final Set<String> verifiedBanks = new HashSet<>();
    /** Each account's payouts to its bank, newest first. */
    public final Map<String, List<PaymentTransactionInfo>> payouts = new HashMap<>();
    /** The fingerprint key each payer enrolled, by payer id. */
    public final Map<String, PublicKey> fingerprintKeys = new HashMap<>();
    /** Payers locked out after too many tries: when the lockout ends, in seconds. */
    public final Map<String, Long> lockoutEnds = new HashMap<>();
    /** The jids that can receive payments. */
    public final Set<String> receivers = new HashSet<>();
    public int nextId = 1;

    /** A payment's answer: OK with the new transaction's id, or an error code. */
    public static final class Answer {
        public final int code;
        public final String transactionId;
        public final long retryAfterSeconds;
        public final String reason;

        Answer(int code, String transactionId, long retryAfterSeconds, String reason) {
            this.code = code;
            this.transactionId = transactionId;
            this.retryAfterSeconds = retryAfterSeconds;
            this.reason = reason;
        }
    }

    /** The account's transactions, newest first. */
    public List<PaymentTransactionInfo> getTransactions(String jid) {
        List<PaymentTransactionInfo> list = new ArrayList<>();
        for (PaymentTransactionInfo info : transactions.values()) {
            if (jid.equals(info.senderJid) || jid.equals(info.receiverJid)) {
                list.add(0, info);
            }
        }
        return list;
    }

    public PaymentTransactionInfo getTransaction(String id) {
        return transactions.get(id);
    }

    public List<String> getCards(String jid) {
        List<String> held = cards.get(jid);
        return held == null ? new ArrayList<>() : new ArrayList<>(held);
    }

    public String getPayoutBank(String jid) {
        return payoutBanks.get(jid);
    }

    public boolean isBankVerified(String jid) {
        return verifiedBanks.contains(jid);
    }

    public List<PaymentTransactionInfo> getPayouts(String jid) {
        List<PaymentTransactionInfo> held = payouts.get(jid);
        return held == null ? new ArrayList<>() : new ArrayList<>(held);
    }

    /** The payer accepts a payment request: it becomes a complete payment; null if there is none. */
    public PaymentTransactionInfo acceptRequest(String payerJid, String id) {
        PaymentTransactionInfo held = transactions.get(id);
        if (held == null || held.status != PaymentTransactionInfo.STATUS_REQUESTED || !held.senderJid.equals(payerJid)) {
            return null;
        }
        PaymentTransactionInfo paid = new PaymentTransactionInfo(id, held.senderJid, held.receiverJid, held.amount, held.note, PaymentTransactionInfo.STATUS_COMPLETE, clock.currentTimeMillis());
        transactions.put(id, paid);
        return paid;
    }

    /** A payment confirmed by fingerprint: the signature must be over the payer's challenge at signedAt. */
    public Answer pay(String payerId, String receiverJid, PaymentAmount amount, String note, long signedAt, byte[] signature) {
        long now = clock.currentTimeMillis() / 1000;
        Long lockoutEnd = lockoutEnds.get(payerId);
        if (lockoutEnd != null && lockoutEnd > now) {
            return new Answer(LOCKED_OUT, null, lockoutEnd - now, null);
        }
        if (!verify(fingerprintKeys.get(payerId), FingerprintSignatureGenerator.generate(payerId, signedAt), signature)) {
            return new Answer(VERIFICATION_FAILED, null, 0, "invalid_signature");
        }
        if (!receivers.contains(receiverJid)) {
            return new Answer(RECEIVER_CANNOT_RECEIVE, null, 0, null);
        }
        String id = "txn-" + nextId++;
        transactions.put(id, new PaymentTransactionInfo(id, payerId, receiverJid, amount, note, PaymentTransactionInfo.STATUS_COMPLETE, now * 1000));
        return new Answer(OK, id, 0, null);
    }

    static boolean verify(PublicKey key, byte[] challenge, byte[] signature) {
        if (key == null || signature == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(challenge);
            return verifier.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }
}
