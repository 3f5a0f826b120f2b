/*
 * A display entry for a country: its description is the name, its id is the ISO code, and it never
 * shows an icon.
 */
package ae.gov.telvetro.utils;

public final class Country implements DisplayItem<String> {
    private String isoCode;
    private String name;

    @Override
    public String getDescription() {
        return name;
    }

    /**
     * Returns the same ISO code as getIdValue, typed as Object for generic callers.
     */
    public Object getId() {
        return getIdValue();
    }

    public final String getIsoCode() {
        return isoCode;
    }

    public final String getName() {
        return name;
    }

    @Override
    public Boolean isShowIcon() {
        return false;
    }

    public final void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public String getIdValue() {
        return isoCode;
    }

    @Override
    public String getIcon() {
        return null;
    }
}
