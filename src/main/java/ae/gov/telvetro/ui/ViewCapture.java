/*
 * Offers two view helpers: copying a view's current rendering into a bitmap, and building a
 * rounded, stroked GradientDrawable through chained setters whose values are applied only in
 * build.
 */
package ae.gov.telvetro.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewCapture {
        /**
         * Sizes the bitmap from getWidth and getHeight, so the view must already be laid out; a
         * zero width or height makes createBitmap throw. ARGB_8888 keeps transparency.
         */
        public static Bitmap toBitmap(View view) {
            Bitmap toReturn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(toReturn);
            view.draw(canvas);
            return toReturn;
        }


    public static class DrawableBuilder {
        /**
         * Defaults: transparent fill, square corners, a 1-pixel transparent stroke and full
         * opacity (255).
         */
        int color = Color.TRANSPARENT;
        int cornerRadius = 0;
        int strokeWidth = 1;
        int strokeColor = Color.TRANSPARENT;
        int alpha = 255;

        public Drawable build() {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setAlpha(alpha);

            // Stroke width is in pixels; the default transparent color keeps the stroke invisible
            // until setStrokeColor is called.
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            return gradientDrawable;
        }

        public DrawableBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public DrawableBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public DrawableBuilder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public DrawableBuilder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }


    }
}
