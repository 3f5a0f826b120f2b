/*
 * Supplies a shared zero constant, a value no identifier in the sibling resource classes uses.
 */
package app.resources;

public class DefaultValues {
    public static final int NONE = 0;
}
