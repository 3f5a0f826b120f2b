package ae.gov.telvetro.smartsupplier.maintenance;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceTimeResponse {
    @SerializedName("EsmaGetMaintTimeResponse")
    private EsmaGetMaintTimeResponse esmaGetMaintTimeResponse;

    public final EsmaGetMaintTimeResponse getEsmaGetMaintTimeResponse() {
        return this.esmaGetMaintTimeResponse;
    }

    @Override
    public int hashCode() {
        EsmaGetMaintTimeResponse response = this.esmaGetMaintTimeResponse;
        // A null body hashes to 0, which matches the null-safe comparison in equals.
        if (response != null) {
            return response.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "MaintenanceTimeResponse(esmaGetMaintTimeResponse=" + this.esmaGetMaintTimeResponse + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MaintenanceTimeResponse) {
                MaintenanceTimeResponse maintenanceTimeResponse = (MaintenanceTimeResponse) obj;
                // Bodies are compared by value, which recurses into the window lists, so two
                // replies with the same dates are equal.
                if (Intrinsics.areEqual(this.esmaGetMaintTimeResponse, maintenanceTimeResponse.esmaGetMaintTimeResponse)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
