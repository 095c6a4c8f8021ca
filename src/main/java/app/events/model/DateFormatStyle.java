package app.events.model;

public enum DateFormatStyle {
    DEFAULT,
    FULL,
    SHORT_FIRST_DAY_SLASH,
    SHORT_FIRST_YEAR_SLASH,
    SHORT_FIRST_DAY_DOT,
    SHORT_FIRST_YEAR_DOT;

    public static final Companion Companion2 = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored, and Companion2 passes null.
         */
        public Companion(l.m.b.d marker) {
        }
    }
}
