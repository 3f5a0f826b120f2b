/*
 * Stand-in for the terms gate of the sign-in service: whether the signed-in user accepted the
 * current terms version (VERSION_NUMBER of data/terms.json, the one esmagettcversion serves), from
 * the version the user record of data/users.json names ("termsVersion"; none: never accepted) and
 * the choice the user sent since for the current version (Y or N, kept in memory).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Terms {

    private final StubServer server;
    private final SignIn signIn;
    private final double current;
    /** Each user's choice (Y or N) for the current version. */
    private final Map<JsonObject, String> choices = new ConcurrentHashMap<>();

    Terms(StubServer server, SignIn signIn) throws Exception {
        this.server = server;
        this.signIn = signIn;
        this.current = JsonParser.parseString(server.read("terms.json")).getAsJsonObject()
                .get("VERSION_NUMBER").getAsDouble();
    }

    void register() {
        server.route("userlogin/1.0.0/esmavalidateterms", this::validate);
        server.route("userlogin/1.0.0/esmaupdateterms", this::update);
    }

    /** The version the user accepted last, or null when never. */
    private Double accepted(JsonObject user) {
        if ("Y".equals(choices.get(user))) {
            return current;
        }
        String version = Rows.text(user, "termsVersion");
        return version.isEmpty() ? null : Double.valueOf(version);
    }

    /** APPROVED for the current version, OLD_VER for an older one, NOT_APPROVED when never accepted. */
    private StubServer.Reply validate(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject user = signIn.sessionUser(Rows.text(call.json().getAsJsonObject("EsmaValidateTerms"), "pSessionId"));
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        Double accepted = accepted(user);
        JsonObject response = new JsonObject();
        response.addProperty("pResult", accepted == null ? "NOT_APPROVED" : accepted < current ? "OLD_VER" : "APPROVED");
        JsonObject reply = new JsonObject();
        reply.add("EsmaValidateTermsResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    /** Records Y or N for the current version and answers Y; N for another version or choice. */
    private StubServer.Reply update(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("EsmaUpdateTerms");
        JsonObject user = signIn.sessionUser(Rows.text(request, "pSessionId"));
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        String choice = Rows.text(request, "pTCApproval");
        String result = "N";
        try {
            if ((choice.equals("Y") || choice.equals("N")) && Double.parseDouble(Rows.text(request, "pTCVer")) == current) {
                choices.put(user, choice);
                result = "Y";
            }
        } catch (NumberFormatException e) {
            // not a version: nothing recorded
        }
        JsonObject response = new JsonObject();
        response.addProperty("pResult", result);
        JsonObject reply = new JsonObject();
        reply.add("EsmaUpdateTermsResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }
}
