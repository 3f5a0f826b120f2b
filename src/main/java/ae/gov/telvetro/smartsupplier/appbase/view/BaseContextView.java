/*
 * An abstract view base that passes its context to ApiResponseHandler and adds nothing else.
 */
package ae.gov.telvetro.smartsupplier.appbase.view;

import ae.gov.telvetro.smartsupplier.helpers.ApiResponseHandler;

import android.content.Context;

public abstract class BaseContextView extends ApiResponseHandler  {

    public BaseContextView(Context context){
        super(context);
    }

}
