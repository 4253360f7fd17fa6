/*
 * The stand-in server's 优惠券 paths. Vouchers ("voucher"), their sent copies ("voucherCopy", keyed
 * by the 8-digit serial the customer shows), push rules ("pushRule"), pushes to past visitors
 * ("oldUserPush") and probe sightings ("sighting") are kept per shop (merchantId). A copy comes into
 * being only when a voucher is pushed to a phone: by pushOldUser, or by the push rule when one of
 * the shop's probes sees a member's phone (sighted). Read from other features when present: the
 * shop's probes ("device": deviceSeq, merchantId), its members ("shopUser", who signed in on its
 * Wi-Fi with their number), its SMS balance (ShopRoutes.smsLeft: its recharges less the shop's
 * sentBizCount) and its no-push list ("noPush", keyed by merchantId/mobile). Reward tickets
 * ("rewardTicket", keyed by the QR text) are made by the members' side, through issueTicket.
 */
package stubserver;

import static stubserver.State.DAY;
import static stubserver.State.dayStart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class VoucherRoutes {

    private static final Random random = new Random();

    static void register(StubServer server) {
        State state = server.state;

        // create (no voucherId) or update a voucher of the shop
        server.route("setVoucher", call -> {
            long voucherId = call.getLong("voucherId", 0);
            Map<String, Object> voucher;
            if (voucherId == 0) {
                voucher = new LinkedHashMap<>();
                voucher.put("id", state.nextId());
                voucher.put("merchantId", call.require("merchantId"));
                voucher.put("stopped", false);
                voucher.put("gmtCreated", System.currentTimeMillis());
            } else {
                voucher = voucher(state, voucherId, call.get("merchantId"));
            }
            voucher.put("name", call.require("name"));
            voucher.put("type", call.require("type"));
            voucher.put("amount", call.getInt("amount", 0));
            voucher.put("description", call.get("description"));
            voucher.put("logo", call.get("logo"));
            for (String flag : new String[]{"allowOtherShopUse", "allowOtherShopSend", "allowTodayUse"}) {
                voucher.put(flag, Boolean.parseBoolean(call.get(flag)));
            }
            voucher.put("startUseTime", call.get("startUseTime"));
            voucher.put("endUseTime", call.get("endUseTime"));
            for (String time : new String[]{"startSendTime", "endSendTime", "startValidTime", "endValidTime"}) {
                voucher.put(time, call.getLong(time, 0));
            }
            state.table("voucher").put(String.valueOf(voucher.get("id")), voucher);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("voucherId", voucher.get("id"));
            return StubServer.ok(result);
        });

        // the shop's vouchers in one status, newest first, startNo being the page number
        server.route("getVoucherList", call -> {
            long now = System.currentTimeMillis();
            int status = call.getInt("status", 1);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> voucher : state.where("voucher", "merchantId", call.require("merchantId"))) {
                Map<String, Object> shown = show(state, voucher, now);
                if (shown.get("status").equals(status)) {
                    found.add(0, shown);
                }
            }
            int pageSize = call.getInt("pageSize", 20);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", found.size());
            result.put("voucherList", State.page(found, call.getInt("startNo", 1), pageSize));
            return StubServer.ok(result);
        });

        server.route("getVoucherDetail", call -> {
            Map<String, Object> voucher = voucher(state, call.getLong("voucherId", 0), call.get("merchantId"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("voucher", show(state, voucher, System.currentTimeMillis()));
            return StubServer.ok(result);
        });

        server.route("stopSendVoucher", call -> {
            Map<String, Object> voucher = voucher(state, call.getLong("voucherId", 0), call.get("merchantId"));
            if ((Integer) show(state, voucher, System.currentTimeMillis()).get("status") > 1) {
                throw new StubServer.Refusal("优惠券已停发或已结束");
            }
            voucher.put("stopped", true);
            return StubServer.ok(null);
        });

        // the copies a voucher has sent, newest first; a date range counts whole days
        server.route("getVoucherStatisList", call -> {
            long from = call.getLong("startTime", 0);
            long to = call.getLong("endTime", 0);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> copy : state.where("voucherCopy", "voucherId", call.getLong("voucherId", 0))) {
                long time = (Long) copy.get("createTime");
                if ((from == 0 || time >= dayStart(from, 0)) && (to == 0 || time < dayStart(to, 0) + DAY)) {
                    Map<String, Object> sent = new LinkedHashMap<>();
                    sent.put("createTime", time);
                    sent.put("mobile", copy.get("mobile"));
                    sent.put("state", used(copy) ? 1 : 0);
                    sent.put("voucherId", String.valueOf(copy.get("voucherId")));
                    found.add(0, sent);
                }
            }
            int pageSize = call.getInt("pageSize", 20);
            int startNo = call.getInt("startNo", 1);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("sendedVoucherList", State.page(found, startNo, pageSize));
            result.put("startNo", startNo);
            result.put("totalSize", found.size());
            return StubServer.ok(result);
        });

        server.route("getVoucherPushRule", call -> {
            Map<String, Object> voucher = voucher(state, call.getLong("voucherId", 0), call.get("merchantId"));
            Map<String, Object> rule = state.table("pushRule").get(String.valueOf(voucher.get("id")));
            if (rule == null) {
                throw new StubServer.Refusal("该优惠券尚未设置推送规则");
            }
            return StubServer.ok(rule);
        });

        // probeList is "all" or the probes' serials joined by commas
        server.route("setVoucherPushRule", call -> {
            Map<String, Object> voucher = voucher(state, call.getLong("voucherId", 0), call.get("merchantId"));
            String probes = call.require("probeList");
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("ruleId", call.getLong("ruleId", state.nextId()));
            rule.put("voucherId", voucher.get("id"));
            rule.put("startTime", call.require("startTime"));
            rule.put("endTime", call.require("endTime"));
            rule.put("probeList", probes.equals("all") ? new ArrayList<String>() : split(probes));
            rule.put("pushType", call.getInt("pushType", 0));
            rule.put("isPushOpen", Boolean.parseBoolean(call.get("isPushOpen")));
            state.table("pushRule").put(String.valueOf(voucher.get("id")), rule);
            return StubServer.ok(null);
        });

        // what a push to the shop's past visitors would take
        server.route("getPushOldUser", call -> {
            Map<String, Object> voucher = voucher(state, call.getLong("voucherId", 0), call.get("merchantId"));
            String merchantId = (String) voucher.get("merchantId");
            List<String> targets = oldUserTargets(state, voucher);
            int permitCount = 0;
            for (String mobile : targets) {
                permitCount += noPush(state, merchantId, mobile) ? 1 : 0;
            }
            String content = smsContent(voucher);
            int perSms = (content.length() + 69) / 70;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("needBizCount", targets.size() * perSms);
            info.put("permitCount", permitCount);
            info.put("preSmsCount", perSms);
            info.put("remainBizCount", ShopRoutes.smsLeft(state, state.table("shop").get(merchantId), "bizCount", "sentBizCount"));
            info.put("smsContent", content);
            info.put("usedVouchCount", pastVisitors(state, merchantId).size());
            info.put("voucherId", String.valueOf(voucher.get("id")));
            return StubServer.ok(info);
        });

        // sends the voucher by SMS to past visitors without a copy; isPushPermit leaves out the
        // no-push list, as the app counts it
        server.route("pushOldUser", call -> {
            long now = System.currentTimeMillis();
            Map<String, Object> voucher = voucher(state, call.getLong("voucherId", 0), call.get("merchantId"));
            String merchantId = (String) voucher.get("merchantId");
            if (!show(state, voucher, now).get("status").equals(1)) {
                throw new StubServer.Refusal("优惠券不在发放中");
            }
            List<String> targets = new ArrayList<>();
            for (String mobile : oldUserTargets(state, voucher)) {
                if (!(Boolean.parseBoolean(call.get("isPushPermit")) && noPush(state, merchantId, mobile))) {
                    targets.add(mobile);
                }
            }
            int left = (Integer) voucher.get("amount") - copies(state, voucher).size();
            targets = targets.subList(0, Math.min(targets.size(), Math.max(0, left)));
            if (targets.isEmpty()) {
                throw new StubServer.Refusal("没有可推送的老客户");
            }
            int need = targets.size() * ((smsContent(voucher).length() + 69) / 70);
            Map<String, Object> shop = state.table("shop").get(merchantId);
            if (need > ShopRoutes.smsLeft(state, shop, "bizCount", "sentBizCount")) {
                throw new StubServer.Refusal("您的短信余额不足，请充值");
            }
            shop.put("sentBizCount", ((Number) shop.getOrDefault("sentBizCount", 0)).intValue() + need);
            for (String mobile : targets) {
                send(state, voucher, mobile, "sms", now);
            }
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("voucherId", voucher.get("id"));
            push.put("time", now);
            push.put("count", targets.size());
            state.table("oldUserPush").put(String.valueOf(state.nextId()), push);
            return StubServer.ok(null);
        });

        // the voucher's pushes to past visitors, newest first
        server.route("getPushOldUserRecord", call -> {
            Map<String, Object> voucher = voucher(state, call.getLong("voucherId", 0), call.get("merchantId"));
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> push : state.where("oldUserPush", "voucherId", voucher.get("id"))) {
                lines.add(0, String.format("%s，短信推送老客户%s人",
                        new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) push.get("time"))), push.get("count")));
            }
            int pageSize = call.getInt("pageSize", 20);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("resultList", State.page(lines, call.getInt("startNo", 1), pageSize));
            return StubServer.ok(result);
        });

        // a sent copy by its serial, in the field names of bean.VoucherC
        server.route("getVoucherCDetail", call -> {
            Map<String, Object> copy = state.table("voucherCopy").get(call.require("voucherSeq"));
            if (copy == null) {
                throw new StubServer.Refusal("券码不存在");
            }
            Map<String, Object> voucher = state.table("voucher").get(String.valueOf(copy.get("voucherId")));
            Map<String, Object> consume = new LinkedHashMap<>();
            for (String field : new String[]{"merchantId", "name", "type", "amount", "description", "logo", "startSendTime",
                    "endSendTime", "startValidTime", "endValidTime", "startUseTime", "endUseTime"}) {
                consume.put(field, voucher.get(field));
            }
            consume.put("id", copy.get("id"));
            consume.put("voucherId", copy.get("voucherId"));
            consume.put("voucherSeq", copy.get("voucherSeq"));
            consume.put("userId", copy.get("mobile"));
            consume.put("status", used(copy) ? 1 : 0);
            consume.put("consumeDate", copy.get("consumeDate"));
            consume.put("gmtCreated", copy.get("createTime"));
            consume.put("gmtModified", copy.get("createTime"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("voucherConsume", consume);
            return StubServer.ok(result);
        });

        // a copy writes off once, in its validity, at its shop unless other shops may take it
        server.route("writeOffVoucher", call -> {
            long now = System.currentTimeMillis();
            Map<String, Object> copy = state.table("voucherCopy").get(call.require("voucherSeq"));
            Map<String, Object> voucher = copy == null ? null : state.table("voucher").get(String.valueOf(copy.get("voucherId")));
            String merchantId = call.get("merchantId");
            String refusal = null;
            if (copy == null) {
                refusal = "券码不存在";
            } else if (used(copy)) {
                refusal = "该券已核销";
            } else if (merchantId != null && !merchantId.equals(voucher.get("merchantId")) && !(Boolean) voucher.get("allowOtherShopUse")) {
                refusal = "该券不能在本店使用";
            } else if (now < dayStart((Long) voucher.get("startValidTime"), 0) || now >= dayStart((Long) voucher.get("endValidTime"), 0) + DAY) {
                refusal = "该券不在有效期内";
            } else if (!(Boolean) voucher.get("allowTodayUse") && dayStart(now, 0) == dayStart((Long) copy.get("createTime"), 0)) {
                refusal = "该券领取当天不能使用";
            }
            if (refusal == null) {
                copy.put("consumeDate", now);
                copy.put("consumeMerchantId", merchantId == null ? voucher.get("merchantId") : merchantId);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("rCode", refusal == null ? 0 : 1);
            result.put("rMsg", refusal == null ? "核销成功" : refusal);
            return StubServer.ok(result);
        });

        server.route("getRewardTicketInfo", call -> StubServer.ok(ticket(state, call.require("qrMsg"))));

        server.route("writeOffRewardTicket", call -> {
            Map<String, Object> ticket = ticket(state, call.require("qrMsg"));
            if (!ticket.get("rCode").equals(0)) {
                throw new StubServer.Refusal((String) ticket.get("rMsg"));
            }
            state.table("rewardTicket").get(call.get("qrMsg")).put("written", true);
            return StubServer.ok(null);
        });
    }

    /**
     * A probe reports that it saw a phone's MAC at a signal strength (dBm) at the time: one sighting
     * is kept, for the probe's shop when it is bound to one. When the phone is a member of that shop,
     * its number is known, and every issuing voucher of the shop whose open push rule covers this
     * probe and the time of day is sent to it, once per phone.
     */
    public static void sighted(StubServer server, String deviceSeq, String mac, int rssi, long time) {
        State state = server.state;
        Map<String, Object> device = state.table("device").get(deviceSeq);
        String merchantId = device == null ? null : (String) device.get("merchantId");
        String mobile = null;
        if (merchantId != null) {
            for (Map<String, Object> member : state.where("shopUser", "merchantId", merchantId)) {
                if (mac.equalsIgnoreCase((String) member.get("userMac"))) {
                    mobile = (String) member.get("mobile");
                }
            }
        }
        Map<String, Object> sighting = new LinkedHashMap<>();
        sighting.put("deviceSeq", deviceSeq);
        sighting.put("merchantId", merchantId);
        sighting.put("mac", mac);
        sighting.put("rssi", rssi);
        sighting.put("mobile", mobile);
        sighting.put("time", time);
        state.table("sighting").put(String.valueOf(state.nextId()), sighting);
        if (mobile == null) {
            return;
        }
        String clock = new SimpleDateFormat("HH:mm").format(new Date(time));
        for (Map<String, Object> voucher : state.where("voucher", "merchantId", merchantId)) {
            Map<String, Object> rule = state.table("pushRule").get(String.valueOf(voucher.get("id")));
            if (rule != null && (Boolean) rule.get("isPushOpen")
                    && (((List<?>) rule.get("probeList")).isEmpty() || ((List<?>) rule.get("probeList")).contains(deviceSeq))
                    && clock.compareTo(rule.get("startTime").toString().substring(0, 5)) >= 0
                    && clock.compareTo(rule.get("endTime").toString().substring(0, 5)) <= 0) {
                send(state, voucher, mobile, rule.get("pushType").equals(1) ? "app" : "sms", time);
            }
        }
    }

    /** Sends a copy to the phone unless the voucher isn't issuing, is used up or the phone has one. */
    static Map<String, Object> send(State state, Map<String, Object> voucher, String mobile, String channel, long time) {
        List<Map<String, Object>> copies = copies(state, voucher);
        if (!show(state, voucher, time).get("status").equals(1) || copies.size() >= (Integer) voucher.get("amount")) {
            return null;
        }
        for (Map<String, Object> copy : copies) {
            if (mobile.equals(copy.get("mobile"))) {
                return null;
            }
        }
        String seq;
        do {
            seq = String.format("%08d", random.nextInt(100000000));
        } while (state.table("voucherCopy").containsKey(seq));
        Map<String, Object> copy = new LinkedHashMap<>();
        copy.put("id", state.nextId());
        copy.put("voucherSeq", seq);
        copy.put("voucherId", voucher.get("id"));
        copy.put("merchantId", voucher.get("merchantId"));
        copy.put("mobile", mobile);
        copy.put("channel", channel);
        copy.put("createTime", time);
        copy.put("consumeDate", 0L);
        state.table("voucherCopy").put(seq, copy);
        return copy;
    }

    static Map<String, Object> voucher(State state, long voucherId, String merchantId) {
        Map<String, Object> voucher = state.table("voucher").get(String.valueOf(voucherId));
        if (voucher == null || (merchantId != null && !merchantId.isEmpty() && !merchantId.equals(voucher.get("merchantId")))) {
            throw new StubServer.Refusal("优惠券不存在");
        }
        return voucher;
    }

    static List<Map<String, Object>> copies(State state, Map<String, Object> voucher) {
        return state.where("voucherCopy", "voucherId", voucher.get("id"));
    }

    static boolean used(Map<String, Object> copy) {
        return (Long) copy.get("consumeDate") != 0;
    }

    /**
     * The voucher as bean.VoucherB, counted from its copies at the time. Status: 2 stopped, 3
     * ended (after its last send day, or every copy sent), 0 before its first send day, else 1.
     */
    static Map<String, Object> show(State state, Map<String, Object> voucher, long now) {
        Map<String, Object> shown = new LinkedHashMap<>(voucher);
        shown.remove("stopped");
        List<Map<String, Object>> copies = copies(state, voucher);
        int used = 0, app = 0, today = 0;
        for (Map<String, Object> copy : copies) {
            used += used(copy) ? 1 : 0;
            app += copy.get("channel").equals("app") ? 1 : 0;
            today += dayStart((Long) copy.get("createTime"), 0) == dayStart(now, 0) ? 1 : 0;
        }
        int status;
        if ((Boolean) voucher.get("stopped")) {
            status = 2;
        } else if (now >= dayStart((Long) voucher.get("endSendTime"), 0) + DAY || copies.size() >= (Integer) voucher.get("amount")) {
            status = 3;
        } else if (now < dayStart((Long) voucher.get("startSendTime"), 0)) {
            status = 0;
        } else {
            status = 1;
        }
        Map<String, Object> rule = state.table("pushRule").get(String.valueOf(voucher.get("id")));
        shown.put("status", status);
        shown.put("sendedNum", copies.size());
        shown.put("usedNum", used);
        shown.put("todaySendedNum", today);
        shown.put("appSendedCount", app);
        shown.put("smsSendedCount", copies.size() - app);
        shown.put("pushType", rule != null && (Boolean) rule.get("isPushOpen") ? rule.get("pushType") : -1);
        return shown;
    }

    /** Distinct members' phones the shop's probes saw, in the order first seen. */
    static Set<String> pastVisitors(State state, String merchantId) {
        Set<String> mobiles = new LinkedHashSet<>();
        for (Map<String, Object> sighting : state.where("sighting", "merchantId", merchantId)) {
            if (sighting.get("mobile") != null) {
                mobiles.add((String) sighting.get("mobile"));
            }
        }
        return mobiles;
    }

    /**
     * The members' side issues a reward ticket of the shop: type 1 rewards a new member, type 2 the
     * member who brought one; expiredDate (yyyy-MM-dd) may be null for no end. Returns the text of
     * the ticket's QR code, which the shop scans to write it off.
     */
    public static String issueTicket(StubServer server, String merchantId, int type, String member, String reward, String expiredDate) {
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("merchantId", merchantId);
        ticket.put("type", type);
        ticket.put(type == 1 ? "newMember" : "oldMember", member);
        ticket.put(type == 1 ? "newReward" : "oldReward", reward);
        ticket.put("getDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ticket.put("expiredDate", expiredDate);
        String qrMsg = "RT" + server.state.nextId();
        server.state.table("rewardTicket").put(qrMsg, ticket);
        return qrMsg;
    }

    /** Past visitors who have no copy of the voucher yet. */
    static List<String> oldUserTargets(State state, Map<String, Object> voucher) {
        List<String> targets = new ArrayList<>(pastVisitors(state, (String) voucher.get("merchantId")));
        for (Map<String, Object> copy : copies(state, voucher)) {
            targets.remove(copy.get("mobile"));
        }
        return targets;
    }

    /** On the shop's no-push list, as the devices' addNoPushUser keeps it. */
    static boolean noPush(State state, String merchantId, String mobile) {
        return state.table("noPush").containsKey(merchantId + "/" + mobile);
    }

    static String smsContent(Map<String, Object> voucher) {
        return String.format("您获得优惠券“%s”一张，有效期%s至%s，凭券码到店使用。", voucher.get("name"),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date((Long) voucher.get("startValidTime"))),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date((Long) voucher.get("endValidTime"))));
    }

    /**
     * A reward ticket as GetRewardTicketInfoResponse.Result; rCode 1 unknown, 2 already given, 3
     * expired, 0 ready to write off.
     */
    static Map<String, Object> ticket(State state, String qrMsg) {
        Map<String, Object> ticket = state.table("rewardTicket").get(qrMsg);
        Map<String, Object> result = new LinkedHashMap<>();
        if (ticket != null) {
            result.putAll(ticket);
            result.remove("written");
        }
        String expired = ticket == null ? null : (String) ticket.get("expiredDate");
        if (ticket == null) {
            result.put("rCode", 1);
            result.put("rMsg", "无效的奖券");
        } else if (Boolean.TRUE.equals(ticket.get("written"))) {
            result.put("rCode", 2);
            result.put("rMsg", "该奖励已发放");
        } else if (expired != null && !expired.isEmpty() && expired.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            result.put("rCode", 3);
            result.put("rMsg", "奖券已过期");
        } else {
            result.put("rCode", 0);
            result.put("rMsg", "");
        }
        return result;
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        Collections.addAll(items, list.split(","));
        return items;
    }
}
