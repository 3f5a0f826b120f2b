/*
 * Stand-in for the profile service behind the app's personal information screen: the user photo
 * and company logo (Base64 pictures kept in memory per user, none until one is uploaded), the
 * profile update (the mobile number is written into the signed-in user's record, which the
 * sign-in service's esmagetmyinfo answers from), the company logo upload and the password change
 * (checked against, and written into, the user store the sign-in service logs in with).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Profile {

    private final StubServer server;
    private final SignIn signIn;
    private final Map<JsonObject, String> photos = new ConcurrentHashMap<>();
    private final Map<JsonObject, String> logos = new ConcurrentHashMap<>();

    Profile(StubServer server, SignIn signIn) {
        this.server = server;
        this.signIn = signIn;
    }

    void register() {
        server.route("misc/1.0.0/esmauserphoto", call -> picture(call, "getUserPhoto", "photo", photos));
        server.route("misc/1.0.0/esmacompanylogo", call -> picture(call, "getCompanyLogo", "company", logos));
        server.route("userlogin/1.0.0/esmaupdateprofile", this::updateProfile);
        server.route("misc/1.0.0/esmauploadcompanylogo", this::uploadLogo);
        server.route("userlogin/1.0.0/esmachangepassword", this::changePassword);
    }

    /** The signed-in user of the request's operation, or null. */
    private JsonObject user(StubServer.Call call, String operation) {
        JsonObject request = call.json().getAsJsonObject(operation);
        return request == null || !request.has("pSessionId") ? null
                : signIn.sessionUser(request.get("pSessionId").getAsString());
    }

    private StubServer.Reply picture(StubServer.Call call, String operation, String key, Map<JsonObject, String> store) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject user = user(call, operation);
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonObject image = new JsonObject();
        image.addProperty("image", store.get(user));
        JsonObject response = new JsonObject();
        response.add(key, image);
        JsonObject reply = new JsonObject();
        reply.add(operation + "Response", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply updateProfile(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject user = user(call, "EsmaUpdateProfile");
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonObject request = call.json().getAsJsonObject("EsmaUpdateProfile");
        String mobile = request.has("pMobile") ? request.get("pMobile").getAsString() : "";
        if (!mobile.isEmpty()) {
            user.addProperty("mobile", mobile);
        }
        String picture = request.has("pUserPic") ? request.get("pUserPic").getAsString() : "";
        if (!picture.isEmpty()) {
            photos.put(user, picture);
        }
        JsonObject response = new JsonObject();
        response.addProperty("pResult", "Y");
        JsonObject reply = new JsonObject();
        reply.add("EsmaUpdateProfileResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    private StubServer.Reply uploadLogo(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject user = user(call, "EsmaUploadCompanyLogo");
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonObject request = call.json().getAsJsonObject("EsmaUploadCompanyLogo");
        String logo = request.has("pLogo") ? request.get("pLogo").getAsString() : "";
        JsonObject response = new JsonObject();
        if (logo.isEmpty()) {
            response.addProperty("pResult", "N");
        } else {
            logos.put(user, logo);
            response.addProperty("pResult", "Y");
        }
        JsonObject reply = new JsonObject();
        reply.add("EsmaUploadCompanyLogoResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }

    /** SUCCESS; INVALID_USER_PASS when the old password is wrong; FAILED when the new one repeats it. */
    private StubServer.Reply changePassword(StubServer.Call call) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject user = user(call, "EsmaChangePassword");
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        JsonObject request = call.json().getAsJsonObject("EsmaChangePassword");
        String oldPassword = request.has("pOldPassword") ? request.get("pOldPassword").getAsString() : "";
        String newPassword = request.has("pNewPassword") ? request.get("pNewPassword").getAsString() : "";
        String result;
        if (!user.get("password").getAsString().equals(oldPassword)) {
            result = "INVALID_USER_PASS";
        } else if (newPassword.isEmpty() || newPassword.equals(oldPassword)) {
            result = "FAILED";
        } else {
            user.addProperty("password", newPassword);
            result = "SUCCESS";
        }
        JsonObject response = new JsonObject();
        response.addProperty("pResult", result);
        JsonObject reply = new JsonObject();
        reply.add("EsmaChangePasswordResponse", response);
        return new StubServer.Reply(200, reply.toString());
    }
}
