/*
 * Receives a request's outcome: one parsed object, an array, or an error.
 */
package ae.gov.telvetro.logging.net;

public interface ResponseCallback
{
    void onFailure(Throwable error);

    void onListSuccess(Payload[] response);

    void onSuccess(Payload response);
}
