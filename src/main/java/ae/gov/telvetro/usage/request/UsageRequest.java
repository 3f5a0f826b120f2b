package ae.gov.telvetro.usage.request;

import ae.gov.telvetro.logging.net.Payload;
import ae.gov.telvetro.usage.model.UsageEvent;

import com.google.gson.Gson;

/** The body posted to the logging service: one usage event under "userLog". */
public class UsageRequest implements Payload {

    private UsageEvent userLog;

    public UsageRequest(UsageEvent userLog) {
        this.userLog = userLog;
    }

    public UsageEvent getUserLog() {
        return userLog;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
