package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.utils.ResultData;

/**
 * Callback handed a ResultData on each call.
 */
public interface ResultListener {
    public void onResult(ResultData d);
}
