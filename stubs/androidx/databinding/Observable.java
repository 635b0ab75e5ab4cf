/*
 * Stand-in for androidx.databinding.Observable of the Data Binding runtime (databinding-runtime,
 * which no registry here serves): a value that tells registered callbacks when it changes.
 */
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
