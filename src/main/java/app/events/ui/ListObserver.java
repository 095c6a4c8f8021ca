package app.events.ui;

import androidx.lifecycle.Observer;

/**
 * Shared stateless instance. It ignores every value it receives.
 */
public final class ListObserver<T> implements Observer<Object> {
    public static final ListObserver INSTANCE = new ListObserver<>();

    @Override
    public void onChanged(Object events) {

    }
}
