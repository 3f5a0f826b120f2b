package compat.resources;

/**
 * Styleable attribute arrays: each int[] holds attribute ids in ascending order, and each
 * Name_attr constant is the position of that attribute in the array, as TypedArray indexes it.
 */
public final class StyleableIds {
    public static final int[] ColorStateListItem = { 16843173, 16843551, 2130968576 };
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_alpha = 2;
}
