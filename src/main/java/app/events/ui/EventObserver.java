/*
 * Shared stateless observer whose onChanged ignores every value it receives.
 */
package app.events.ui;

import androidx.lifecycle.Observer;

public final class EventObserver<T> implements Observer<Object> {
    public static final EventObserver INSTANCE = new EventObserver<>();

    @Override
    public void onChanged(Object event) {
    }
}
