/*
 * Holds a service id, a status code and an array of Header2 values; only the headers have a
 * getter, and toString prints all three.
 */
package ae.gov.telvetro.client;

import java.util.Arrays;

public class ClientArgs implements ClientConstants {
        private int mClientServiceId;
    private Header2[]   headers;
    private int       mStatusCode;

    public Header2[] getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "DSGHttpClientArgs{" +
                "mHeaders=" + Arrays.toString(headers) +
                ", mStatusCode=" + mStatusCode +
                ", mClientServiceId=" + mClientServiceId +
                '}';
    }
}
