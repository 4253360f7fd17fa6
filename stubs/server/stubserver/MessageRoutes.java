/*
 * The stand-in server's message paths. Messages are records of the "message" table, in the field
 * names of the app's bean.Message, each with the owner's user name.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class MessageRoutes {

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
    }
}
