/*
 * The stand-in server's shop paths. Shop types and areas are reference data the server holds from
 * its start; shops are records of the "shop" table, in the field names of the app's bean.Shop.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopRoutes {

    /** Shop types: code, name, and the sub-types under it (code + two digits). */
    static final List<Map<String, Object>> SHOP_TYPES = new ArrayList<>();
    /** Areas: province, city, district, each with its area code. */
    static final List<Map<String, Object>> AREAS = new ArrayList<>();

    static {
        String[] types = {"110 美食 中餐 西餐 小吃", "120 购物 超市 服装", "130 休闲娱乐 电影院 KTV", "140 丽人 美发 美容",
                "150 结婚 婚纱摄影", "160 运动健身 健身房", "170 酒店 快捷酒店", "180 生活服务 洗衣", "190 交通 停车场", "200 会展 展馆"};
        for (String line : types) {
            String[] parts = line.split(" ");
            List<Map<String, Object>> children = new ArrayList<>();
            for (int i = 2; i < parts.length; i++) {
                children.add(item(parts[i], parts[0] + String.format("%02d", i - 1), null));
            }
            SHOP_TYPES.add(item(parts[1], parts[0], children));
        }
        AREAS.add(item("浙江省", "330000", Arrays.asList(
                item("杭州市", "330100", Arrays.asList(item("西湖区", "330106", null), item("滨江区", "330108", null))),
                item("宁波市", "330200", Arrays.asList(item("海曙区", "330203", null))))));
        AREAS.add(item("广东省", "440000", Arrays.asList(
                item("深圳市", "440300", Arrays.asList(item("南山区", "440305", null), item("福田区", "440304", null))))));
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

        server.route("getShopType", call -> StubServer.ok(cascade(SHOP_TYPES)));
        server.route("getLocationCategory", call -> StubServer.ok(cascade(AREAS)));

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
            result.put("merchantList", State.page(found, (call.getInt("startNo", 1) - 1) * pageSize + 1, pageSize));
            return StubServer.ok(result);
        });
    }

    private static boolean matches(Map<String, Object> shop, String field, String value) {
        return value == null || value.isEmpty() || value.equals(shop.get(field));
    }
}
