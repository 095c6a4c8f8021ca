package com.flask.colorpicker.renderer;

import android.graphics.Canvas;

/**
 * Stand-in for the QuadFlask colour picker (not served): draws the colour wheel, as rings of
 * dots whose hue turns around the centre and whose saturation grows outwards.
 */
public class ColorWheelRenderer {
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float centerX, float centerY, float radius, int density, float lightness) {
        float[] hsv = new float[3];
        for (int ring = 0; ring < density; ring++) {
            float ringRadius = radius * ring / (density - 1f);
            int dots = Math.max(1, ring * 6);
            float dotRadius = radius / (density - 1f) / 2f;
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = ringRadius / radius;
                hsv[2] = lightness;
                paint.setColor(android.graphics.Color.HSVToColor(hsv));
                canvas.drawCircle(centerX + (float) (ringRadius * Math.cos(angle)),
                        centerY - (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
            }
        }
    }
}
