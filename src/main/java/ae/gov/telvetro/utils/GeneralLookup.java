package ae.gov.telvetro.utils;

/** A lookup item with a text id and no icon. */
public abstract class GeneralLookup implements DisplayItem<String> {

    @Override
    public abstract String getId();

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public Boolean isShowIcon() {
        return false;
    }
}
