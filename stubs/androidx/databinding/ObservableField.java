package androidx.databinding;

/**
 * Stand-in for androidx.databinding's ObservableField (its runtime is not served): a value whose
 * changes are told to the property callbacks.
 */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
