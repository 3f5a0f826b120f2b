/*
 * Immutable result descriptor built only through the static factories, holding a ResultCode, an
 * optional Throwable and a client service id that defaults to 0.
 */
package ae.gov.telvetro.utils.asyncprogressviewmanager;

import ae.gov.telvetro.client.ClientConstants;

public class ResponseArgs implements ClientConstants {
    
    private ResultCode status;
    private Throwable throwable;
    private int clientServiceId = 0;
    
    private ResponseArgs(){
    }
    
    /**
     * Shorthand for of with client service id 0.
     */
    public static ResponseArgs ofCode(int resultCode){
        return of(resultCode, 0);
    }
    
    public static ResponseArgs of(int _resultCode, int _clientServiceId){
        
        // Any code other than 1, for example 0 or 200, becomes SERVER_ERROR, and throwable stays
        // null.
        ResponseArgs instance = new ResponseArgs();
        
        // result code 1 means success
        instance.status = _resultCode == 1 ? ResultCode.SUCCESS : ResultCode.SERVER_ERROR;
        instance.clientServiceId = _clientServiceId;
    
        return instance;
        
    }
    
    
    public static ResponseArgs ofThrowable(Throwable throwable){
        return ofError(throwable, 0);
    }
    
    /**
     * A null throwable is treated as success, so ofThrowable(null) yields SUCCESS.
     */
    public static ResponseArgs ofError(Throwable _throwable, int _clientServiceId){
        
        ResponseArgs instance = new ResponseArgs();
        
        if (_throwable != null){
            instance.status = ResultCode.SERVER_ERROR;
            instance.throwable = _throwable;
        }
        else{
            instance.status = ResultCode.SUCCESS;
        }
        instance.clientServiceId = _clientServiceId;
        
        return instance;
    }
    
    
    @Override
    public String toString() {
        // The labels in this output do not match the field names.
        return "ResponseArgs{" +
                "mResponseStatus=" + status +
                ", mThrowable=" + throwable +
                ", mClientServiceId=" + clientServiceId +
                '}';
    }
}
