/*
 * Stand-in for the tooltip library the app names as tooltip.library.widget.core (not served by any
 * registry): the look of a tooltip. Only the members the app calls.
 */
package tooltip.library.widget.core;

public final class TooltipStyle {
    final String text;
    final float textSize;
    final int backgroundColor;
    final int cornerRadius;
    final int[] padding;

    private TooltipStyle(Builder builder) {
        text = builder.text;
        textSize = builder.textSize;
        backgroundColor = builder.backgroundColor;
        cornerRadius = builder.cornerRadius;
        padding = builder.padding;
    }

    public static final class Builder {
        private String text;
        private float textSize;
        private int backgroundColor = 0xFF333333;
        private int cornerRadius;
        private int[] padding = new int[4];

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextSize(float textSizePx) {
            this.textSize = textSizePx;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public TooltipStyle build() {
            return new TooltipStyle(this);
        }
    }
}
