package app.events.ui;

public final class EventObserver<T> implements h.o.t {
    public static final EventObserver INSTANCE = new EventObserver<>();

    @Override
    public void c(Object p1) {
    }
}
