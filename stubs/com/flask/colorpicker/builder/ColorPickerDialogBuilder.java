package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * Stand-in for the QuadFlask colour picker (not served): the parts of a colour picker dialog,
 * which its caller puts together. The dialog shows pickerContainer, which holds the colour wheel
 * and the sliders and fields that are turned on.
 */
public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public final Integer[] initialColor = new Integer[1];
    public int pickerCount = 1;
    public boolean isLightnessSliderEnabled = true;
    public boolean isAlphaSliderEnabled;
    public boolean isBorderEnabled = true;
    public boolean isColorEditEnabled;
    public boolean isPreviewEnabled;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(-1, -2));
        builder.setView(pickerContainer);
    }

    /** The slot of the last initial colour that is set, or 0 when none is. */
    public int getStartOffset(Integer[] colors) {
        int offset = 0;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] != null) offset = i;
        }
        return offset;
    }

    /** The colour in the start slot, or white when that slot is empty. */
    public int getStartColor(Integer[] colors) {
        Integer color = colors[getStartOffset(colors)];
        return color == null ? -1 : color;
    }

    public static int getDimensionAsPx(Context context, int dimensionId) {
        return context.getResources().getDimensionPixelSize(dimensionId);
    }

    /** Hands the picked colour to the listener when the dialog's positive button is pressed. */
    public static final class PositiveButtonListener implements DialogInterface.OnClickListener {
        private final ColorPickerDialogBuilder dialogBuilder;
        private final ColorPickerClickListener listener;

        public PositiveButtonListener(ColorPickerDialogBuilder dialogBuilder, ColorPickerClickListener listener) {
            this.dialogBuilder = dialogBuilder;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ColorPickerView picker = dialogBuilder.colorPickerView;
            listener.onClick(dialog, picker.getSelectedColor(), picker.getAllColors());
        }
    }
}
