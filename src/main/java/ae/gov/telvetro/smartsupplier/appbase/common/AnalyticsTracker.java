/*
 * Keeps one shared tracker instance behind a private constructor.
 */
package ae.gov.telvetro.smartsupplier.appbase.common;

import ae.gov.telvetro.utils.CommonUtils;

public final class AnalyticsTracker {
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker(){
    }

    public final void trackService(final String serviceName){
        CommonUtils.isBlank(serviceName);
    }

}
