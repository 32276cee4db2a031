package app.attachment;

import androidx.lifecycle.MutableLiveData;

/** A value screens observe. */
public class ObservableValue extends MutableLiveData<Object> {
    public void update(Object value) {
        // setValue must run on the main thread. Other threads need postValue.
        setValue(value);
    }
}
