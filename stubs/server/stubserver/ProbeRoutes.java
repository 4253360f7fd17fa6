/*
 * The stand-in server's 探针与客流统计 paths. A probe's settings are records of "probeSetting" by
 * device serial; RSSI tests are records of "rssiCommand". Visitor statistics are counted from
 * "sighting": one record each time a shop's probe saw a phone (merchantId, deviceSeq, mac, time in
 * ms, rssi). The server has no probes in the air: sightings come in through VoucherRoutes.sighted.
 * A visit is one phone on one day; a phone is in the shop now while its last sighting at a probe is
 * no older than that probe's leave time.
 */
package stubserver;

import static stubserver.State.DAY;
import static stubserver.State.dayStart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class ProbeRoutes {


    static void register(StubServer server) {
        State state = server.state;

        server.route("getProbeModeAndRssi", call -> StubServer.ok(modeAndRssi(setting(state, call.require("deviceSeq")))));
        // setProbeModeAndRssi without workMode changes only the rssi
        server.route("setProbeModeAndRssi", call -> {
            Map<String, Object> setting = setting(state, call.require("deviceSeq"));
            setting.put("workMode", call.getInt("workMode", (Integer) setting.get("workMode")));
            setting.put("rssi", call.getInt("rssi", (Integer) setting.get("rssi")));
            return StubServer.ok(modeAndRssi(setting));
        });
        server.route("getProbeDetectSettings", call -> StubServer.ok(detectSettings(setting(state, call.require("deviceSeq")))));
        server.route("updateProbeDetectSettings", call -> {
            Map<String, Object> setting = setting(state, call.require("deviceSeq"));
            for (String field : new String[]{"range", "rssi5g", "loop", "leave"}) {
                setting.put(field, call.getInt(field, (Integer) setting.get(field)));
            }
            return StubServer.ok(detectSettings(setting));
        });
        // 0 is probing on, 1 off (the device's probeStatus)
        server.route("updateProbeDetect", call -> {
            setting(state, call.require("deviceSeq")).put("probeStatus", call.getInt("newState", 0));
            return StubServer.ok(null);
        });
        server.route("getProbeMacInfo", call -> {
            String deviceSeq = call.require("deviceSeq");
            Map<String, Object> last = null;
            for (Map<String, Object> s : state.where("sighting", "deviceSeq", deviceSeq)) {
                if (call.require("mac").equalsIgnoreCase((String) s.get("mac")) && (last == null || time(s) >= time(last))) {
                    last = s;
                }
            }
            if (last == null) {
                throw new StubServer.Refusal("探针未探测到该手机");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("deviceSeq", deviceSeq);
            result.put("mac", last.get("mac"));
            result.put("rssi", last.get("rssi"));
            return StubServer.ok(result);
        });

        // RSSI tests: a command sent by multicast (getRssiCommandId) is acknowledged by the probe
        // that received it (ackRssiCommand); one sent through the cloud (startRssiTest) is taken by
        // a probe that is online, i.e. saw any phone in the last ten minutes. The result is the
        // probe's latest reading of the command's phone made after the command.
        server.route("getRssiCommandId", call -> StubServer.ok(command(state, call.require("seq"), null, false)));
        server.route("startRssiTest", call -> StubServer.ok(command(state, call.require("seq"), call.require("mac"),
                online(state, call.require("seq")))));
        server.route("getRssiTestOk", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isAck", rssiCommand(state, call.require("commandId")).get("isAck"));
            return StubServer.ok(result);
        });
        server.route("getRssiTestResult", call -> {
            Map<String, Object> command = rssiCommand(state, call.require("commandId"));
            int rssi = -1;
            long latest = (Long) command.get("time");
            for (Map<String, Object> s : state.where("sighting", "deviceSeq", command.get("seq"))) {
                if (Boolean.TRUE.equals(command.get("isAck")) && !Boolean.TRUE.equals(command.get("stopped"))
                        && String.valueOf(s.get("mac")).equalsIgnoreCase(String.valueOf(command.get("mac"))) && time(s) >= latest) {
                    latest = time(s);
                    rssi = ((Number) s.get("rssi")).intValue();
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("rssi", rssi);
            result.put("rssi_5g", -1);
            return StubServer.ok(result);
        });
        server.route("stopRssiTest", call -> {
            for (Map<String, Object> command : state.where("rssiCommand", "seq", call.require("seq"))) {
                command.put("stopped", true);
            }
            return StubServer.ok(null);
        });

        server.route("getVisitorStatToday", call -> {
            List<Map<String, Object>> sightings = sightings(state, call.require("merchantId"));
            long today = dayStart(System.currentTimeMillis(), 0);
            List<Map<String, Object>> perProbe = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> probe : byProbe(sightings).entrySet()) {
                Map<String, Object> stat = new LinkedHashMap<>();
                stat.put("deviceName", deviceName(state, probe.getKey()));
                stat.put("currentCount", current(state, probe.getValue()).size());
                stat.put("todayCount", macs(probe.getValue(), today, today + DAY).size());
                perProbe.add(stat);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("visitorStatList", perProbe);
            result.put("todayCount", macs(sightings, today, today + DAY).size());
            result.put("totalCount", macs(sightings, 0, Long.MAX_VALUE).size());
            result.put("totalThirtyCount", macs(sightings, today - 30 * DAY, today).size());
            result.put("yesterdayCount", macs(sightings, today - DAY, today).size());
            result.put("currentCount", current(state, sightings).size());
            return StubServer.ok(result);
        });
        // today's hours up to the current one, each with the phones seen in it
        server.route("getVisitorStatHour", call -> {
            List<Map<String, Object>> sightings = sightings(state, call.require("merchantId"));
            List<Map<String, Object>> hours = new ArrayList<>();
            for (long hour = dayStart(System.currentTimeMillis(), 0); hour <= System.currentTimeMillis(); hour += DAY / 24) {
                Map<String, Object> stat = new LinkedHashMap<>();
                stat.put("visitTime", hour);
                stat.put("currentCount", macs(sightings, hour, hour + DAY / 24).size());
                hours.add(stat);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("hourVisitorStatList", hours);
            return StubServer.ok(result);
        });
        // the days from the one of startDate to the one of endDate (seconds), by the type of
        // bean.DistributionStat
        server.route("getVisitorStatHistory", call -> {
            long from = dayStart(call.getLong("startDate", 0) * 1000, 0);
            long to = dayStart(call.getLong("endDate", 0) * 1000, 1);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("distributionStatList", distribution(state, sightings(state, call.require("merchantId")), from, to, call.getInt("type", 0)));
            return StubServer.ok(result);
        });
        // the week and the month up to yesterday (as DateUtil labels them)
        server.route("getHistoryMarketInfo", call -> {
            List<Map<String, Object>> sightings = sightings(state, call.require("merchantId"));
            long today = dayStart(System.currentTimeMillis(), 0);
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(today - DAY);
            month.add(Calendar.MONTH, -1);
            int current = current(state, sightings).size();
            List<Map<String, Object>> lake = new ArrayList<>();
            for (Map<String, Object> s : sightings) {
                if (Integer.valueOf(1).equals(setting(state, (String) s.get("deviceSeq")).get("workMode"))) {
                    lake.add(s);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (String period : new String[]{"week", "month"}) {
                long from = period.equals("week") ? today - 8 * DAY : month.getTimeInMillis();
                Map<String, Object> stat = new LinkedHashMap<>();
                stat.put("detectCount", macs(sightings, from, today).size());
                stat.put("currentDetectCount", current);
                result.put(period + "StatData", stat);
                result.put(period + "VisitData", visitData(sightings, from, today));
                Map<String, Object> lakeData = new LinkedHashMap<>();
                lakeData.put("detectCount", macs(lake, from, today).size());
                // vouchers sent to and used by these phones are not linked to sightings here
                lakeData.put("sendedCount", 0);
                lakeData.put("voucherConsumeCount", 0);
                result.put(period + "LakeData", lakeData);
            }
            return StubServer.ok(result);
        });
    }

    /** A probe's settings, its factory values until it is first set. */
    static synchronized Map<String, Object> setting(State state, String deviceSeq) {
        return state.table("probeSetting").computeIfAbsent(deviceSeq, seq -> {
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("deviceSeq", seq);
            setting.put("workMode", 0);
            setting.put("rssi", -70);
            setting.put("range", -70);
            setting.put("rssi5g", -70);
            setting.put("loop", 30);
            setting.put("leave", 600);
            setting.put("probeStatus", 0);
            return setting;
        });
    }

    /**
     * A probe's switch and counts in the field names of bean.Device, for the device detail (the
     * devices' paths) to add to its device.
     */
    static Map<String, Object> deviceCounts(State state, String deviceSeq) {
        List<Map<String, Object>> sightings = state.where("sighting", "deviceSeq", deviceSeq);
        long today = dayStart(System.currentTimeMillis(), 0);
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("probeStatus", setting(state, deviceSeq).get("probeStatus"));
        counts.put("probeCurrUserCount", current(state, sightings).size());
        counts.put("probeTodayUserCount", macs(sightings, today, today + DAY).size());
        counts.put("probeYesterdayUserCount", macs(sightings, today - DAY, today).size());
        counts.put("probeTotalUserCount", macs(sightings, 0, Long.MAX_VALUE).size());
        return counts;
    }

    private static Map<String, Object> modeAndRssi(Map<String, Object> setting) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String field : new String[]{"deviceSeq", "workMode", "rssi"}) {
            result.put(field, setting.get(field));
        }
        return result;
    }

    private static Map<String, Object> detectSettings(Map<String, Object> setting) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String field : new String[]{"range", "rssi5g", "loop", "leave"}) {
            result.put(field, setting.get(field));
        }
        return result;
    }

    private static Map<String, Object> command(State state, String seq, String mac, boolean ack) {
        Map<String, Object> command = new LinkedHashMap<>();
        String commandId = String.valueOf(state.nextId());
        command.put("commandId", commandId);
        command.put("seq", seq);
        command.put("mac", mac);
        command.put("isAck", ack);
        command.put("time", System.currentTimeMillis());
        state.table("rssiCommand").put(commandId, command);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("commandId", commandId);
        return result;
    }

    private static Map<String, Object> rssiCommand(State state, String commandId) {
        Map<String, Object> command = state.table("rssiCommand").get(commandId);
        if (command == null) {
            throw new StubServer.Refusal("测试指令不存在");
        }
        return command;
    }

    /** A probe that received a multicast command tells the server, with the phone it is for. */
    static void ackRssiCommand(State state, String commandId, String mac) {
        Map<String, Object> command = state.table("rssiCommand").get(commandId);
        if (command != null) {
            command.put("mac", mac);
            command.put("isAck", true);
        }
    }

    private static boolean online(State state, String deviceSeq) {
        for (Map<String, Object> s : state.where("sighting", "deviceSeq", deviceSeq)) {
            if (time(s) > System.currentTimeMillis() - 10 * 60 * 1000) {
                return true;
            }
        }
        return false;
    }

    private static long time(Map<String, Object> sighting) {
        return ((Number) sighting.get("time")).longValue();
    }

    /** The shop's sightings, oldest first. */
    private static List<Map<String, Object>> sightings(State state, String merchantId) {
        List<Map<String, Object>> sightings = state.where("sighting", "merchantId", merchantId);
        sightings.sort((a, b) -> Long.compare(time(a), time(b)));
        return sightings;
    }

    private static Set<String> macs(List<Map<String, Object>> sightings, long from, long to) {
        Set<String> macs = new LinkedHashSet<>();
        for (Map<String, Object> s : sightings) {
            if (time(s) >= from && time(s) < to) {
                macs.add(String.valueOf(s.get("mac")).toUpperCase());
            }
        }
        return macs;
    }

    private static Map<String, List<Map<String, Object>>> byProbe(List<Map<String, Object>> sightings) {
        Map<String, List<Map<String, Object>>> byProbe = new TreeMap<>();
        for (Map<String, Object> s : sightings) {
            byProbe.computeIfAbsent((String) s.get("deviceSeq"), seq -> new ArrayList<>()).add(s);
        }
        return byProbe;
    }

    /** Phones whose last sighting at some probe is within that probe's leave time. */
    private static Set<String> current(State state, List<Map<String, Object>> sightings) {
        Set<String> macs = new LinkedHashSet<>();
        for (Map.Entry<String, List<Map<String, Object>>> probe : byProbe(sightings).entrySet()) {
            long leave = ((Number) setting(state, probe.getKey()).get("leave")).longValue() * 1000;
            macs.addAll(macs(probe.getValue(), System.currentTimeMillis() - leave, Long.MAX_VALUE));
        }
        return macs;
    }

    /** The probe's name as the devices hold it, else its serial. */
    private static String deviceName(State state, String deviceSeq) {
        Map<String, Object> device = state.table("device").get(deviceSeq);
        return device != null && device.get("deviceName") != null ? (String) device.get("deviceName") : deviceSeq;
    }

    /** The visits (phone and day) in [from, to): each with its sightings, in time order. */
    private static Map<String, List<Map<String, Object>>> visits(List<Map<String, Object>> sightings, long from, long to) {
        Map<String, List<Map<String, Object>>> visits = new LinkedHashMap<>();
        for (Map<String, Object> s : sightings) {
            if (time(s) >= from && time(s) < to) {
                visits.computeIfAbsent(String.valueOf(s.get("mac")).toUpperCase() + "@" + dayStart(time(s), 0), k -> new ArrayList<>()).add(s);
            }
        }
        return visits;
    }

    /** New: first seen in the period; VIP: came on five days or more of it; regular: the others. */
    private static Map<String, Object> visitData(List<Map<String, Object>> sightings, long from, long to) {
        Set<String> before = macs(sightings, 0, from);
        Map<String, Integer> days = new LinkedHashMap<>();
        for (String visit : visits(sightings, from, to).keySet()) {
            days.merge(visit.substring(0, visit.indexOf('@')), 1, Integer::sum);
        }
        int newCount = 0, oldCount = 0, vipCount = 0;
        for (Map.Entry<String, Integer> visitor : days.entrySet()) {
            if (visitor.getValue() >= 5) {
                vipCount++;
            } else if (!before.contains(visitor.getKey())) {
                newCount++;
            } else {
                oldCount++;
            }
        }
        Map<String, Object> visitData = new LinkedHashMap<>();
        visitData.put("newCount", newCount);
        visitData.put("oldCount", oldCount);
        visitData.put("vipCount", vipCount);
        return visitData;
    }

    private static List<Map<String, Object>> distribution(State state, List<Map<String, Object>> sightings, long from, long to, int type) {
        Map<String, List<Map<String, Object>>> visits = visits(sightings, from, to);
        // name -> the visitors (or visits) it counts, in the order the names come
        Map<String, Set<String>> counted = new LinkedHashMap<>();
        int whole = macs(sightings, from, to).size();
        if (type == 0) {
            Set<String> before = macs(sightings, 0, from);
            counted.put("新访客", new LinkedHashSet<>());
            counted.put("老访客", new LinkedHashSet<>());
            for (String mac : macs(sightings, from, to)) {
                counted.get(before.contains(mac) ? "老访客" : "新访客").add(mac);
            }
        } else if (type == 1) {
            for (int hour = 0; hour < 24; hour++) {
                counted.put(String.valueOf(hour), new LinkedHashSet<>());
            }
            Calendar at = Calendar.getInstance();
            for (Map.Entry<String, List<Map<String, Object>>> visit : visits.entrySet()) {
                for (Map<String, Object> s : visit.getValue()) {
                    at.setTimeInMillis(time(s));
                    counted.get(String.valueOf(at.get(Calendar.HOUR_OF_DAY))).add(visit.getKey());
                }
            }
            whole = visits.size();
        } else if (type == 2) {
            String[] names = {"5分钟以内", "5-15分钟", "15-30分钟", "30-60分钟", "1小时以上"};
            long[] limits = {5, 15, 30, 60, Long.MAX_VALUE};
            for (String name : names) {
                counted.put(name, new LinkedHashSet<>());
            }
            for (Map.Entry<String, List<Map<String, Object>>> visit : visits.entrySet()) {
                List<Map<String, Object>> seen = visit.getValue();
                long minutes = (time(seen.get(seen.size() - 1)) - time(seen.get(0))) / 60000;
                int i = 0;
                while (minutes >= limits[i]) {
                    i++;
                }
                counted.get(names[i]).add(visit.getKey());
            }
            whole = visits.size();
        } else if (type == 3) {
            String[] names = {"1次", "2次", "3-5次", "5次以上"};
            for (String name : names) {
                counted.put(name, new LinkedHashSet<>());
            }
            Map<String, Integer> days = new LinkedHashMap<>();
            for (String visit : visits.keySet()) {
                days.merge(visit.substring(0, visit.indexOf('@')), 1, Integer::sum);
            }
            for (Map.Entry<String, Integer> visitor : days.entrySet()) {
                int n = visitor.getValue();
                counted.get(names[n == 1 ? 0 : n == 2 ? 1 : n <= 5 ? 2 : 3]).add(visitor.getKey());
            }
        } else if (type == 4) {
            // the probes of a visit in the order it passed them
            for (Map.Entry<String, List<Map<String, Object>>> visit : visits.entrySet()) {
                List<String> route = new ArrayList<>();
                for (Map<String, Object> s : visit.getValue()) {
                    String name = deviceName(state, (String) s.get("deviceSeq"));
                    if (route.isEmpty() || !route.get(route.size() - 1).equals(name)) {
                        route.add(name);
                    }
                }
                counted.computeIfAbsent(String.join("→", route), k -> new LinkedHashSet<>()).add(visit.getKey());
            }
            whole = visits.size();
        } else if (type == 5 || type == 6) {
            for (Map.Entry<String, List<Map<String, Object>>> probe : byProbe(sightings).entrySet()) {
                counted.put(deviceName(state, probe.getKey()), macs(probe.getValue(), from, to));
            }
        } else if (type == 7) {
            // keyed by the day's time, named by its day of the month below
            for (long day = from; day < to; day = dayStart(day, 1)) {
                counted.put(String.valueOf(day), macs(sightings, day, dayStart(day, 1)));
            }
        }
        List<Map<String, Object>> stats = new ArrayList<>();
        Calendar at = Calendar.getInstance();
        for (Map.Entry<String, Set<String>> entry : counted.entrySet()) {
            Map<String, Object> stat = new LinkedHashMap<>();
            if (type == 7) {
                at.setTimeInMillis(Long.parseLong(entry.getKey()));
            }
            stat.put("name", type == 7 ? String.valueOf(at.get(Calendar.DAY_OF_MONTH)) : entry.getKey());
            stat.put("count", entry.getValue().size());
            stat.put("percent", whole == 0 ? 0f : Math.round(entry.getValue().size() * 10000f / whole) / 100f);
            stat.put("type", type);
            stats.add(stat);
        }
        return stats;
    }
}
