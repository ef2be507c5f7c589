// Stand-in for the app's own backend: what it pushes over IM (through LocalIMService, the IM
// stand-in's server side) when a call's effect must reach others. Room messages go to a live
// room's chat group, commands to one user, in the JSON the app's room handlers parse:
// live_room_chat_type, the user it is about as JSON text under chat_from_user_info, content (a
// line of chat, or a JSON text with the type's fields), and the type's own keys.
package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.obj;

import com.tencent.imsdk.v2.LocalIMService;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class RoomMessages {

    private RoomMessages() {
    }

    /** The server's own IM account: room messages come from it, so their subject sees them too. */
    static final String ADMIN = "administrator";

    /** A room message; content is the chat line, or an object sent as JSON text; extra are key/value pairs. */
    static void toRoom(State st, State.Room room, String type, State.Account from, Object content, Object... extra) {
        LocalIMService.getInstance().sendGroupCustomMessage(ADMIN, LiveRoutes.chatroomId(room), message(st, type, from, content, extra));
    }

    /** A command to one user, from the user whose call caused it. */
    static void toUser(State st, long to, String type, State.Account from, Object... extra) {
        LocalIMService.getInstance().sendC2CCustomMessage(String.valueOf(from.id), String.valueOf(to), message(st, type, from, null, extra));
    }

    /** A user as the handlers read chat_from_user_info (JSON text of the User entity), shown as the online list shows him (a mystery person as 神秘人). */
    static String userJson(State st, State.Account a) {
        Map<String, Object> u = AccountRoutes.user(st, a, null);
        u.putAll(LiveRoutes.audience(st, a));
        return GSON.toJson(u);
    }

    private static byte[] message(State st, String type, State.Account from, Object content, Object... extra) {
        Map<String, Object> m = obj(extra);
        m.put("live_room_chat_type", type);
        if (from != null) m.put("chat_from_user_info", userJson(st, from));
        if (content != null) m.put("content", content instanceof String ? content : GSON.toJson(content));
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }
}
