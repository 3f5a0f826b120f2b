package ae.gov.belvatro.journeyflow.model.token;

import ae.gov.belvatro.journeyflow.model.callback.TokenCallback;

/**
 * Bus event asking the journey host for an authorization token, answered through its callback.
 */
public class TokenCallbackEvent {

    private final TokenCallback tokenCallback;

    public TokenCallbackEvent(TokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    public TokenCallback getTokenCallback() {
        return tokenCallback;
    }
}
