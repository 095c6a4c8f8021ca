package app.events.ui;

/**
 * Shared stateless instance. c ignores every value it receives.
 */
public final class UploadStatusObserver<T> implements h.o.t {
    public static final UploadStatusObserver INSTANCE = new UploadStatusObserver<>();

    @Override
    public void c(Object status) {

    }
}
