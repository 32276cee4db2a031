package app.attachment;

import androidx.lifecycle.Observer;

/**
 * A value handed on to a listener. Implementers override the one method their caller uses; an
 * observed LiveData value arrives through onChanged at onValueChanged.
 */
public interface Callback extends Observer<Object> {
    @Override
    default void onChanged(Object value) {
        // LiveData delivers here, so implementers only need to override onValueChanged.
        onValueChanged(value);
    }

    /**
     * Every default does nothing, so a call an implementer did not override is silently dropped.
     */
    default void onValueChanged(Object value) {
    }

    default void accept(Object value) {
    }

    default void onResult(Object value) {
    }

    default void onMediaLoaded(Object value) {
    }
}
