/*
 * Adds a tooltip list under the "info" key to the fields inherited from BaseItem, which Gson fills
 * as well.
 */
package ae.gov.belvatro.journeyflow.component.info;

import ae.gov.belvatro.journeyflow.model.Tooltip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoSection extends BaseItem {

    @SerializedName("info")
    private List<Tooltip> info;

    public List<Tooltip> getInfo() {
        return info;
    }

}
