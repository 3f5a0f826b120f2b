package resources.design.elements.generated;

/**
 * Styleable attribute arrays: each int[] holds attribute ids in ascending order, and each
 * Name_attr constant is the position of that attribute in the array, as TypedArray indexes it.
 */
public final class Styleables {
    public static final int[] InputPickerView = { 2130968584, 2130968585 };
    public static final int InputPickerView_labelText = 0;
    public static final int InputPickerView_placeHolderText = 1;
    public static final int[] KeyValueView = { 2130968583, 2130968594 };
    public static final int KeyValueView_key = 0;
    public static final int KeyValueView_value = 1;
}
