package app.attachment;

/** An amount of money in a currency's smallest unit (cents). */
public class PaymentAmount {
    /**
     * For example, 12.50 in a two-decimal currency is stored as 1250.
     */
    public final long cents;
    public final String currency;

    public PaymentAmount(long cents, String currency) {
        this.cents = cents;
        this.currency = currency;
    }
}
