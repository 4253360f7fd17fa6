/*
 * The stand-in server's 设备 paths. The maker's factory registry can't be had, so a serial is known
 * when it has the shape of one: a model code (X1 gateway, X1L access point, X2L access point with
 * a probe, P1 probe) and eight hex digits; its add code, MAC and model are derived from it. Devices
 * are records of the "device" table keyed by serial, in the field names of the app's bean.Device,
 * and belong to one shop ("merchantId") at a time. Phones on a device's Wi-Fi ("oauthUser") come
 * from joinWifi, since the server has no radio; authentications are "authRecord"s, phones that
 * get no pushes "noPush" records. The shop record holds the counts of its bound devices.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceRoutes {

    static final Pattern SERIAL = Pattern.compile("(X1L|X2L|X1|P1)([0-9A-F]{8})");
    static final String FIRMWARE = "2.3.1";
    static final String LATEST_FIRMWARE = "2.4.0";
    static final long RESTART_MILLIS = 60 * 1000L;
    /** How long a device takes to flash new firmware. */
    static final long UPGRADE_MILLIS = 3000L;

    // result codes of a check or bind, as DeviceAddFailureMessageHelper reads them
    static final int UNKNOWN_SERIAL = 1;
    static final int BOUND = 2;
    static final int ADD_CODE = 8;
    static final int NOT_YOUR_SHOP = 11;

    /** The add code printed on a device's label with its serial. */
    public static String addCode(String serial) {
        try {
            return String.format("%06d", Long.parseLong(StubServer.md5(serial.toUpperCase(Locale.ROOT)).substring(0, 8), 16) % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A phone joins the Wi-Fi of a device at the time; with an auth method (mobile, weixin, ...) it
     * also signs in on the portal, which is recorded. A phone that signs in with its number becomes
     * a member of the device's shop, once. Returns the online user record.
     */
    public static Map<String, Object> joinWifi(State state, String deviceSeq, String userMac, String userType, String oauth,
                                               String authInfo, long now) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userMac", userMac);
        user.put("userType", userType);
        user.put("deviceSeq", deviceSeq);
        user.put("userIp", "192.168.10." + (state.table("oauthUser").size() + 2));
        if (oauth != null) {
            user.put("oauth", oauth);
            user.put("oauthStr", OAUTH_NAMES.containsKey(oauth) ? OAUTH_NAMES.get(oauth) : "其它");
            user.put("authInfo", authInfo);
            user.put("authTime", now);
            user.put("expiredTime", now + 2 * 3600 * 1000L);
            user.put("token", UUID.randomUUID().toString());
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("oauth", oauth);
            record.put("userMac", userMac);
            record.put("deviceSeq", deviceSeq);
            record.put("authInfo", authInfo);
            record.put("authTime", now);
            record.put("expiredTime", now + 2 * 3600 * 1000L);
            state.table("authRecord").put(String.valueOf(state.nextId()), record);
            Map<String, Object> device = state.table("device").get(deviceSeq);
            if ("mobile".equals(oauth) && device != null && device.get("merchantId") != null) {
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("merchantId", device.get("merchantId"));
                member.put("userId", String.valueOf(state.nextId()));
                member.put("mobile", authInfo);
                member.put("userMac", userMac);
                member.put("joinTime", now);
                state.table("shopUser").putIfAbsent(device.get("merchantId") + "/" + authInfo, member);
            }
        } else {
            user.put("authTime", 0L);
        }
        state.table("oauthUser").put(deviceSeq + "/" + userMac, user);
        return user;
    }

    static final Map<String, String> OAUTH_NAMES = new LinkedHashMap<>();

    static {
        OAUTH_NAMES.put("onkey", "一键上网");
        OAUTH_NAMES.put("mobile", "手机");
        OAUTH_NAMES.put("weixin", "微信");
        OAUTH_NAMES.put("qq", "QQ");
        OAUTH_NAMES.put("weibo", "微博");
    }

    static void register(StubServer server) {
        State state = server.state;

        server.route("checkDeviceSeq", call -> {
            String serial = call.require("deviceSeq").toUpperCase(Locale.ROOT);
            int code = bindRefusal(state, call, serial);
            if (code == 0) {
                // every device is added with the code on its label
                code = ADD_CODE;
            }
            return StubServer.ok(result(code, null));
        });

        server.route("bindDevice", call -> {
            String serial = call.require("deviceSeq").toUpperCase(Locale.ROOT);
            int code = bindRefusal(state, call, serial);
            if (code == 0 && !addCode(serial).equals(call.get("addCode"))) {
                code = ADD_CODE;
            }
            if (code != 0) {
                return StubServer.ok(result(code, null));
            }
            Map<String, Object> device = state.table("device").computeIfAbsent(serial, s -> newDevice(s));
            device.put("merchantId", call.get("merchantId"));
            device.put("bindTime", System.currentTimeMillis());
            countDevices(state, call.get("merchantId"));
            return StubServer.ok(result(0, (String) device.get("product")));
        });

        // pages of a shop's devices, startNo being the page number; state 1 online, 2 offline
        server.route("getDeviceList", call -> {
            String merchantId = ownShop(state, call, call.get("merchantId"));
            String product = call.get("product");
            int wanted = call.getInt("state", 0);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> device : state.where("device", "merchantId", merchantId)) {
                Map<String, Object> view = view(state, device);
                boolean offline = (Integer) view.get("deviceStatus") != 0;
                if ((product == null || product.equals(view.get("product"))
                        || "wifi".equals(product) && !"probe".equals(view.get("product")))
                        && (wanted == 0 || (wanted == 2) == offline)) {
                    found.add(view);
                }
            }
            int pageSize = call.getInt("pageSize", 20);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", found.size());
            result.put("deviceList", State.page(found, call.getInt("startNo", 1), pageSize));
            return StubServer.ok(result);
        });

        // a device with a probe also shows its switch and the counts of its sightings
        server.route("getDeviceDetail", call -> {
            Map<String, Object> view = view(state, ownDevice(state, call, call.get("deviceSeq")));
            if (String.valueOf(view.get("role")).contains("probe")) {
                view.putAll(ProbeRoutes.deviceCounts(state, (String) view.get("deviceSeq")));
            }
            return StubServer.ok(view);
        });

        server.route("updateDeviceName", call -> {
            Map<String, Object> device = ownDevice(state, call, call.get("deviceSeq"));
            device.put("deviceName", call.require("deviceName"));
            return StubServer.ok(null);
        });

        server.route("restartDevice", call -> {
            ownDevice(state, call, call.get("deviceSeq")).put("restartUntil", System.currentTimeMillis() + RESTART_MILLIS);
            return StubServer.ok(null);
        });

        // the app's UnbindDevice calls unbindRouter, UnbindDeviceInternal unbindDevice
        StubServer.Route unbind = call -> {
            Map<String, Object> device = ownDevice(state, call, call.get("routerSeq"));
            if (!device.get("merchantId").equals(call.get("merchantId"))) {
                throw new StubServer.Refusal("设备不属于该店铺");
            }
            device.put("merchantId", null);
            countDevices(state, call.get("merchantId"));
            state.table("oauthUser").values().removeIf(user -> device.get("deviceSeq").equals(user.get("deviceSeq")));
            return StubServer.ok(null);
        };
        server.route("unbindRouter", unbind);
        server.route("unbindDevice", unbind);

        server.route("getDeviceUpgradeInfo", call -> {
            Map<String, Object> device = ownDevice(state, call, call.get("deviceSeq"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("curVersion", view(state, device).get("firmwareVersion"));
            result.put("newVersion", LATEST_FIRMWARE);
            result.put("upgradeInfo", "修复已知问题，提升连接稳定性");
            return StubServer.ok(result);
        });

        server.route("upgradeDevice", call -> {
            Map<String, Object> device = ownDevice(state, call, call.get("deviceSeq"));
            if (LATEST_FIRMWARE.equals(view(state, device).get("firmwareVersion"))) {
                throw new StubServer.Refusal("已是最新版本");
            }
            device.putIfAbsent("upgradeUntil", System.currentTimeMillis() + UPGRADE_MILLIS);
            return StubServer.ok(null);
        });

        server.route("getWanMode", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("wlanMode", ownDevice(state, call, call.get("seq")).get("wlanMode"));
            return StubServer.ok(result);
        });

        server.route("changeDeviceAuth", call -> {
            ownDevice(state, call, call.get("deviceSeq")).put("authStatus", call.getInt("authState", 1));
            return StubServer.ok(null);
        });

        // authentication counts of a shop's devices
        server.route("getRoute", call -> {
            String merchantId = ownShop(state, call, call.get("merchantId"));
            long today = State.dayStart(System.currentTimeMillis(), 0);
            long day = State.DAY;
            int[] counts = new int[5];
            for (Map<String, Object> device : state.where("device", "merchantId", merchantId)) {
                for (Map<String, Object> record : state.where("authRecord", "deviceSeq", device.get("deviceSeq"))) {
                    long time = (Long) record.get("authTime");
                    counts[0]++;
                    counts[1] += time >= today - 29 * day ? 1 : 0;
                    counts[2] += time >= today ? 1 : 0;
                    counts[3] += time >= today - day && time < today ? 1 : 0;
                }
                for (Map<String, Object> user : state.where("oauthUser", "deviceSeq", device.get("deviceSeq"))) {
                    counts[4] += user.get("token") != null ? 1 : 0;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("cumulativeAuthCount", counts[0]);
            result.put("thirtydaysAuthCount", counts[1]);
            result.put("todayAuthCount", counts[2]);
            result.put("yesterdayAuthCount", counts[3]);
            result.put("currentAuthCount", counts[4]);
            return StubServer.ok(result);
        });

        // pages of the phones on a shop's devices (or one device), startNo being the page number
        server.route("getOauthUserList", call -> {
            String merchantId = ownShop(state, call, call.get("merchantId"));
            String deviceSeq = call.get("deviceSeq");
            String oauth = call.get("oauth");
            String userType = call.get("userType");
            String keyword = call.get("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : state.table("oauthUser").values()) {
                Map<String, Object> device = state.table("device").get(user.get("deviceSeq"));
                if (device != null && merchantId.equals(device.get("merchantId"))
                        && (deviceSeq == null || deviceSeq.equalsIgnoreCase((String) user.get("deviceSeq")))
                        && (oauth == null || ("noauth".equals(oauth) ? user.get("token") == null : oauth.equals(user.get("oauth"))))
                        && (userType == null || userType.equalsIgnoreCase((String) user.get("userType")))
                        && (keyword == null || contains(user.get("userMac"), keyword) || contains(user.get("authInfo"), keyword))) {
                    found.add(user);
                }
            }
            int pageSize = call.getInt("pageSize", 20);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", found.size());
            result.put("authUserList", State.page(found, call.getInt("startNo", 1), pageSize));
            return StubServer.ok(result);
        });

        // free access: the phone is on the device's whitelist and goes online without signing in
        server.route("addWhitelist", call -> {
            Map<String, Object> user = onlineUser(state, call);
            user.put("token", null);
            user.put("authTime", 0L);
            user.put("oauth", null);
            user.put("oauthStr", null);
            state.table("whitelist").put(user.get("deviceSeq") + "/" + user.get("userMac"), new LinkedHashMap<>(user));
            return message("已加入白名单");
        });

        // forbid access: the phone is put off the device's Wi-Fi, with addBlackList for good
        server.route("kickUser", call -> {
            Map<String, Object> user = onlineUser(state, call);
            String key = user.get("deviceSeq") + "/" + user.get("userMac");
            state.table("oauthUser").remove(key);
            state.table("whitelist").remove(key);
            if ("true".equals(call.get("addBlackList"))) {
                state.table("blacklist").put(key, new LinkedHashMap<>(user));
            }
            return message("已禁止该设备上网");
        });

        server.route("getAuthRecordList", call -> {
            ownDevice(state, call, call.get("deviceSeq"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> record : state.where("authRecord", "deviceSeq", call.get("deviceSeq"))) {
                if (record.get("userMac").equals(call.get("userMac"))) {
                    Map<String, Object> shown = new LinkedHashMap<>(record);
                    shown.put("consumedTime", Math.max(0, Math.min(System.currentTimeMillis(), (Long) record.get("expiredTime"))
                            - (Long) record.get("authTime")));
                    found.add(0, shown);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", found.size());
            result.put("authRecordList", found);
            return StubServer.ok(result);
        });

        // pages of the phones a shop sends no pushes to, startNo being the page number
        server.route("getNoPushList", call -> {
            String merchantId = ownShop(state, call, call.get("merchantId"));
            List<String> phones = new ArrayList<>();
            for (Map<String, Object> record : state.where("noPush", "merchantId", merchantId)) {
                phones.add((String) record.get("mobile"));
            }
            int startNo = call.getInt("startNo", 1);
            int pageSize = call.getInt("pageSize", 20);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("startNo", startNo);
            result.put("totalSize", phones.size());
            result.put("permitUserList", State.page(phones, startNo, pageSize));
            return StubServer.ok(result);
        });

        server.route("addNoPushUser", call -> {
            String merchantId = ownShop(state, call, call.get("merchantId"));
            String mobile = call.require("mobile");
            if (!mobile.matches("1[0-9]{10}")) {
                throw new StubServer.Refusal("手机号格式不正确");
            }
            if (state.table("noPush").containsKey(merchantId + "/" + mobile)) {
                throw new StubServer.Refusal("该手机号已是免打扰用户");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("merchantId", merchantId);
            record.put("mobile", mobile);
            state.table("noPush").put(merchantId + "/" + mobile, record);
            return StubServer.ok(null);
        });

        server.route("deleteNoPushUser", call -> {
            String merchantId = ownShop(state, call, call.get("merchantId"));
            if (state.table("noPush").remove(merchantId + "/" + call.get("mobile")) == null) {
                throw new StubServer.Refusal("该手机号不是免打扰用户");
            }
            return StubServer.ok(null);
        });

        // the device a phone is on, found by the phone's MAC
        server.route("getDeviceId", call -> {
            for (Map<String, Object> user : state.table("oauthUser").values()) {
                if (String.valueOf(user.get("userMac")).equalsIgnoreCase(call.get("userMac"))) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("routerSeq", user.get("deviceSeq"));
                    result.put("userMac", user.get("userMac"));
                    result.put("userIp", user.get("userIp"));
                    return StubServer.ok(result);
                }
            }
            throw new StubServer.Refusal("未连接设备的WiFi");
        });

        // the device's own setup page, opened at its gateway address over its Wi-Fi
        server.file("", (exchange, body) -> ("<html><head><meta charset=\"utf-8\"><title>设备设置</title></head><body>"
                + "<h3>设备设置</h3><form method=\"post\">"
                + "<p>WiFi名称 <input name=\"ssid\"></p><p>WiFi密码 <input name=\"password\" type=\"password\"></p>"
                + "<p><button type=\"submit\">保存</button></p></form></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** 0 when the serial may be bound to the shop, else the reason's code. */
    private static int bindRefusal(State state, StubServer.Call call, String serial) {
        if (!SERIAL.matcher(serial).matches()) {
            return UNKNOWN_SERIAL;
        }
        if (!isOwnShop(state, call, call.get("merchantId"))) {
            return NOT_YOUR_SHOP;
        }
        Map<String, Object> device = state.table("device").get(serial);
        return device != null && device.get("merchantId") != null ? BOUND : 0;
    }

    /** The shop's device counts, from the devices bound to it (an access point with a probe counts as both). */
    private static void countDevices(State state, String merchantId) {
        int[] counts = new int[3];
        for (Map<String, Object> device : state.where("device", "merchantId", merchantId)) {
            counts[0] += "router".equals(device.get("product")) ? 1 : 0;
            counts[1] += "ap".equals(device.get("product")) ? 1 : 0;
            counts[2] += String.valueOf(device.get("role")).contains("probe") ? 1 : 0;
        }
        Map<String, Object> shop = state.table("shop").get(merchantId);
        shop.put("totalGatewayCount", counts[0]);
        shop.put("totalApCount", counts[1]);
        shop.put("totalProbeCount", counts[2]);
    }

    private static Map<String, Object> result(int code, String product) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rCode", code);
        result.put("rMsg", code == 0 ? "绑定成功" : code == UNKNOWN_SERIAL ? "不存在的序列号" : code == BOUND ? "设备已被绑定"
                : code == ADD_CODE ? "添加码不正确" : "没有权限操作此店铺");
        result.put("product", product);
        return result;
    }

    private static Map<String, Object> message(String text) {
        Map<String, Object> body = StubServer.ok(null);
        body.put("msg", text);
        return body;
    }

    private static Map<String, Object> newDevice(String serial) {
        Matcher matcher = SERIAL.matcher(serial);
        matcher.matches();
        String model = matcher.group(1);
        String digits = matcher.group(2);
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceSeq", serial);
        device.put("deviceName", model + "-" + serial.substring(serial.length() - 4));
        device.put("deviceType", model);
        device.put("product", "X1".equals(model) ? "router" : "P1".equals(model) ? "probe" : "ap");
        device.put("role", "X1".equals(model) ? "router" : "X1L".equals(model) ? "ap" : "X2L".equals(model) ? "ap_probe" : "probe");
        device.put("factoryId", model);
        device.put("deviceMac", String.format("02:00:%s:%s:%s:%s", digits.substring(0, 2), digits.substring(2, 4),
                digits.substring(4, 6), digits.substring(6, 8)));
        device.put("firmwareVersion", FIRMWARE);
        device.put("hardwareVersion", "1.0");
        device.put("wlanMode", "P1".equals(model) ? "WLAN" : "LAN");
        device.put("authStatus", 1);
        return device;
    }

    /**
     * What the app is shown of a device: its stored fields with status, counts and firmware as of
     * now. A finished upgrade is stored. Status 1 is restarting, 2 upgrading.
     */
    static Map<String, Object> view(State state, Map<String, Object> device) {
        long now = System.currentTimeMillis();
        Long upgradeUntil = (Long) device.get("upgradeUntil");
        if (upgradeUntil != null && now >= upgradeUntil) {
            device.put("firmwareVersion", LATEST_FIRMWARE);
            device.remove("upgradeUntil");
            upgradeUntil = null;
        }
        Long restartUntil = (Long) device.get("restartUntil");
        Map<String, Object> view = new LinkedHashMap<>(device);
        view.remove("upgradeUntil");
        view.remove("restartUntil");
        view.remove("wlanMode");
        view.put("deviceStatus", upgradeUntil != null ? 2 : restartUntil != null && now < restartUntil ? 1 : 0);
        view.put("hasNewVersion", !LATEST_FIRMWARE.equals(device.get("firmwareVersion")));
        int online = 0;
        int authenticated = 0;
        long lastAuthTime = 0;
        for (Map<String, Object> user : state.where("oauthUser", "deviceSeq", device.get("deviceSeq"))) {
            online++;
            authenticated += user.get("token") != null ? 1 : 0;
        }
        long todayStart = State.dayStart(System.currentTimeMillis(), 0);
        int today = 0;
        for (Map<String, Object> record : state.where("authRecord", "deviceSeq", device.get("deviceSeq"))) {
            long time = (Long) record.get("authTime");
            today += time >= todayStart ? 1 : 0;
            lastAuthTime = Math.max(lastAuthTime, time);
        }
        view.put("onlineCount", online);
        view.put("onlineAuthCount", authenticated);
        view.put("todayAuthCount", today);
        view.put("lastAuthTime", lastAuthTime);
        return view;
    }

    private static boolean isOwnShop(State state, StubServer.Call call, String merchantId) {
        Map<String, Object> shop = state.table("shop").get(merchantId);
        return shop != null && call.account.username.equals(shop.get("owner"));
    }

    private static String ownShop(State state, StubServer.Call call, String merchantId) {
        if (!isOwnShop(state, call, merchantId)) {
            throw new StubServer.Refusal("没有权限操作此店铺");
        }
        return merchantId;
    }

    /** A device bound to one of the caller's shops. */
    private static Map<String, Object> ownDevice(State state, StubServer.Call call, String deviceSeq) {
        Map<String, Object> device = deviceSeq == null ? null : state.table("device").get(deviceSeq.toUpperCase(Locale.ROOT));
        if (device == null || device.get("merchantId") == null || !isOwnShop(state, call, (String) device.get("merchantId"))) {
            throw new StubServer.Refusal("设备不存在");
        }
        return device;
    }

    private static Map<String, Object> onlineUser(State state, StubServer.Call call) {
        Map<String, Object> device = ownDevice(state, call, call.get("deviceSeq"));
        Map<String, Object> user = state.table("oauthUser").get(device.get("deviceSeq") + "/" + call.get("userMac"));
        if (user == null) {
            throw new StubServer.Refusal("该设备已离线");
        }
        return user;
    }

    private static boolean contains(Object value, String keyword) {
        return value != null && value.toString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
