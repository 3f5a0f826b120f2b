/*
 * Stand-in for the inbox service: keeps each user's inbox items (the work list row, its sender,
 * HTML body, transaction parameters and attachments), the action groups and the attachment files
 * in data/inbox.json, and answers the inbox calls from them. Taking an action that the item's
 * action group offers closes the item, so it leaves the open list and its counts.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class Inbox {

    private final StubServer server;
    private final SignIn signIn;
    private final JsonArray items;
    private final JsonObject actions;
    private final JsonObject files;

    Inbox(StubServer server, SignIn signIn) throws Exception {
        this.server = server;
        this.signIn = signIn;
        JsonObject data = JsonParser.parseString(server.read("inbox.json")).getAsJsonObject();
        this.items = data.getAsJsonArray("items");
        this.actions = data.getAsJsonObject("actions");
        this.files = data.getAsJsonObject("files");
    }

    void register() {
        server.route("inbox/1.0.0/esmaworklistn", call -> answer(call, "EsmaGetWorklistN", this::workList));
        server.route("inbox/1.0.0/esmanotifcnt", call -> answer(call, "EsmaNotifCnt", this::count));
        server.route("inbox/1.0.0/esmasenderdetails", call -> answer(call, "getSenderDetails", this::sender));
        server.route("inbox/1.0.0/esmanotificationbody", call -> answer(call, "EsmaNotificationBody", this::body));
        server.route("inbox/1.0.0/esmanotifparams", call -> answer(call, "EsmaGetNotifTranParams", this::params));
        server.route("inbox/1.0.0/esmanotifactionlist", call -> answer(call, "EsmaNotifActionList", this::actionList));
        server.route("inbox/1.0.0/esmatakenotificationaction", call -> answer(call, "EsmaTakeNotificationAction", this::takeAction));
        server.route("inbox/1.0.0/esmagetattachment", call -> answer(call, "getAttachment", this::attachments));
        server.route("attachment/1.0.0/esmagetattachment", call -> answer(call, "getAttachment", this::file));
    }

    private interface Operation {
        JsonObject answer(JsonObject request, JsonObject user);
    }

    /** Checks the token and the session (wsSessionInfo, or pSessionId for a file) before the operation. */
    private synchronized StubServer.Reply answer(StubServer.Call call, String operation, Operation answer) {
        StubServer.Reply denied = signIn.unauthorized(call);
        if (denied != null) {
            return denied;
        }
        JsonObject request = call.json().getAsJsonObject(operation);
        if (request == null) {
            return new StubServer.Reply(400, "{\"message\":\"no " + operation + "\"}");
        }
        String session = request.has("wsSessionInfo") ? text(request, "wsSessionInfo") : text(request, "pSessionId");
        JsonObject user = signIn.sessionUser(session);
        if (user == null) {
            return new StubServer.Reply(400, "{\"message\":\"invalid session\"}");
        }
        return new StubServer.Reply(200, answer.answer(request, user).toString());
    }

    /** The open (or other pStatus) items of pUser, rows lowerBound..HigherBound counted from 1. */
    private JsonObject workList(JsonObject request, JsonObject user) {
        JsonArray rows = new JsonArray();
        if (text(user, "userName").equalsIgnoreCase(text(request, "pUser"))) {
            int lower = number(request, "lowerBound", 1);
            int higher = number(request, "HigherBound", Integer.MAX_VALUE);
            int row = 0;
            for (JsonObject item : items(user)) {
                if (text(item, "status").equalsIgnoreCase(text(request, "pStatus"))) {
                    row++;
                    if (row >= lower && row <= higher) {
                        rows.add(listRow(item));
                    }
                }
            }
        }
        return envelope("EsmaGetWorklistNResponse", "EsmaGetWorklistNInfo", rows);
    }

    private JsonObject count(JsonObject request, JsonObject user) {
        int all = 0;
        int fya = 0;
        for (JsonObject item : items(user)) {
            if ("OPEN".equals(text(item, "status"))) {
                all++;
                if ("FYA".equals(text(item, "TYPE"))) {
                    fya++;
                }
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("ALL_CNT", all);
        counts.addProperty("FYA_CNT", fya);
        counts.addProperty("FYI_CNT", all - fya);
        JsonObject reply = new JsonObject();
        reply.add("getOpenNotifCntResponse", counts);
        return reply;
    }

    private JsonObject sender(JsonObject request, JsonObject user) {
        JsonObject item = item(user, text(request, "pNotificationId"));
        JsonObject reply = new JsonObject();
        reply.add("getSenderDetailsResponse", item == null ? new JsonObject() : item.getAsJsonObject("sender"));
        return reply;
    }

    /** The app sends the item's notification id as pNotId. */
    private JsonObject body(JsonObject request, JsonObject user) {
        JsonObject item = item(user, text(request, "pNotId"));
        JsonObject body = new JsonObject();
        if (item != null && text(item, "ITEM_KEY").equals(text(request, "ItemKey"))) {
            body.addProperty("HTML_FILE", text(item, "body"));
        }
        return envelope("EsmaNotificationBodyResponse", "EsmaNotificationBodyInfo", body);
    }

    private JsonObject params(JsonObject request, JsonObject user) {
        JsonObject item = item(user, text(request, "pNotId"));
        JsonArray params = item != null && text(item, "ITEM_KEY").equals(text(request, "ItemKey"))
                ? item.getAsJsonArray("params") : new JsonArray();
        return envelope("EsmaGetNotifTranParamsResponse", "EsmaGetNotifTranParamsInfo", params);
    }

    /** The app sends the item's action group as pNotifId; the group's buttons in LANG. */
    private JsonObject actionList(JsonObject request, JsonObject user) {
        JsonArray list = new JsonArray();
        JsonArray group = actions.getAsJsonArray(text(request, "pNotifId"));
        if (group != null) {
            for (JsonElement action : group) {
                if (text(action.getAsJsonObject(), "LANG").equals(text(request, "LANG"))) {
                    list.add(action);
                }
            }
        }
        return envelope("EsmaNotifActionListResponse", "EsmaNotifActionListInfo", list);
    }

    /** "Y" closes an open item of this user when its action group offers pResultValue; else "N". */
    private JsonObject takeAction(JsonObject request, JsonObject user) {
        JsonObject item = item(user, text(request, "pNotificationId"));
        boolean taken = false;
        if (item != null && "OPEN".equals(text(item, "status"))) {
            JsonArray group = actions.getAsJsonArray(text(item, "ACTION_GROUP"));
            for (int i = 0; group != null && i < group.size() && !taken; i++) {
                taken = text(group.get(i).getAsJsonObject(), "ACTION_CODE").equals(text(request, "pResultValue"));
            }
            if (taken) {
                item.addProperty("status", "CLOSED");
                item.addProperty("result", text(request, "pResultValue"));
                item.addProperty("comments", text(request, "pComments"));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("apiResult", taken ? "Y" : "N");
        JsonObject reply = new JsonObject();
        reply.add("EsmaTakeNotificationActionResponse", result);
        return reply;
    }

    private JsonObject attachments(JsonObject request, JsonObject user) {
        JsonObject item = item(user, text(request, "p_ntf_id"));
        JsonArray list = item != null && text(item, "ITEM_KEY").equals(text(request, "p_item_key"))
                ? item.getAsJsonArray("attachments") : new JsonArray();
        return envelope("getAttachmentResponse", "getAttachmentInfo", list);
    }

    /** A file of one of this user's items, its content Base64-encoded. */
    private JsonObject file(JsonObject request, JsonObject user) {
        String fileId = text(request, "pFileId");
        JsonObject file = files.getAsJsonObject(fileId);
        boolean mine = false;
        for (JsonObject item : items(user)) {
            for (JsonElement attachment : item.getAsJsonArray("attachments")) {
                mine |= fileId.equals(text(attachment.getAsJsonObject(), "FILE_ID"));
            }
        }
        JsonObject data = new JsonObject();
        if (file != null && mine) {
            data.addProperty("FILE_DATA", Base64.getEncoder().encodeToString(
                    text(file, "text").getBytes(StandardCharsets.UTF_8)));
            data.addProperty("FILE_NAME", text(file, "FILE_NAME"));
            data.addProperty("EXT", text(file, "EXT"));
        }
        return envelope("getAttachmentResponse", "getAttachmentInfo", data);
    }

    private List<JsonObject> items(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : items) {
            if (text(element.getAsJsonObject(), "user").equalsIgnoreCase(text(user, "userName"))) {
                mine.add(element.getAsJsonObject());
            }
        }
        return mine;
    }

    private JsonObject item(JsonObject user, String notificationId) {
        for (JsonObject item : items(user)) {
            if (text(item, "NOTIFICATION_ID").equals(notificationId)) {
                return item;
            }
        }
        return null;
    }

    /** The work-list row: the item's upper-case keys, without the server's own fields. */
    private static JsonObject listRow(JsonObject item) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (e.getKey().equals(e.getKey().toUpperCase())) {
                row.add(e.getKey(), e.getValue());
            }
        }
        return row;
    }

    private static JsonObject envelope(String response, String info, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(info, value);
        JsonObject reply = new JsonObject();
        reply.add(response, inner);
        return reply;
    }

    private static int number(JsonObject object, String name, int otherwise) {
        try {
            return Integer.parseInt(text(object, name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
