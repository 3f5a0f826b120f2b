package ae.gov.telvetro.usage.request;

import ae.gov.telvetro.logging.net.Payload;

/** The logging service's reply; status is "Success" when the log was taken. */
public class UsageResponse implements Payload {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
