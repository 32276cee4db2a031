/*
 * Implements PaymentsExtension as a pass-through: each method checks the one shared delegate field
 * and, when it is set, returns whatever the delegate returns. When the field is null, methods
 * return fixed fallbacks instead: null for objects, lists and activity classes, false for boolean
 * checks, a local string or color resource for display values, -1 or 0 for numbers, and a
 * DefaultPaymentsBackground built from the caller's arguments. Most methods read the field twice,
 * once to test and once to call, so the delegate is looked up again on every call. Callers can
 * therefore swap it or clear it at run time, and the next call uses the new value.
 */
package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Forwards every call to an optional delegate and falls back to defaults when none is set.
 */
public class DelegatingPaymentsExtension implements PaymentsExtension {

    /**
     * Public and non-final, so code outside this class may replace or clear it after construction.
     * Every method checks for null before use, so a null here turns the whole extension into its
     * fallback behaviour rather than failing.
     */
    public PaymentsExtension delegate;

    /**
     * The country configuration is only pushed when a delegate is passed in. If the delegate is
     * null here and set later through the field, it never receives serverProps unless
     * setCountryConfig is called again after the assignment.
     */
    public DelegatingPaymentsExtension(final CountryConfig serverProps, final PaymentsExtension paymentsExtension) {
        this.delegate = paymentsExtension;
        // Copied into a local so the null check and the call below use the same reference.
        PaymentsExtension delegate = this.delegate;
        if (delegate != null) {
            delegate.setCountryConfig(serverProps);
        }
    }

    @Override
    public ContactInfoCountryData getContactInfoCountryData() {
        // With no delegate, callers get null, not an empty object. So getContactInfoCountryData's
        // result must be null-checked before it is passed on, for example to
        // getContactPaymentInfo.
        return delegate != null ? delegate.getContactInfoCountryData() : null;
    }

    @Override
    public Intent createReferralIntent(final boolean supportsUpi, final Context context, final String source) {
        return delegate != null ? delegate.createReferralIntent(supportsUpi, context, source) : null;
    }

    @Override
    public int getAppNameResource() {
        // Falls back to a resource id from this app's own R class, so string lookups still resolve
        // when no delegate exists.
        return delegate != null ? delegate.getAppNameResource() : R.string.localized_app_name;
    }

    @Override
    public PaymentsAnalytics getPaymentsAnalytics() {
        return delegate != null ? delegate.getPaymentsAnalytics() : null;
    }

    @Override
    public PaymentsBridge getPaymentsBridge() {
        return delegate != null ? delegate.getPaymentsBridge() : null;
    }

    @Override
    public Class getPaymentsHelpActivity() {
        return delegate != null ? delegate.getPaymentsHelpActivity() : null;
    }

    @Override
    public Class getPaymentsLinkActivity() {
        return delegate != null ? delegate.getPaymentsLinkActivity() : null;
    }

    @Override
    public Class getPaymentsNoticeActivity() {
        return delegate != null ? delegate.getPaymentsNoticeActivity() : null;
    }

    @Override
    public PaymentsTheme getPaymentsTheme() {
        return delegate != null ? delegate.getPaymentsTheme() : null;
    }

    @Override
    public Class getPaymentsWebActivity() {
        return delegate != null ? delegate.getPaymentsWebActivity() : null;
    }

    @Override
    public boolean isPaymentsEligible() {
        // The && short-circuits, so the delegate is never called when it is null and the answer is
        // simply false. The same pattern gives false for isPaymentsSetUp, isPaymentsBlocked and
        // isPaymentsFilterMatched.
        return delegate != null && delegate.isPaymentsEligible();
    }

    @Override
    public boolean isPaymentsRestricted() {
        // The ternary with a false fallback gives the same result as the && form used by the other
        // boolean checks.
        return delegate != null ? delegate.isPaymentsRestricted() : false;
    }

    @Override
    public Class getPaymentsOnboardingFlowActivity() {
        return delegate != null ? delegate.getPaymentsOnboardingFlowActivity() : null;
    }

    @Override
    public PaymentsRegistry getPaymentsRegistry() {
        return delegate != null ? delegate.getPaymentsRegistry() : null;
    }

    @Override
    public List getTransactionActions(final MessageKey messageKey, final PaymentTransactionInfo paymentTransactionInfo) {
        // The fallback is null rather than an empty list, so callers iterating the result need
        // their own null check; the same holds for getTransactionNotices.
        return delegate != null ? delegate.getTransactionActions(messageKey, paymentTransactionInfo) : null;
    }

    @Override
    public List getTransactionNotices(final MessageKey messageKey, final PaymentTransactionInfo paymentTransactionInfo) {
        return delegate != null ? delegate.getTransactionNotices(messageKey, paymentTransactionInfo) : null;
    }

    @Override
    public boolean isPaymentsSetUp() {
        return delegate != null && delegate.isPaymentsSetUp();
    }

    @Override
    public Pattern getPaymentIdPattern() {
        return delegate != null ? delegate.getPaymentIdPattern() : null;
    }

    @Override
    public int getCurrencyDecimals(final String currencyCode) {
        // With no delegate the fallback is -1, which no real decimal count can equal, rather than
        // 0, which would read as a currency with no minor units. For example,
        // getCurrencyDecimals("USD") with a null delegate returns -1, not 2.
        return delegate != null ? delegate.getCurrencyDecimals(currencyCode) : -1;
    }

    @Override
    public FormattedPaymentAmount formatPaymentAmount(final PaymentAmount amount) {
        return delegate != null ? delegate.formatPaymentAmount(amount) : null;
    }

    @Override
    public PaymentsBackground createPaymentsBackground(final AbProps abProperties, final WhatsAppLocale waLocale, final PaymentBackgroundRepository repo) {
        // Unlike the other factory and getter methods, this one never returns null. Without a
        // delegate it builds a DefaultPaymentsBackground from the same three arguments, so callers
        // always get a usable background object.
        return delegate != null ? delegate.createPaymentsBackground(abProperties, waLocale, repo) : new DefaultPaymentsBackground(abProperties, waLocale, repo);
    }

    @Override
    public PaymentsFlow getPaymentsFlow() {
        return delegate != null ? delegate.getPaymentsFlow() : null;
    }

    @Override
    public PaymentsCrypto getPaymentsCrypto() {
        return delegate != null ? delegate.getPaymentsCrypto() : null;
    }

    @Override
    public PaymentsCurrencyFormatter getPaymentsCurrencyFormatter() {
        return delegate != null ? delegate.getPaymentsCurrencyFormatter() : null;
    }

    @Override
    public PaymentsFormatter getPaymentsFormatter() {
        return delegate != null ? delegate.getPaymentsFormatter() : null;
    }

    @Override
    public String getPaymentsProviderName() {
        return delegate != null ? delegate.getPaymentsProviderName() : null;
    }

    @Override
    public PaymentsSession createPaymentsSession(final AppContextHolder waContext, final PaymentSharedPrefs paymentSharedPrefs) {
        // Returns null when there is no delegate, so no session is created. The waContext and
        // paymentSharedPrefs arguments are then ignored.
        return delegate != null ? delegate.createPaymentsSession(waContext, paymentSharedPrefs) : null;
    }

    @Override
    public PaymentsNotifier getPaymentsNotifier() {
        return delegate != null ? delegate.getPaymentsNotifier() : null;
    }

    @Override
    public int getDefaultPaymentIdNameResource() {
        // Like getAppNameResource, this falls back to a local string resource, so code that shows
        // a payment-ID label always has a valid resource id.
        return delegate != null ? delegate.getDefaultPaymentIdNameResource() : R.string.default_payment_id_name;
    }

    @Override
    public PaymentMethodRegistry getPaymentsMethodRegistry() {
        return delegate != null ? delegate.getPaymentsMethodRegistry() : null;
    }

    @Override
    public ContactPaymentInfo getContactPaymentInfo(final UserJid contact, final ContactInfoCountryData contactInfoCountryData) {
        return delegate != null ? delegate.getContactPaymentInfo(contact, contactInfoCountryData) : null;
    }

    @Override
    public Class getPaymentsAddActivity() {
        return delegate != null ? delegate.getPaymentsAddActivity() : null;
    }

    @Override
    public Class getPaymentsContactActivity() {
        return delegate != null ? delegate.getPaymentsContactActivity() : null;
    }

    @Override
    public Class getPaymentsPinActivity() {
        return delegate != null ? delegate.getPaymentsPinActivity() : null;
    }

    @Override
    public String getName() {
        // A null name here means no delegate is present; a delegate may still return its own
        // value, including null.
        return delegate != null ? delegate.getName() : null;
    }

    @Override
    public boolean isPaymentsBlocked() {
        return delegate != null && delegate.isPaymentsBlocked();
    }

    @Override
    public boolean isPaymentsFilterMatched(final PaymentsFilter filter) {
        return delegate != null && delegate.isPaymentsFilterMatched(filter);
    }

    @Override
    public void showPaymentsDialog(final Context context, final DialogToast dialogToast, final PaymentTransactionInfo paymentTransactionInfo) {
        // Reads the field once into a local, so the check and the call cannot see different
        // objects if the field is reassigned between them. With no delegate the dialog request is
        // dropped silently and nothing is shown.
        PaymentsExtension delegate = this.delegate;
        if (delegate != null) {
            delegate.showPaymentsDialog(context, dialogToast, paymentTransactionInfo);
        }
    }

    @Override
    public TransactionLogger getPaymentsTransactionLogger() {
        return delegate != null ? delegate.getPaymentsTransactionLogger() : null;
    }

    @Override
    public Class getSendMoneyActivity() {
        return delegate != null ? delegate.getSendMoneyActivity() : null;
    }

    // Without a delegate, status styling falls back to gray and an empty label.
    @Override
    public int getStatusColorResource(final PaymentTransactionInfo paymentTransactionInfo) {
        return delegate != null ? delegate.getStatusColorResource(paymentTransactionInfo) : R.color.payments_status_gray;
    }

    @Override
    public String getStatusLabel(final PaymentTransactionInfo paymentTransactionInfo) {
        return delegate != null ? delegate.getStatusLabel(paymentTransactionInfo) : "";
    }

    @Override
    public PaymentsAccountManager getPaymentsAccountManager() {
        return delegate != null ? delegate.getPaymentsAccountManager() : null;
    }

    @Override
    public PaymentsConfig getPaymentsConfig() {
        return delegate != null ? delegate.getPaymentsConfig() : null;
    }

    @Override
    public PaymentsCountryProvider getPaymentsCountryProvider() {
        return delegate != null ? delegate.getPaymentsCountryProvider() : null;
    }

    @Override
    public PaymentsHelper getPaymentsHelper() {
        return delegate != null ? delegate.getPaymentsHelper() : null;
    }

    @Override
    public PaymentsNetworkClient getPaymentsNetwork() {
        return delegate != null ? delegate.getPaymentsNetwork() : null;
    }

    @Override
    public PaymentsSettingsProvider getPaymentsSettings() {
        return delegate != null ? delegate.getPaymentsSettings() : null;
    }

    @Override
    public PaymentsStore getPaymentsStore() {
        return delegate != null ? delegate.getPaymentsStore() : null;
    }

    @Override
    public PaymentsTaskRunner getPaymentsTaskRunner() {
        return delegate != null ? delegate.getPaymentsTaskRunner() : null;
    }

    @Override
    public PaymentsValidator getPaymentsValidator() {
        return delegate != null ? delegate.getPaymentsValidator() : null;
    }

    @Override
    public int getPaymentsVersion() {
        // Version 0 is returned with no delegate, so a caller comparing versions sees the lowest
        // non-negative value.
        return delegate != null ? delegate.getPaymentsVersion() : 0;
    }

    @Override
    public Class getPaymentsResultActivity(final Bundle intentExtras) {
        // The intentExtras bundle reaches the delegate unchanged, and the delegate picks the
        // activity class from it. Without a delegate, null is returned whatever the bundle holds.
        return delegate != null ? delegate.getPaymentsResultActivity(intentExtras) : null;
    }

    @Override
    public Class getTransactionDetailsActivity() {
        return delegate != null ? delegate.getTransactionDetailsActivity() : null;
    }

    @Override
    public Class getOnboardingActivity() {
        return delegate != null ? delegate.getOnboardingActivity() : null;
    }

    @Override
    public void setCountryConfig(final CountryConfig serverProps) {
        // This is also how a delegate assigned after construction can be given its configuration.
        // With a null delegate the call is a no-op, and serverProps is not kept anywhere in this
        // class.
        PaymentsExtension delegate = this.delegate;
        if (delegate != null) {
            delegate.setCountryConfig(serverProps);
        }
    }

    @Override
    public boolean isPaymentsEnabledForRegion() {
        // Uses the same single-read local copy as showPaymentsDialog, and returns false when no
        // delegate is set.
        PaymentsExtension delegate = this.delegate;
        return delegate != null && delegate.isPaymentsEnabledForRegion();
    }
}
