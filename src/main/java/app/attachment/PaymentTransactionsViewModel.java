/*
 * Keeps the list state for a transactions screen and starts transaction loads. loadTransactions
 * first publishes a loading state with a spinner and a loading message. It then starts a data
 * loader on the application context, and the loader's results go to a callback bound to this model
 * and the request. The rest of the injected dependencies are only stored by the constructor.
 */
package app.attachment;

import com.Business3.R;

public class PaymentTransactionsViewModel extends PaymentBaseViewModel
{

    public final BrazilBloksHelper brazilBloksHelper;
    /**
     * Only its application is used, as the loader's context.
     */
    public final AppContextHolder waContext;
    public final ExecutorProvider waWorkers;
    public final CoreMessageStore coreMessageStore;
    public final Clock clock;
    public final PaymentDeviceId paymentDeviceId;
    public final Analytics paymentsManager;
    public final PaymentSharedPrefs paymentSharedPrefs;
    public final PaymentCurrencyFactory paymentCurrencyFactory;
    public final PaymentsLifecycleManager paymentsLifecycleManager;
    public final PaymentIqResponseListener paymentIqResponseListener;
    public final PaymentsActionManager paymentsActionManager;
    public final PaymentMerchantAccountSetup paymentMerchantAccountSetup;
    public final ConnectivityStateProvider connectivityStateProvider;
    public final GlobalUi globalUi;
    public final ContactManager meManager;
    /**
     * Created in the constructor, so never null; loadTransactions changes its value through
     * setState rather than replacing the object.
     */
    public PaymentListState dataState;

    public PaymentTransactionsViewModel(LifecycleHost lifecyclehost, Clock clock, GlobalUi globalUi, ContactManager contactmanager, AppContextHolder appcontextholder, ExecutorProvider executorprovider, PaymentStore paymentstore, PaymentDeviceId paymentdeviceid, Analytics analytics, CoreMessageStore coreMessageStore, BrazilBloksHelper brazilbloksh, 
            PaymentSharedPrefs paymentsharedprefs, PaymentsActionManager paymentsactionmanager, PaymentCurrencyFactory paymentcurrencyfactory, PaymentTransactionStore paymenttransactionstore, PaymentsLifecycleManager paymentslifecyclemanager, ConnectivityStateProvider connectivityStateProvider, PaymentIqResponseListener paymentiqresponselistener, PaymentMerchantAccountSetup paymentmerchantaccountsetup)
    {
        // The global UI, executor provider and analytics go to the base class and are also
        // kept here under the names globalUi, waWorkers and paymentsManager.
        super(lifecyclehost, globalUi, executorprovider, paymentstore, analytics, paymenttransactionstore);
        dataState = new PaymentListState();
        this.clock = clock;
        this.globalUi = globalUi;
        meManager = contactmanager;
        waContext = appcontextholder;
        waWorkers = executorprovider;
        paymentDeviceId = paymentdeviceid;
        paymentsManager = analytics;
        this.coreMessageStore = coreMessageStore;
        brazilBloksHelper = brazilbloksh;
        paymentSharedPrefs = paymentsharedprefs;
        paymentsActionManager = paymentsactionmanager;
        paymentCurrencyFactory = paymentcurrencyfactory;
        paymentsLifecycleManager = paymentslifecyclemanager;
        this.connectivityStateProvider = connectivityStateProvider;
        paymentIqResponseListener = paymentiqresponselistener;
        paymentMerchantAccountSetup = paymentmerchantaccountsetup;
    }

    /**
     * The request is not read here; it travels to the load callback together with this model.
     */
    public final void loadTransactions(PaymentTransactionRequest paymenttransactionrequest)
    {
        // A fresh state object on each call, so each load publishes its own loading state.
        PaymentLoadingState loadingState = new PaymentLoadingState(PaymentLoadingState.LOADING);
        loadingState.showSpinner = true;
        loadingState.messageRes = R.string.payments_loading;
        // Published before the loader is created, so the loading state is in place before any
        // loader result can arrive.
        dataState.setState(loadingState);
        (new PaymentDataLoader(waContext.application, globalUi, paymentsActionManager, paymentCurrencyFactory, paymentIqResponseListener, new TransactionsLoadCallback(this, paymenttransactionrequest))).load();
    }

}
