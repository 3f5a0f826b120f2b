package ae.gov.telvetro.happiness;

/**
 * Implementations of this interface receive call backs from the HappinessClient
 * for API calls.
 */
public interface ResponseListener {

	void onSuccess(Response2 response);

	void onFailure(Throwable error);

	/**
	 * Called for array bodies; onSuccess is called for object bodies.
	 */
	void onList(Response2[] response);
}
