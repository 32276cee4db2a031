package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvedor.jid.UserJid;

import java.util.List;
import java.util.regex.Pattern;

/** A country's payments: the screens, formatters and stores the app asks for. */
public interface PaymentsExtension {
    ContactInfoCountryData getContactInfoCountryData();
    Intent createReferralIntent(boolean supportsUpi, Context context, String source);
    int getAppNameResource();
    PaymentsAnalytics getPaymentsAnalytics();
    PaymentsBridge getPaymentsBridge();
    Class getPaymentsHelpActivity();
    Class getPaymentsLinkActivity();
    Class getPaymentsNoticeActivity();
    PaymentsTheme getPaymentsTheme();
    Class getPaymentsWebActivity();
    boolean isPaymentsEligible();
    boolean isPaymentsRestricted();
    Class getPaymentsOnboardingFlowActivity();
    PaymentsRegistry getPaymentsRegistry();
    /**
     * Both lists are raw, so callers must cast the elements themselves.
     */
    List getTransactionActions(MessageKey messageKey, PaymentTransactionInfo paymentTransactionInfo);
    List getTransactionNotices(MessageKey messageKey, PaymentTransactionInfo paymentTransactionInfo);
    boolean isPaymentsSetUp();
    Pattern getPaymentIdPattern();
    /**
     * The number of decimal places for the given currency code.
     */
    int getCurrencyDecimals(String currencyCode);
    /**
     * The adapters show only the result's text, both for a transaction amount and for each payout.
     */
    FormattedPaymentAmount formatPaymentAmount(PaymentAmount amount);
    PaymentsBackground createPaymentsBackground(AbProps abProperties, WhatsAppLocale waLocale, PaymentBackgroundRepository repo);
    PaymentsFlow getPaymentsFlow();
    PaymentsCrypto getPaymentsCrypto();
    PaymentsCurrencyFormatter getPaymentsCurrencyFormatter();
    PaymentsFormatter getPaymentsFormatter();
    String getPaymentsProviderName();
    PaymentsSession createPaymentsSession(AppContextHolder waContext, PaymentSharedPrefs paymentSharedPrefs);
    PaymentsNotifier getPaymentsNotifier();
    int getDefaultPaymentIdNameResource();
    PaymentMethodRegistry getPaymentsMethodRegistry();
    ContactPaymentInfo getContactPaymentInfo(UserJid contact, ContactInfoCountryData contactInfoCountryData);
    Class getPaymentsAddActivity();
    Class getPaymentsContactActivity();
    Class getPaymentsPinActivity();
    String getName();
    boolean isPaymentsBlocked();
    boolean isPaymentsFilterMatched(PaymentsFilter filter);
    void showPaymentsDialog(Context context, DialogToast dialogToast, PaymentTransactionInfo paymentTransactionInfo);
    TransactionLogger getPaymentsTransactionLogger();
    Class getSendMoneyActivity();
    /**
     * Returns a colour resource id, not a colour. The status row resolves it with Context.getColor
     * and uses it for both the label and the icon.
     */
    int getStatusColorResource(PaymentTransactionInfo paymentTransactionInfo);
    /**
     * The text of the details screen's status row. It is given the whole transaction, not just its
     * status code.
     */
    String getStatusLabel(PaymentTransactionInfo paymentTransactionInfo);
    PaymentsAccountManager getPaymentsAccountManager();
    PaymentsConfig getPaymentsConfig();
    PaymentsCountryProvider getPaymentsCountryProvider();
    PaymentsHelper getPaymentsHelper();
    PaymentsNetworkClient getPaymentsNetwork();
    PaymentsSettingsProvider getPaymentsSettings();
    PaymentsStore getPaymentsStore();
    PaymentsTaskRunner getPaymentsTaskRunner();
    PaymentsValidator getPaymentsValidator();
    int getPaymentsVersion();
    /**
     * The result screen is chosen from the extras of the starting intent.
     */
    Class getPaymentsResultActivity(Bundle intentExtras);
    Class getTransactionDetailsActivity();
    Class getOnboardingActivity();
    void setCountryConfig(CountryConfig serverProps);
    boolean isPaymentsEnabledForRegion();
}
