/*
 * Stand-in for the bug-report service (reporterror on the smart-supplier API): takes the reports
 * the app posts (description, screenshot as Base64 PNG, contact, screen) from a signed-in session
 * and keeps them in memory, in the order received.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class Reports {

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    private static Reports current;

    private final StubServer server;
    private final SignIn signIn;
    private final List<JsonObject> reports = new ArrayList<>();

    Reports(StubServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    void register() {
        current = this;
        server.route("reporterror", this::reportError);
    }

    /** The reports the running server has stored so far. */
    public static List<JsonObject> reports() {
        synchronized (current) {
            return new ArrayList<>(current.reports);
        }
    }

    private StubServer.Reply reportError(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject report = call.json();
        String session = report.has("pSessionId") ? report.get("pSessionId").getAsString() : null;
        if (signIn.sessionUser(session) == null) {
            return new StubServer.Reply(400, "{\"status\":\"Failed\",\"message\":\"invalid session\"}");
        }
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(report.has("fileContent") ? report.get("fileContent").getAsString() : "");
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        for (int i = 0; i < PNG.length; i++) {
            if (picture.length < PNG.length || picture[i] != PNG[i]) {
                return new StubServer.Reply(400, "{\"status\":\"Failed\",\"message\":\"no PNG screenshot\"}");
            }
        }
        int id;
        synchronized (this) {
            reports.add(report);
            id = reports.size();
        }
        return new StubServer.Reply(200, "{\"status\":\"Success\",\"reportId\":" + id + "}");
    }
}
