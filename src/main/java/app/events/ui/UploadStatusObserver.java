package app.events.ui;

import androidx.lifecycle.Observer;

/**
 * Shared stateless instance. It ignores every value it receives.
 */
public final class UploadStatusObserver<T> implements Observer<Object> {
    public static final UploadStatusObserver INSTANCE = new UploadStatusObserver<>();

    @Override
    public void onChanged(Object status) {

    }
}
