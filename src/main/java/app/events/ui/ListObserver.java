package app.events.ui;

import androidx.lifecycle.Observer;

/**
 * Shared stateless instance. c ignores every value it receives.
 */
public final class ListObserver<T> implements Observer<Object> {
    public static final ListObserver INSTANCE = new ListObserver<>();

    @Override
    public void onChanged(Object p1) {

    }
}
