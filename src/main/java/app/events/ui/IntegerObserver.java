/*
 * Shared stateless observer whose onChanged ignores every value it receives.
 */
package app.events.ui;

import androidx.lifecycle.Observer;

public final class IntegerObserver<T> implements Observer<Object> {
    public static final IntegerObserver INSTANCE = new IntegerObserver<>();

    @Override
    public void onChanged(Object color) {
    }
}
