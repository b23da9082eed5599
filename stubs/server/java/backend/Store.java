// Stands in for the app's backend (the real server can't be had): the generic in-memory store
// that BackendServer's handlers work on, with small helpers for records, paging, money and time.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final long DAY = 86_400_000L;

    /** A failed call: answered as HttpData with this status and message. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    final Map<String, List<Map<String, Object>>> db = new LinkedHashMap<>();
    long seq = 10000;

    List<Map<String, Object>> all(String kind) {
        return db.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    List<Map<String, Object>> where(String kind, Predicate<Map<String, Object>> p) {
        return all(kind).stream().filter(p).collect(Collectors.toList());
    }

    List<Map<String, Object>> where(String kind, String key, Object value) {
        return where(kind, m -> eq(m.get(key), value));
    }

    Map<String, Object> find(String kind, Object id) {
        return id == null ? null : all(kind).stream().filter(m -> eq(m.get("id"), id)).findFirst().orElse(null);
    }

    Map<String, Object> get(String kind, Object id, String msg) {
        Map<String, Object> m = find(kind, id);
        if (m == null) throw new Fail(1, msg);
        return m;
    }

    Map<String, Object> add(String kind, Map<String, Object> m) {
        m.putIfAbsent("id", ++seq);
        all(kind).add(m);
        return m;
    }

    /** A record of the given user, or failure with msg. */
    Map<String, Object> own(String kind, Object id, Map<String, Object> user, String msg) {
        Map<String, Object> m = find(kind, id);
        if (m == null || !eq(m.get("userId"), user.get("id"))) throw new Fail(1, msg);
        return m;
    }

    /** The user's records, newest first (by createTime, then id). */
    List<Map<String, Object>> mine(String kind, Map<String, Object> user) {
        List<Map<String, Object>> l = where(kind, "userId", user.get("id"));
        l.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createTime"))).thenComparing(m -> lng(m.get("id"), 0)).reversed());
        return l;
    }

    /** CommonListPageEntry: total = count of pages (the app pages until page >= total), list = the requested page (1-based). */
    static Map<String, Object> page(List<Map<String, Object>> l, Map<String, String> p) {
        String by = p.get("orderByProperty");
        if (by != null && !by.isBlank()) {
            l = new ArrayList<>(l);
            l.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get(by))));
            if (!"1".equals(p.get("orderType"))) Collections.reverse(l);
        }
        int size = (int) lng(p.get("pageSize"), 10), num = (int) Math.max(1, lng(p.get("pageNum"), 1));
        if (size <= 0) size = 10;
        int from = (int) Math.min(l.size(), (long) (num - 1) * size);
        return m("total", (l.size() + size - 1) / size, "list", new ArrayList<>(l.subList(from, Math.min(l.size(), from + size))),
                "pageNum", num, "pageSize", size);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy of the record without the given keys. */
    static Map<String, Object> view(Map<String, Object> src, String... drop) {
        Map<String, Object> m = new LinkedHashMap<>(src);
        for (String k : drop) m.remove(k);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    static String str(Object o) {
        if (o instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return o == null ? null : String.valueOf(o);
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && str(a).equals(str(b));
    }

    static long lng(Object o, long dflt) {
        try {
            return o instanceof Number n ? n.longValue() : Long.parseLong(str(o).trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    static BigDecimal dec(Object o) {
        try {
            return new BigDecimal(str(o).trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal sum(List<Map<String, Object>> l, String key) {
        return l.stream().map(m -> dec(m.get(key))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long parseTime(Object s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(s)).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    static String hash(String alg, String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted version numbers: "1.10.0" > "1.9.2". */
    static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long d = lng(i < x.length ? x[i] : "0", 0) - lng(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d > 0 ? 1 : -1;
        }
        return 0;
    }
}
