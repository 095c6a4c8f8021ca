package com.flask.colorpicker.slider;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the QuadFlask colour picker (not served): the alpha bar, which this app leaves
 * turned off; it only keeps the colour it is given.
 */
public class AlphaSlider extends View {
    private int color;

    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setShowBorder(boolean showBorder) {
    }
}
