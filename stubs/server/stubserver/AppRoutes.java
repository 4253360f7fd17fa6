/*
 * The stand-in server's paths about the app itself: its releases ("appVersion" records keyed
 * appId-version, the newest of an appId being offered) and their download, the running activity
 * ("activity" records), feedback, the "satisfied" click, and the web pages the app opens (about,
 * help, school, order food, the activity's page). The app moves the pages' outside addresses onto
 * this server (ApiConfig.resolveUrl).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class AppRoutes {

    static final String APP_ID = "com.zenvavik.apmanager";

    static void register(StubServer server) {
        State state = server.state;

        // the release this build is, as the maker published it (suggestion 2: no need to update)
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("appId", APP_ID);
        current.put("lastestVersion", "1.0");
        current.put("lastestVersionCode", 1);
        current.put("suggestion", 2);
        current.put("updateDescription", "版本1.0");
        state.table("appVersion").put(APP_ID + "-1.0", current);

        server.openRoute("getAppVersion", call -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> release : state.where("appVersion", "appId", call.require("appId"))) {
                if (latest == null || (Integer) release.get("lastestVersionCode") > (Integer) latest.get("lastestVersionCode")) {
                    latest = release;
                }
            }
            if (latest == null) {
                throw new StubServer.Refusal("没有该应用的版本");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (String field : new String[]{"lastestVersion", "lastestVersionCode", "suggestion", "updateDescription"}) {
                result.put(field, latest.get(field));
            }
            result.put("upgradeUrl", server.url() + "/apk/download?appId=" + latest.get("appId") + "&version=" + latest.get("lastestVersion"));
            return StubServer.ok(result);
        });

        // the package of a release, the bytes it was published with
        server.file("apk/download", (exchange, body) -> {
            Map<String, String> query = StubServer.parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, Object> release = state.table("appVersion").get(query.get("appId") + "-" + query.get("version"));
            if (release == null || release.get("apk") == null) {
                throw new IllegalArgumentException("no package for " + query);
            }
            return (byte[]) release.get("apk");
        });

        // the activity running from the start, as the maker published it, with no banner images of
        // its own (the app then shows its bundled one)
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("open", true);
        activity.put("page", "activity/index.htm");
        state.table("activity").put("1", activity);

        // the running activity's page, if any; the order page is one of this server's
        server.route("getActivityUrl", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("open", false);
            for (Map<String, Object> running : state.where("activity", "open", true)) {
                result.put("open", true);
                result.put("url", server.url() + "/" + running.get("page"));
            }
            result.put("orderFoodUrl", server.url() + "/food/order.htm");
            return StubServer.ok(result);
        });

        server.route("clickOk", call -> {
            Map<String, Object> click = new LinkedHashMap<>();
            click.put("owner", call.account.username);
            click.put("gmtCreated", System.currentTimeMillis());
            state.table("appraise").put(call.account.username, click);
            return StubServer.ok(null);
        });

        server.route("submitFeedback", call -> {
            Map<String, Object> feedback = new LinkedHashMap<>(call.form);
            feedback.remove("sign");
            feedback.remove("sessionId");
            feedback.put("owner", call.account.username);
            feedback.put("content", call.require("content"));
            state.table("feedback").put(String.valueOf(state.nextId()), feedback);
            MessageRoutes.notice(state, call.account.username, MessageRoutes.SYSTEM_NOTICE, "意见反馈",
                    "感谢您的反馈，我们会尽快处理：" + call.get("content"));
            return StubServer.ok(null);
        });

        page(server, "about.htm", "关于我们", "本应用：管理店铺的WiFi设备、探针、优惠券和访客数据。");
        page(server, "app4b/index.htm", "帮助中心", "设备绑定、网络配置和常见问题。");
        page(server, "plugin.php", "商家学院", "开店经营与WiFi营销的课程和交流。");
        page(server, "food/order.htm", "立即订餐", "附近的餐厅，在线点餐。");
        page(server, "activity/index.htm", "活动中心", "新店开业，WiFi营销服务限时体验。");
    }

    private static void page(StubServer server, String path, String title, String text) {
        byte[] html = html(title, text);
        server.file(path, (exchange, body) -> html);
    }

    /** A plain page of a title and one paragraph. */
    static byte[] html(String title, String text) {
        return String.format("<html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>",
                title, title, text).getBytes(StandardCharsets.UTF_8);
    }
}
