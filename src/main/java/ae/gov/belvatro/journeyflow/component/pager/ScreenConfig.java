/*
 * Gson model for one pager page, holding the components shown on it and the style properties
 * applied to it. PagerComponent copies both into a Screen.
 */
package ae.gov.belvatro.journeyflow.component.pager;

import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentStyle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScreenConfig {

    @SerializedName("screenComponents")
    private List<Component> screenComponents;

    @SerializedName("properties")
    private ComponentStyle properties;

    public List<Component> getScreenComponents() {
        return screenComponents;
    }

    public ComponentStyle getProperties() {
        return properties;
    }
}
