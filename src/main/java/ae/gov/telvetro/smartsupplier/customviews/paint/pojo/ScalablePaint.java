/*
 * Keeps the base stroke width and text size apart from the values the Paint actually applies, so
 * the scale factor can change freely. Scaled values reach the real Paint only when applyScale is
 * called.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint.pojo;

import android.graphics.Paint;

import java.io.Serializable;

public class ScalablePaint extends Paint implements Serializable {

    private float scale = 1f;
    /**
     * Starts from the Paint's default stroke width, which is read after the superclass constructor
     * has run.
     */
    private float baseStrokeWidth = super.getStrokeWidth();
    private float baseTextSize = 28f;


    public ScalablePaint() {
        super();
    }

    public float getScaledStrokeWidth(){
        return this.baseStrokeWidth * this.scale;
    }

    public float getScaledTextSize(){
            return this.baseTextSize * scale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Writes base values times scale into the underlying Paint through super, bypassing the
     * overriding setters. With base stroke 4 and scale 2 the Paint draws at 8, while
     * getStrokeWidth still returns 4.
     */
    public ScalablePaint applyScale(){
        super.setStrokeWidth(getScaledStrokeWidth());
        super.setTextSize(getScaledTextSize());
        return this;
    }


     @Override
     public float getStrokeWidth(){
        return this.baseStrokeWidth;
    }

    @Override
    public float getTextSize(){
        return this.baseTextSize;
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        this.baseStrokeWidth = strokeWidth;
    }

    @Override
    public void setTextSize(float textSize) {
        this.baseTextSize = textSize;
    }

    /**
     * Copies the Paint state, then the scale and base values, so the copy's scale can change
     * without affecting the source.
     */
    public ScalablePaint(ScalablePaint src) {
        super((Paint)src);
        this.scale = src.getScale();
        this.baseStrokeWidth = src.getStrokeWidth();
        this.baseTextSize = src.getTextSize();
    }




}
