/*
 * The stand-in server's memory: accounts, sessions, SMS codes, and one table of records per kind
 * of data (shops, devices, vouchers, messages, ...), each record a JSON-like map keyed by its id.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class State {

    public static class Account {
        public String username;
        public String phone;
        /** As the app sends it: the MD5 of the password. */
        public String password;
        public String role = "merchant";
        public String nick;
        public String accessToken;
        public boolean canCreateShop = true;

        /** The user object of a login answer, in the app's bean.User field names. */
        Map<String, Object> toUser(String sessionId) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("username", username);
            user.put("phone", phone);
            user.put("nick", nick);
            user.put("role", role);
            user.put("canCreateShop", canCreateShop);
            user.put("accessToken", accessToken);
            user.put("sessionId", sessionId);
            return user;
        }
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Session id to account; a session that is dropped here has expired. */
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();
    /** Phone number to the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public Account accountOfSession(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** Opens a new session for the account and returns its id. */
    public String openSession(Account account) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, account);
        return sessionId;
    }

    /** Ends every session of the account, as when it expires on the server. */
    public void expireSessions(Account account) {
        sessions.values().removeIf(a -> a == account);
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** The records of one kind, in insertion order. */
    public synchronized Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    /** Records of a table whose field has the value. */
    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : table(table).values()) {
            if (value.equals(record.get(field))) {
                found.add(record);
            }
        }
        return found;
    }

    static final long DAY = 24L * 60 * 60 * 1000;

    /** Midnight of the day of time, moved by days. */
    static long dayStart(long time, int days) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, days);
        return day.getTimeInMillis();
    }

    /** One page of a list, pages counted from 1 as the app sends startNo. */
    public static <T> List<T> page(List<T> items, int pageNo, int pageSize) {
        int from = Math.max(0, Math.min(items.size(), (pageNo - 1) * pageSize));
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }
}
