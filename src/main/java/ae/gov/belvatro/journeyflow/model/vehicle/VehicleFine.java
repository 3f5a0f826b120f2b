package ae.gov.belvatro.journeyflow.model.vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a vehicle fine card: the vehicle, the fine's price, detail and sub-detail texts,
 * and the vehicle's plate. Any field may be null.
 */
public class VehicleFine {

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("price")
    private String price;

    @SerializedName("detail")
    private String detail;

    @SerializedName("subDetail")
    private String subDetail;

    @SerializedName("plate")
    private Plate plate;

    public String getVehicle() {
        return vehicle;
    }

    public String getPrice() {
        return price;
    }

    public String getDetail() {
        return detail;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public Plate getPlate() {
        return plate;
    }

    /**
     * A number plate: its code (emirate or category) and its number.
     */
    public static class Plate {

        @SerializedName("code")
        private String code;

        @SerializedName("number")
        private String number;

        public String getCode() {
            return code;
        }

        public String getNumber() {
            return number;
        }
    }
}
