package ae.gov.telvetro.smartsupplier.bottommenu;

import ae.gov.belvatro.journeyflow.model.Component;

import android.graphics.drawable.Drawable;

/**
 * One row of the bottom menu: an id, a title and an icon. Rows made from a journey screen's menu
 * also carry the component they stand for.
 */
public class MenuOption {

    private final int optionId;
    private final String title;
    private final int icon;
    private final Component component;
    private Drawable iconDrawable;

    public MenuOption(int optionId, String title, int icon, Component component) {
        this.optionId = optionId;
        this.title = title;
        this.icon = icon;
        this.component = component;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Drawable resource id, 0 for none.
     */
    public int getIcon() {
        return icon;
    }

    public Component getComponent() {
        return component;
    }

    /**
     * Icon of a row made from a menu resource, whose items carry a drawable rather than an id.
     */
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }
}
