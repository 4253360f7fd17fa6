/*
 * The stand-in server's shop paths. Shop types and areas are reference data the server holds from
 * its start; shops are records of the "shop" table, in the field names of the app's bean.Shop, kept
 * per account ("owner"). A shop's members ("shopUser": merchantId, userId, mobile, userMac, joinTime)
 * join through its Wi-Fi (DeviceRoutes.joinWifi) and its SMS recharges ("smsRecharge": merchantId,
 * time, authCount, bizCount) are paid on the recharge web page, which takes no payment here: only
 * recharge adds them. Neither is made by the app; the shop record also holds its auth settings
 * (authType, accountAuth) and the counts the device and voucher paths keep.
 */
package stubserver;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopRoutes {

    /** Shop types: code, name, and the sub-types under it (code + two digits). */
    static final List<Map<String, Object>> SHOP_TYPES = new ArrayList<>();
    /** Areas: province, city, district, each with its area code. */
    static final List<Map<String, Object>> AREAS = new ArrayList<>();

    static {
        String[] types = {"110 美食 中餐 西餐 小吃", "120 购物 超市 服装", "130 休闲娱乐 电影院 KTV", "140 丽人 美发 美容",
                "150 结婚 婚纱摄影", "160 运动健身 健身房", "170 酒店 快捷酒店", "180 生活服务 洗衣", "190 交通 停车场", "200 会展 展馆"};
        // codes as the app cuts them: a type's 3 characters begin its sub-types' 6, and a province's 3
        // begin its cities' 6, which begin their districts' 9
        for (String line : types) {
            String[] parts = line.split(" ");
            List<Map<String, Object>> children = new ArrayList<>();
            for (int i = 2; i < parts.length; i++) {
                children.add(item(parts[i], parts[0] + String.format("%03d", i - 1), null));
            }
            SHOP_TYPES.add(item(parts[1], parts[0], children));
        }
        AREAS.add(item("浙江省", "330", Arrays.asList(
                item("杭州市", "330100", Arrays.asList(item("西湖区", "330100106", null), item("滨江区", "330100108", null))),
                item("宁波市", "330200", Arrays.asList(item("海曙区", "330200203", null))))));
        AREAS.add(item("广东省", "440", Arrays.asList(
                item("深圳市", "440300", Arrays.asList(item("南山区", "440300305", null), item("福田区", "440300304", null))))));
    }

    /** One node of a cascade, in the field names of the app's bean.CascadeItem. */
    static Map<String, Object> item(String show, String real, List<Map<String, Object>> children) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("showValue", show);
        item.put("realValue", real);
        item.put("children", children);
        return item;
    }

    static Map<String, Object> cascade(List<Map<String, Object>> items) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("baseDataList", items);
        result.put("count", items.size());
        return result;
    }

    static void register(StubServer server) {
        State state = server.state;

        // the app fetches both at its start, before anyone logs in
        server.openRoute("getShopType", call -> StubServer.ok(cascade(SHOP_TYPES)));
        server.openRoute("getLocationCategory", call -> StubServer.ok(cascade(AREAS)));

        // pages of the account's shops, startNo being the page number; filters match when given
        server.route("searchShop", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String keyword = call.get("keyword");
            for (Map<String, Object> shop : state.where("shop", "owner", call.account.username)) {
                if (matches(shop, "areaCode", call.get("areaCode")) && matches(shop, "bizType", call.get("bizType"))
                        && (keyword == null || String.valueOf(shop.get("shortTitle")).contains(keyword))) {
                    found.add(shop);
                }
            }
            int pageSize = call.getInt("pageSize", 20);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", found.size());
            result.put("merchantList", State.page(found, call.getInt("startNo", 1), pageSize));
            return StubServer.ok(result);
        });

        // create (no merchantId) or update one of the account's shops; only the fields sent change
        server.route("saveShop", call -> {
            // codes that name no type or area are refused before anything changes
            String bizType = call.get("bizType");
            List<String> typeNames = bizType == null ? null : path(SHOP_TYPES, bizType, "店铺类型不正确");
            String areaCode = call.get("areaCode");
            List<String> areaNames = areaCode == null ? null : path(AREAS, areaCode, "所在地区不正确");
            Map<String, Object> shop;
            String merchantId = call.get("merchantId");
            if (merchantId == null || merchantId.isEmpty()) {
                if (!call.account.canCreateShop) {
                    throw new StubServer.Refusal("您没有创建店铺的权限");
                }
                call.require("shopTitle");
                call.require("bizType");
                call.require("areaCode");
                shop = new LinkedHashMap<>();
                shop.put("merchantId", String.valueOf(state.nextId()));
                shop.put("owner", call.account.username);
                shop.put("gmtCreated", System.currentTimeMillis());
                for (String count : new String[]{"totalApCount", "totalGatewayCount", "totalProbeCount",
                        "wifiOnlineCount", "probeOnlineCount", "authType"}) {
                    shop.put(count, 0);
                }
                shop.put("accountAuth", "01");
                shop.put("canPushVoucher", true);
                shop.put("canCreateVoucher", true);
            } else {
                shop = ownedShop(state, call);
            }
            if (typeNames != null) {
                shop.put("bizName", typeNames.get(typeNames.size() - 1));
            }
            if (areaNames != null) {
                shop.put("areaName", String.join("", areaNames));
            }
            copy(call, shop, "shopTitle", "shortTitle");
            for (String field : new String[]{"bizType", "areaCode", "phone", "directions", "location",
                    "businessStartTime", "businessEndTime", "logo"}) {
                copy(call, shop, field, field);
            }
            for (String field : new String[]{"latitude", "longitude"}) {
                if (call.get(field) != null) {
                    shop.put(field, Double.parseDouble(call.get(field)));
                }
            }
            state.table("shop").put((String) shop.get("merchantId"), shop);
            return StubServer.ok(null);
        });

        server.route("getShopDetail", call -> StubServer.ok(ownedShop(state, call)));

        server.route("deleteShop", call -> {
            state.table("shop").remove(ownedShop(state, call).get("merchantId"));
            return StubServer.ok(null);
        });

        // the shop's auth settings, the same for both versions of the path
        StubServer.Route authNet = call -> {
            Map<String, Object> shop = ownedShop(state, call);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ssids", shop.get("shortTitle"));
            result.put("authType", shop.get("authType"));
            result.put("onlineWifiCount", shop.get("wifiOnlineCount"));
            result.put("accountAuth", shop.get("accountAuth"));
            return StubServer.ok(result);
        };
        server.route("getAuthNet", authNet);
        server.route("getAuthNetV2", authNet);

        // 0 免认证, 1 一键上网, 2 账号认证
        server.route("setAuth", call -> {
            Map<String, Object> shop = ownedShop(state, call);
            int authType = call.getInt("authType", -1);
            if (authType < 0 || authType > 2) {
                throw new StubServer.Refusal("认证方式不正确");
            }
            shop.put("authType", authType);
            return StubServer.ok(null);
        });

        // today's figures, in the app's bean names, from the counts the shop record holds
        server.route("getTodayMarketInfo", call -> {
            Map<String, Object> shop = ownedShop(state, call);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("yesterdayVisitData", counts(shop, "newCount", "oldCount", "vipCount"));
            result.put("todayStatData", counts(shop, "currentDetectCount", "detectCount"));
            result.put("todayLakeData", counts(shop, "detectCount", "sendedCount", "voucherConsumeCount"));
            Map<String, Object> voucherData = new LinkedHashMap<>();
            voucherData.put("sendStatList", new ArrayList<>());
            voucherData.put("sendWayStat", "");
            result.put("voucherData", voucherData);
            return StubServer.ok(result);
        });

        // the owner of a shop may do everything in it
        server.route("getOperatorPermission", call -> {
            ownedShop(state, call);
            Map<String, Object> operator = new LinkedHashMap<>();
            operator.put("allowVerifyVoucher", true);
            operator.put("allowManageVoucher", true);
            operator.put("allowPushVoucher", true);
            return StubServer.ok(operator);
        });

        // members of the shop, startNo being the page number; todaySize counts those joined today
        server.route("getShopUserList", call -> {
            String merchantId = (String) ownedShop(state, call).get("merchantId");
            List<Map<String, Object>> users = state.where("shopUser", "merchantId", merchantId);
            long today = State.dayStart(System.currentTimeMillis(), 0);
            int todaySize = 0;
            for (Map<String, Object> user : users) {
                if (((Number) user.get("joinTime")).longValue() >= today) {
                    todaySize++;
                }
            }
            int pageSize = call.getInt("pageSize", 20);
            int startNo = call.getInt("startNo", 1);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", users.size());
            result.put("todaySize", todaySize);
            result.put("startNo", startNo);
            result.put("merchantMembers", State.page(users, startNo, pageSize));
            return StubServer.ok(result);
        });

        // SMS left: all recharged less what the shop has sent
        server.route("getRechargeSms", call -> {
            Map<String, Object> shop = ownedShop(state, call);
            Map<String, Object> result = counts(shop, "yesterdaySendAuthCount", "yesterdaySendBizCount");
            result.put("remainAuthCount", smsLeft(state, shop, "authCount", "sentAuthCount"));
            result.put("remainBizCount", smsLeft(state, shop, "bizCount", "sentBizCount"));
            return StubServer.ok(result);
        });

        // the recharges as text, newest first, startNo being the page number
        server.route("getRechargeRecord", call -> {
            List<Map<String, Object>> recharges = state.where("smsRecharge", "merchantId", ownedShop(state, call).get("merchantId"));
            List<String> records = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (Map<String, Object> recharge : recharges) {
                records.add(0, String.format("%s 充值认证短信%s条，营销短信%s条",
                        format.format(new Date(((Number) recharge.get("time")).longValue())),
                        recharge.get("authCount"), recharge.get("bizCount")));
            }
            int pageSize = call.getInt("pageSize", 20);
            int startNo = call.getInt("startNo", 1);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("startNo", startNo);
            result.put("totalSize", records.size());
            result.put("payRecord", State.page(records, startNo, pageSize));
            return StubServer.ok(result);
        });

        // the recharge web page: the shop's balance; billing is not rebuilt, so it takes no payment
        server.file("common/guide/sms_balance.htm", (exchange, body) -> {
            Map<String, Object> shop = state.table("shop").get(StubServer.parseForm(exchange.getRequestURI().getRawQuery()).get("merchantId"));
            String text = shop == null ? "店铺不存在" : String.format("认证短信剩余%s条，营销短信剩余%s条。在线充值暂未开通。",
                    smsLeft(state, shop, "authCount", "sentAuthCount"), smsLeft(state, shop, "bizCount", "sentBizCount"));
            return AppRoutes.html("短信余额", text);
        });

        // the image host's upload (ImageUploader): keeps the "fileItem" part and answers where it is served
        server.file("common/image/upload.htm", (exchange, body) -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] image = multipartFile(body, type.substring(type.indexOf("boundary=") + 9), "fileItem");
            BufferedImage picture = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("success", picture != null);
            result.put("isSuccess", picture != null);
            if (picture != null) {
                String path = "common/image/" + state.nextId();
                server.file(path, (e, b) -> image);
                result.put("imgUrl", "/" + path);
                result.put("fullImgUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path);
                result.put("width", picture.getWidth());
                result.put("height", picture.getHeight());
                result.put("size", image.length);
            } else {
                result.put("subErrorMsg", "图片格式不正确");
            }
            return new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        });
    }

    /** One of the session account's shops, by the merchantId sent. */
    private static Map<String, Object> ownedShop(State state, StubServer.Call call) {
        Map<String, Object> shop = state.table("shop").get(call.require("merchantId"));
        if (shop == null || !call.account.username.equals(shop.get("owner"))) {
            throw new StubServer.Refusal("店铺不存在");
        }
        return shop;
    }

    private static void copy(StubServer.Call call, Map<String, Object> shop, String field, String shopField) {
        if (call.get(field) != null) {
            shop.put(shopField, call.get(field));
        }
    }

    /** The names from the top down to the item of that code; refuses a code that is not there. */
    private static List<String> path(List<Map<String, Object>> items, String code, String refusal) {
        for (Map<String, Object> item : items) {
            List<Map<String, Object>> children = (List<Map<String, Object>>) item.get("children");
            String real = (String) item.get("realValue");
            if (children == null ? real.equals(code) : code.startsWith(real)) {
                List<String> names = children == null ? new ArrayList<String>() : path(children, code, refusal);
                names.add(0, (String) item.get("showValue"));
                return names;
            }
        }
        throw new StubServer.Refusal(refusal);
    }

    /** A recharge of the shop's SMS at the time, as a paid recharge would record it. */
    public static void recharge(State state, String merchantId, int authCount, int bizCount, long time) {
        Map<String, Object> recharge = new LinkedHashMap<>();
        recharge.put("merchantId", merchantId);
        recharge.put("authCount", authCount);
        recharge.put("bizCount", bizCount);
        recharge.put("time", time);
        state.table("smsRecharge").put(String.valueOf(state.nextId()), recharge);
    }

    /** SMS of a kind left to the shop: all recharged less what it has sent. */
    public static int smsLeft(State state, Map<String, Object> shop, String recharged, String sent) {
        int left = 0;
        for (Map<String, Object> recharge : state.where("smsRecharge", "merchantId", shop.get("merchantId"))) {
            left += ((Number) recharge.get(recharged)).intValue();
        }
        return left - ((Number) counts(shop, sent).get(sent)).intValue();
    }

    /** The named counts of a shop record, 0 where it holds none. */
    private static Map<String, Object> counts(Map<String, Object> shop, String... names) {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String name : names) {
            Object value = shop.get(name);
            counts.put(name, value == null ? 0 : value);
        }
        return counts;
    }

    /** The bytes of a multipart body's file part of that name; null when there is none. */
    private static byte[] multipartFile(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4, part.lastIndexOf("\r\n"));
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** A filter code matches its own shops and those under it (a province's, a type's). */
    private static boolean matches(Map<String, Object> shop, String field, String value) {
        return value == null || value.isEmpty() || String.valueOf(shop.get(field)).startsWith(value);
    }
}
