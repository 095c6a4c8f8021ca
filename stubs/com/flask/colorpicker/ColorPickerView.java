package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * Stand-in for the QuadFlask colour picker (not served): a colour wheel. A touch picks the hue and
 * saturation under it; the lightness slider sets the brightness of the picked colour.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    /** The colours the picker starts with, one per preview swatch; colorSelection is the chosen one. */
    public Integer[] initialColors = new Integer[1];
    public int colorSelection;
    public LinearLayout colorPreview;

    private ColorWheelRenderer renderer;
    private int density = 10;
    private final float[] hsv = {0f, 0f, 1f};
    private LightnessSlider lightnessSlider;
    private EditText colorEdit;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /**
     * Ignores showBorder; the library draws or hides the colour wheel's border by it.
     */
    public void setShowBorder(boolean showBorder) {
    }

    public void setInitialColor(int color, boolean updateViews) {
        Color.colorToHSV(color, hsv);
        if (updateViews) updateViews();
    }

    public void setLightnessSlider(LightnessSlider lightnessSlider) {
        this.lightnessSlider = lightnessSlider;
        lightnessSlider.setColorPicker(this);
    }

    /**
     * Ignores the slider; the library links it to the picker so that it sets the alpha of the
     * picked colour.
     */
    public void setAlphaSlider(AlphaSlider alphaSlider) {
    }

    public void setColorEdit(EditText colorEdit) {
        this.colorEdit = colorEdit;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }

    public Integer[] getAllColors() {
        return initialColors;
    }

    /** Called by the lightness slider. */
    public void setLightness(float lightness) {
        hsv[2] = lightness;
        updateViews();
    }

    /** Makes one of the initial colours the picked one. */
    public void setSelectedColor(int index) {
        if (initialColors != null && index < initialColors.length && initialColors[index] != null) {
            colorSelection = index;
            setInitialColor(initialColors[index], true);
        }
    }

    private void updateViews() {
        if (initialColors != null && colorSelection < initialColors.length) {
            initialColors[colorSelection] = getSelectedColor();
        }
        if (lightnessSlider != null) lightnessSlider.setColor(getSelectedColor());
        if (colorEdit != null) colorEdit.setText(Utils.getHexString(getSelectedColor(), false));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer != null) {
            float half = getWidth() / 2f;
            renderer.draw(canvas, half, half, half * 0.9f, density, hsv[2]);
        }
    }

    /**
     * Any touch action, lifting the finger included, sets hue and saturation straight from the
     * angle and the distance from the centre; the library instead picks the nearest drawn dot.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float half = getWidth() / 2f;
        float dx = event.getX() - half;
        float dy = half - event.getY();
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = (float) (angle < 0 ? angle + 360 : angle);
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / (half * 0.9f));
        updateViews();
        return true;
    }

    /** Picks the initial colour whose index a preview swatch carries as its tag. */
    public static final class SwatchClickListener implements OnClickListener {
        private final ColorPickerView picker;

        public SwatchClickListener(ColorPickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() instanceof Integer) picker.setSelectedColor((Integer) view.getTag());
        }
    }
}
