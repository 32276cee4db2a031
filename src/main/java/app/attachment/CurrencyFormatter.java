package app.attachment;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

/** Formats amounts of one currency. */
public class CurrencyFormatter {
    public final String currencyCode;

    public CurrencyFormatter(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String format(WhatsAppLocale locale, BigDecimal amount, boolean withSymbol) {
        NumberFormat format = withSymbol ? NumberFormat.getCurrencyInstance(locale.getLocale()) : NumberFormat.getNumberInstance(locale.getLocale());
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(amount);
    }
}
