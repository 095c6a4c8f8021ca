package app.di;

/**
 * Marks the component constructors that only the component classes call; never instantiated.
 */
public final class SingletonComponentMarker {
    private SingletonComponentMarker() {
    }
}
