/*
 * Stand-in for androidx.databinding.ObservableField of the Data Binding runtime
 * (databinding-runtime, which no registry here serves): holds one value and tells its callbacks
 * when set() changes it.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ObservableField<T> implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        // Equal values do not notify here; the library compares by reference.
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, 0);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
