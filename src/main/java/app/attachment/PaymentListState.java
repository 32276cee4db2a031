package app.attachment;

import androidx.lifecycle.MutableLiveData;

/** A transaction list screen's state, observed by the screen. */
public class PaymentListState extends MutableLiveData<Object> {
    public void setState(PaymentLoadingState state) {
        // Call this on the main thread. The state object is stored as passed.
        setValue(state);
    }
}
