package app.events.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DateFormatStyle {
    DEFAULT,
    FULL,
    SHORT_FIRST_DAY_SLASH,
    SHORT_FIRST_YEAR_SLASH,
    SHORT_FIRST_DAY_DOT,
    SHORT_FIRST_YEAR_DOT;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored, and Companion passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The stored preference values "1" to "6" name the styles in declaration order; any other
         * value gives DEFAULT.
         */
        public static DateFormatStyle fromString(String value) {
            switch (value) {
                case "2": return FULL;
                case "3": return SHORT_FIRST_DAY_SLASH;
                case "4": return SHORT_FIRST_YEAR_SLASH;
                case "5": return SHORT_FIRST_DAY_DOT;
                case "6": return SHORT_FIRST_YEAR_DOT;
                default: return DEFAULT;
            }
        }
    }
}
