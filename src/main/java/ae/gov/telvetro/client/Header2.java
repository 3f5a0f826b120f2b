/*
 * Holds one header's name, which is read through getName.
 */
package ae.gov.telvetro.client;

public class Header2 {
    private String name;

    public String getName() {
        return name;
    }

    public String getValue() {
        throw null;
    }
}
