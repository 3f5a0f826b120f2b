package library.design.elements.res;

/**
 * Styleable attribute arrays: each int[] holds attribute ids in ascending order, and each
 * Name_attr constant is the position of that attribute in the array, as TypedArray indexes it.
 */
public final class Styleables {
    public static final int[] HeaderView = { 2130968587, 2130968593 };
    public static final int HeaderView_subTitleText = 0;
    public static final int HeaderView_titleText = 1;
    public static final int[] HintTextArea = { 2130968582 };
    public static final int HintTextArea_hintText = 0;
    public static final int[] InputFieldView = { 2130968581, 2130968582, 2130968584, 2130968585, 2130968586 };
    public static final int InputFieldView_hintPosition = 0;
    public static final int InputFieldView_hintText = 1;
    public static final int InputFieldView_labelText = 2;
    public static final int InputFieldView_placeHolderText = 3;
    public static final int InputFieldView_showHint = 4;
}
