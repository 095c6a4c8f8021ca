package app.events.ui;

public final class IntegerObserver<T> implements h.o.t {
    public static final IntegerObserver INSTANCE = new IntegerObserver<>();

    @Override
    public void c(Object identifiers) {
    }
}
