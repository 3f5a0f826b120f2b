/*
 * Builds a ColorStateList from a selector XML resource. c loads the resource by id, a skips to the
 * first start tag, b requires it to be a selector, and d collects one color and one state set per
 * direct item child. e folds each item's alpha factor into its color, and f reads item attributes
 * through the theme when one is given.
 */
package androidx.core.content.c;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class a_2 {
    /**
     * Used when an item has no color attribute.
     */
    private static final int DEFAULT_COLOR = -65281;

    public static ColorStateList a(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(xmlPullParser);
        int next;
        while (true) {
            // In XmlPullParser, 2 is START_TAG and 1 is END_DOCUMENT; text and other events are
            // skipped until one of them appears.
            next = xmlPullParser.next();
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (next == 2) {
            return b(resources, xmlPullParser, attrs, theme);
        }
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList b(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        String name = xmlPullParser.getName();
        // Any root tag other than selector fails, and the parser position goes into the message.
        if (name.equals("selector")) {
            return d(resources, xmlPullParser, attributeSet, theme);
        }
        throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
    }

    public static ColorStateList c(Resources resources, int resId, Resources.Theme theme) {
        try {
            // Every exception, from a bad id to malformed XML, becomes null, so callers must
            // handle a null result.
            return a(resources, resources.getXml(resId), theme);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static ColorStateList d(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        // Only item tags one level below the selector are collected; deeper tags are read past.
        int innerDepth = xmlPullParser.getDepth() + 1;
        int[] colorList = new int[20];
        int[][] stateSpecList = new int[20][];
        int listSize = 0;
        while (true) {
            int type = xmlPullParser.next();
            if (type != 1) {
                int depth = xmlPullParser.getDepth();
                // An end tag shallower than the items closes the selector and ends the list.
                if (depth < innerDepth && type == 3) {
                    break;
                }
                if (type == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                    TypedArray typedArray = f(resources, theme, attributeSet, compat.resources.StyleableIds.ColorStateListItem);
                    int color = typedArray.getColor(compat.resources.StyleableIds.ColorStateListItem_android_color, DEFAULT_COLOR);
                    float alpha = 1.0f;
                    // The first alpha index wins over the second; with neither, alpha stays 1.0
                    // and the color is unchanged.
                    if (typedArray.hasValue(compat.resources.StyleableIds.ColorStateListItem_android_alpha)) {
                        alpha = typedArray.getFloat(compat.resources.StyleableIds.ColorStateListItem_android_alpha, 1.0f);
                    } else if (typedArray.hasValue(compat.resources.StyleableIds.ColorStateListItem_alpha)) {
                        alpha = typedArray.getFloat(compat.resources.StyleableIds.ColorStateListItem_alpha, 1.0f);
                    }
                    typedArray.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] stateSpec = new int[attributeCount];
                    int stateSpecSize = 0;
                    for (int index = 0; index < attributeCount; index++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(index);
                        // Two fixed attribute ids and the alpha attribute are skipped; every other
                        // attribute becomes a state id, kept positive when its boolean value is
                        // true and negated otherwise.
                        if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != compat.resources.AttrIds.alpha) {
                            int nextSize = stateSpecSize + 1;
                            if (!attributeSet.getAttributeBooleanValue(index, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            stateSpec[stateSpecSize] = attributeNameResource;
                            stateSpecSize = nextSize;
                        }
                    }
                    // Skipped attributes leave unused slots at the end, so the array is cut to
                    // stateSpecSize entries.
                    int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateSpecSize);
                    // Grows the working arrays as GrowingArrayUtils.append does (that class is not public).
                    if (listSize == colorList.length) {
                        colorList = java.util.Arrays.copyOf(colorList, listSize * 2);
                        stateSpecList = java.util.Arrays.copyOf(stateSpecList, listSize * 2);
                    }
                    colorList[listSize] = e(color, alpha);
                    stateSpecList[listSize] = trimStateSet;
                    listSize++;
                }
            } else {
                break;
            }
        }
        // Only the filled prefix is copied, so an empty selector yields empty arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }

    private static int e(int color, float alpha) {
        // Scales the alpha byte and keeps the low 24 color bits: alpha 255 with factor 0.5 gives
        // round(127.5) = 128.
        return ((Math.round(Color.alpha(color) * alpha) << 24) | (color & 16777215));
    }

    private static TypedArray f(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // With a theme, theme attribute references can resolve; without one, only raw attribute
        // values are read.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }
}
