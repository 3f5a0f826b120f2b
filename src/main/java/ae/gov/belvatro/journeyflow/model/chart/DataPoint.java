package ae.gov.belvatro.journeyflow.model.chart;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one chart point: its label, its value as a numeric string and its colour string.
 */
public class DataPoint {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    @SerializedName("color")
    private String color;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }
}
