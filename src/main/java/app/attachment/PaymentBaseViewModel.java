package app.attachment;

/** The base of the payments screens' view models. */
public abstract class PaymentBaseViewModel extends BaseViewModel {
    public PaymentBaseViewModel(LifecycleHost lifecycleHost, GlobalUi globalUi, ExecutorProvider workers, PaymentStore paymentStore, Analytics analytics, PaymentTransactionStore transactionStore) {
    }
}
