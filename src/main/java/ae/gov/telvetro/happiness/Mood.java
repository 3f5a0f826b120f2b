/*
 * Maps each mood constant to a fixed integer code and back; fromInt looks the code up in a table
 * that is filled once from values().
 */
package ae.gov.telvetro.happiness;

import android.util.SparseArray;

public enum Mood {


    NONE(-2),
    HAPPY(1),
    NEUTRAL(0),
    NOT_HAPPY(-1);


    private static final SparseArray<Mood> intToTypeMap = new SparseArray<>();

    static {
        for (Mood type : Mood.values()) {
            intToTypeMap.put(type.getValue(), type);
        }
    }

    private int type;

    private Mood(int i) {
        type = i;
    }

    /**
     * An unknown code gives null; for example, fromInt(2) returns null.
     */
    public static Mood fromInt(int i) {
        Mood type = intToTypeMap.get(i);
        return type;
    }

    public int getValue() {
        return type;
    }
}
