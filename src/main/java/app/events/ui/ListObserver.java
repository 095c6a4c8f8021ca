package app.events.ui;

/**
 * Shared stateless instance. c ignores every value it receives.
 */
public final class ListObserver<T> implements h.o.t {
    public static final ListObserver INSTANCE = new ListObserver<>();

    @Override
    public void c(Object p1) {

    }
}
