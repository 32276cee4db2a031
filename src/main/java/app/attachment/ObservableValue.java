package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** A value that hands each update to its observers. */
public class ObservableValue {
    public final List<Callback> observers = new ArrayList<>();
    public Object value;

    public void observe(Callback observer) {
        observers.add(observer);
    }

    public void update(Object value) {
        this.value = value;
        for (Callback observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }
}
