/*
 * Stand-in for the sign-in service behind the app (OAuth client token, login, session check,
 * profile lookup, forgot password): a plain replacement that checks what the app sends against the
 * user store in data/users.json and keeps the tokens and sessions it hands out in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

final class SignIn {

    static final String OAUTH_FAILED = "Invalid credentials. OAuth validation failed";

    private final StubServer server;
    private final JsonArray users;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    SignIn(StubServer server) throws Exception {
        this.server = server;
        this.users = JsonParser.parseString(server.read("users.json")).getAsJsonArray();
    }

    void register() {
        server.route("oauth2/token", this::token);
        server.route("userlogin/1.0.0/esmaloginencrypt", this::login);
        server.route("userlogin/1.0.0/esmavalidatesession", this::validateSession);
        server.route("misc/1.0.0/esmagetmyinfo", this::myInfo);
        server.route("userlogin/1.0.0/esmaforgetpassword", this::forgetPassword);
    }

    /** A Bearer token this service issued, else the OAuth failure the app retries on. */
    StubServer.Reply unauthorized(StubServer.Call call) {
        String authorization = call.header("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")
                && tokens.contains(authorization.substring("Bearer ".length()))) {
            return null;
        }
        return new StubServer.Reply(401, "{\"message\":\"" + OAUTH_FAILED + "\"}");
    }

    /** The user of a session id, or null. */
    JsonObject sessionUser(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    private StubServer.Reply token(StubServer.Call call) {
        // The request body, grant_type included, is never read, so any call with the right Basic
        // client credentials gets a token, unlike an OAuth 2.0 token endpoint, which requires
        // grant_type and rejects a request without it.
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (server.setting("CLIENT_ID") + ":" + server.setting("CLIENT_SECRET")).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(call.header("Authorization"))) {
            return new StubServer.Reply(401, "{\"error\":\"invalid_client\"}");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // Issued tokens stay in this set until the server stops and never lapse, although the
        // reply states expires_in 3600, unlike an OAuth 2.0 server, where the access token stops
        // working after that many seconds.
        tokens.add(token);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", 3600);
        // The id_token is a random hex string rather than the signed JWT that OpenID Connect
        // requires, and this service neither records nor checks it.
        reply.addProperty("id_token", UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("scope", "openid profile");
        reply.addProperty("token_type", "Bearer");
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply login(StubServer.Call call) throws Exception {
        StubServer.Reply denied = unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("EsmaLoginEncr");
        JsonObject user = user(text(request, "pUserName"));
        JsonObject info = new JsonObject();
        if (user == null || !text(user, "password").equals(decrypt(text(request, "pPassword")))) {
            info.addProperty("apiResult", "N");
        } else {
            String sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, user);
            info.addProperty("apiResult", text(user, "apiResult"));
            info.addProperty("pSessionId", sessionId);
            info.addProperty("pSessionType", text(user, "sessionType"));
            info.addProperty("pPerPartyId", text(user, "perPartyId"));
            info.addProperty("pVendorId", text(user, "vendorId"));
            info.addProperty("pExtra2", user.get("extra2").getAsInt());
        }
        JsonObject reply = new JsonObject();
        reply.add("EsmaLoginEncrResponse", info);
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply validateSession(StubServer.Call call) {
        StubServer.Reply denied = unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("EsmaValidateSession");
        JsonObject status = new JsonObject();
        status.addProperty("SESSION_STATUS", sessionUser(text(request, "pSessionId")) != null ? "V" : "I");
        JsonObject response = new JsonObject();
        response.add("EsmaValidateSessionInfo", status);
        JsonObject reply = new JsonObject();
        reply.add("EsmaValidateSessionResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply myInfo(StubServer.Call call) {
        StubServer.Reply denied = unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject user = sessionUser(text(call.json().getAsJsonObject("EsmaGetMyInfo"), "pSessionId"));
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonObject info = new JsonObject();
        String vendorId = text(user, "vendorId");
        if (!vendorId.isEmpty()) {
            info.addProperty("VENDOR_ID", Integer.parseInt(vendorId));
        }
        info.addProperty("PARTY_NAME", text(user, "partyName"));
        info.addProperty("PERSON_FIRST_NAME", text(user, "firstName"));
        info.addProperty("PERSON_LAST_NAME", text(user, "lastName"));
        info.addProperty("EMAIL_ADDRESS", text(user, "email"));
        info.addProperty("PRIMARY_PHONE_NUMBER", text(user, "phone"));
        info.addProperty("MOBILE_NUMBER", text(user, "mobile"));
        info.addProperty("VENDOR_NAME", text(user, "vendorName"));
        info.addProperty("JOB_TITLE", text(user, "jobTitle"));
        info.addProperty("DEPARTMENT", text(user, "department"));
        JsonObject response = new JsonObject();
        response.add("EsmaGetMyInfoInfo", info);
        JsonObject reply = new JsonObject();
        reply.add("EsmaGetMyInfoResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply forgetPassword(StubServer.Call call) {
        StubServer.Reply denied = unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject("EsmaForgetPassword");
        JsonObject user = user(text(request, "pUserName"));
        // The screen sends the registered mobile or e-mail upper-cased as pParamType.
        String contact = text(request, "pParamType");
        boolean registered = user != null && !contact.isEmpty()
                && (contact.equalsIgnoreCase(text(user, "mobile")) || contact.equalsIgnoreCase(text(user, "email")));
        JsonObject response = new JsonObject();
        response.addProperty("pResult", registered ? "SUCCESS" : "FAILURE");
        JsonObject reply = new JsonObject();
        reply.add("EsmaForgetPasswordResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private JsonObject user(String userName) {
        for (JsonElement element : users) {
            if (text(element.getAsJsonObject(), "userName").equalsIgnoreCase(userName)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The app sends the password RSA-encrypted with this server's public key; anything else fails. */
    private String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, server.keyPair().getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
