/*
 * The stand-in server's message paths. Messages are records of the "message" table, in the field
 * names of the app's bean.Message, each with the owner's user name. The server makes one when
 * something happens that its user should hear of (notice); none are seeded. The push settings of
 * an account are records of "msgSetting", keyed by user name.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class MessageRoutes {

    /** Message type 系统公告, as the app shows it (MessageDetailActivity). */
    static final int SYSTEM_NOTICE = 4;

    /** Records a new unread message for the user. */
    static Map<String, Object> notice(State state, String owner, int msgType, String title, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        String msgId = String.valueOf(state.nextId());
        long now = System.currentTimeMillis();
        message.put("msgId", msgId);
        message.put("owner", owner);
        message.put("msgType", msgType);
        message.put("title", title);
        message.put("content", content);
        message.put("isReaded", 0);
        message.put("gmtCreated", now);
        message.put("gmtModified", now);
        state.table("message").put(msgId, message);
        return message;
    }

    static void register(StubServer server) {
        State state = server.state;

        // unread messages of the account, counted per module (the message type)
        server.route("getUnReadMsgStat", call -> {
            Map<Object, Integer> counts = new TreeMap<>();
            for (Map<String, Object> message : state.where("message", "owner", call.account.username)) {
                if (Integer.valueOf(0).equals(message.get("isReaded"))) {
                    counts.merge(message.get("msgType"), 1, Integer::sum);
                }
            }
            List<Map<String, Object>> unReadList = new ArrayList<>();
            for (Map.Entry<Object, Integer> count : counts.entrySet()) {
                Map<String, Object> unRead = new LinkedHashMap<>();
                unRead.put("msgModule", count.getKey());
                unRead.put("unReadCount", count.getValue());
                unReadList.add(unRead);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("unReadList", unReadList);
            return StubServer.ok(result);
        });

        // pages of the account's messages of one type, newest first; startNo is the page number
        server.route("getMessageListByType", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> message : state.where("message", "owner", call.account.username)) {
                if (message.get("msgType").equals(call.getInt("type", 0))) {
                    found.add(0, message); // the later of two at the same time comes first
                }
            }
            found.sort(Comparator.comparing(message -> -((Number) message.get("gmtCreated")).longValue()));
            int pageSize = call.getInt("pageSize", 20);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", found.size());
            result.put("list", State.page(found, call.getInt("startNo", 1), pageSize));
            return StubServer.ok(result);
        });

        server.route("getMessageDetail", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("message", own(state, call));
            return StubServer.ok(result);
        });

        server.route("setMessageRead", call -> {
            own(state, call).put("isReaded", 1);
            return StubServer.ok(null);
        });

        // a new account hears of everything at any time
        server.route("getMsgSetting", call -> StubServer.ok(setting(state, call.account.username)));

        // the quiet hours are sent with mode 2 (time range) only; otherwise the last ones stay
        server.route("updateMessagePushRule", call -> {
            Map<String, Object> setting = setting(state, call.account.username);
            setting.put("receiveMode", Integer.parseInt(call.require("receiveMode")));
            setting.put("receiveModule", call.require("receiveModule"));
            if (call.get("startTime") != null) {
                setting.put("startTime", call.get("startTime"));
                setting.put("endTime", call.get("endTime"));
            }
            state.table("msgSetting").put(call.account.username, setting);
            return StubServer.ok(null);
        });
    }

    private static Map<String, Object> own(State state, StubServer.Call call) {
        Map<String, Object> message = state.table("message").get(call.require("msgId"));
        if (message == null || !call.account.username.equals(message.get("owner"))) {
            throw new StubServer.Refusal("消息不存在");
        }
        return message;
    }

    private static Map<String, Object> setting(State state, String username) {
        Map<String, Object> setting = state.table("msgSetting").get(username);
        if (setting == null) {
            setting = new LinkedHashMap<>();
            setting.put("receiveMode", 0);
            setting.put("receiveModule", "1111");
            setting.put("startTime", null);
            setting.put("endTime", null);
        }
        return setting;
    }
}
