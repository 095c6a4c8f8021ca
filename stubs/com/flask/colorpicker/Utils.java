package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker (not served): colour helpers.
 */
public final class Utils {
    private Utils() {
    }

    /** "#RRGGBB", or "#AARRGGBB" when the alpha is shown. */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", 0xFFFFFF & color);
    }
}
