/*
 * Base class for journey HTTP services that builds the secure client from a Context and then fixes
 * its base URL for later requests.
 */
package ae.gov.belvatro.journeyflow.business;

import ae.gov.telvetro.http.SecureHttpClient;

import android.content.Context;

public abstract class JourneyBaseService extends SecureHttpClient {

    public JourneyBaseService(Context context, String baseUrl) {
        super(context);
        this.setBaseUrl(baseUrl);
    }


}
