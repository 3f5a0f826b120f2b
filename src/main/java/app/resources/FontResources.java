/*
 * Maps two font names to consecutive integer identifiers, 2131296256 and 2131296257.
 */
package app.resources;

public final class FontResources {
    public static final int smartdubaiglyphsregular = 2131296256;
    public static final int smartdubaiglyphssolid = 2131296257;
}
