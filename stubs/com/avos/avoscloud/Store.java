// Stand-in for the LeanCloud server: an in-process store (tables of rows by class name) that the SDK stand-in reads and writes.
package com.avos.avoscloud;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Rows hold strings, numbers, booleans, Dates, lists, maps, pointers {"__type":"Pointer",..} and relations {"__type":"Relation",className,objects:[ids]}. */
final class Store {
    interface Job<T> { T run() throws AVException; }
    interface Done<T> { void done(T value, AVException e); }

    static final Set<String> NONE = Collections.emptySet();
    private static Store current;
    private static Object owner;
    private final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Long> readMarks = new HashMap<>();
    private Context context;
    private AVUser user;
    private boolean seeded;
    private long seq;

    /** One store per application instance: a new application is a new process, whose server memory starts empty. */
    static synchronized Store get() {
        Object app = ActivityThread.currentApplication();
        if (current == null || app != owner) {
            current = new Store();
            current.context = (Context) app;
            owner = app;
        }
        return current;
    }

    /** Runs the job later on the main looper, as the SDK delivers its answers, and hands its result to done. */
    static <T> void later(final Job<T> job, final Done<T> done) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                T value = null;
                AVException error = null;
                try {
                    value = job.run();
                } catch (AVException e) {
                    error = e;
                }
                if (done != null) done.done(value, error);
            }
        });
    }

    void init(Context c) {
        context = c.getApplicationContext();
        String seed = System.getProperty("standin.seed");
        if (seed != null && !seeded) loadSeed(new File(seed));
        seeded = true;
    }

    static Map<String, Object> pointer(String cls, String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__type", "Pointer");
        m.put("className", cls);
        m.put("objectId", id);
        return m;
    }

    static boolean isType(Object v, String type) {
        return v instanceof Map && type.equals(((Map<?, ?>) v).get("__type"));
    }

    static Number add(Number a, Number b) {
        if (a == null) return b;
        boolean whole = (a instanceof Integer || a instanceof Long) && (b instanceof Integer || b instanceof Long);
        return whole ? (Number) (a.longValue() + b.longValue()) : (Number) (a.doubleValue() + b.doubleValue());
    }

    private Map<String, Map<String, Object>> table(String cls) {
        Map<String, Map<String, Object>> t = tables.get(cls);
        if (t == null) tables.put(cls, t = new LinkedHashMap<>());
        return t;
    }

    Map<String, Object> row(String cls, String id) throws AVException {
        Map<String, Object> r = id == null ? null : table(cls).get(id);
        if (r == null) throw new AVException(AVException.OBJECT_NOT_FOUND, "Could not find object " + cls + "/" + id);
        return r;
    }

    private Map<String, Object> newRow(String cls, String id, Date time) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Ids come from a per-store counter, so the first new row gets 23 zeros then 1, padded to
        // 24 hex digits; the LeanCloud server's ids are not a plain counter like this.
        r.put("objectId", id != null ? id : String.format("%024x", ++seq));
        r.put("createdAt", time);
        r.put("updatedAt", time);
        table(cls).put((String) r.get("objectId"), r);
        return r;
    }

    /** An app value as the store keeps it; an unsaved object is saved first, as the SDK does. */
    Object in(Object v) throws AVException {
        if (v instanceof AVObject) {
            AVObject o = (AVObject) v;
            if (o.objectId == null) save(o);
            return pointer(o.className, o.objectId);
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object e : (Collection<?>) v) l.add(in(e));
            return l;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), in(e.getValue()));
            return m;
        }
        return v;
    }

    /** A stored value as the app sees it: a pointer becomes an object, filled when its path is included. */
    Object out(Object v, Set<String> include, String path) {
        if (isType(v, "Pointer")) {
            Map<?, ?> p = (Map<?, ?>) v;
            String cls = (String) p.get("className");
            Map<String, Object> r = include.contains(path) ? table(cls).get(p.get("objectId")) : null;
            if (r != null) return object(cls, r, include, path + ".");
            AVObject o = AVObject.create(cls);
            o.objectId = (String) p.get("objectId");
            return o;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<?>) v) l.add(out(e, include, path));
            return l;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), out(e.getValue(), include, path + "." + e.getKey()));
            return m;
        }
        return v;
    }

    AVObject object(String cls, Map<String, Object> r, Set<String> include, String prefix) {
        AVObject o = AVObject.create(cls);
        o.objectId = (String) r.get("objectId");
        o.createdAt = (Date) r.get("createdAt");
        o.updatedAt = (Date) r.get("updatedAt");
        for (Map.Entry<String, Object> e : r.entrySet()) {
            String k = e.getKey();
            if (!k.equals("objectId") && !k.equals("createdAt") && !k.equals("updatedAt") && !k.equals("password")
                    && !isType(e.getValue(), "Relation")) o.data.put(k, out(e.getValue(), include, prefix + k));
        }
        o.dataAvailable = true;
        o.loaded();
        return o;
    }

    void save(AVObject o) throws AVException {
        Date now = new Date();
        Map<String, Object> r;
        if (o.objectId == null) {
            r = newRow(o.className, null, now);
            o.objectId = (String) r.get("objectId");
            o.createdAt = now;
        } else {
            r = row(o.className, o.objectId);
        }
        for (Map.Entry<String, Object> e : new ArrayList<>(o.dirty.entrySet())) r.put(e.getKey(), in(e.getValue()));
        for (Map.Entry<String, Number> e : o.increments.entrySet()) {
            Number n = add((Number) r.get(e.getKey()), e.getValue());
            r.put(e.getKey(), n);
            o.data.put(e.getKey(), n);
        }
        for (Map.Entry<String, List<AVObject>> e : o.relationAdds.entrySet()) {
            for (AVObject target : e.getValue()) {
                in(target);
                Object rel = r.get(e.getKey());
                if (!isType(rel, "Relation")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("__type", "Relation");
                    m.put("className", target.className);
                    m.put("objects", new ArrayList<>());
                    r.put(e.getKey(), rel = m);
                }
                @SuppressWarnings("unchecked") List<Object> ids = (List<Object>) ((Map<?, ?>) rel).get("objects");
                if (!ids.contains(target.objectId)) ids.add(target.objectId);
            }
        }
        r.put("updatedAt", now);
        o.updatedAt = now;
        o.dirty.clear();
        o.increments.clear();
        o.relationAdds.clear();
    }

    String relationClass(AVObject parent, String key) {
        Map<String, Object> r = parent.objectId == null ? null : table(parent.className).get(parent.objectId);
        Object rel = r == null ? null : r.get(key);
        if (isType(rel, "Relation")) return (String) ((Map<?, ?>) rel).get("className");
        List<AVObject> adds = parent.relationAdds.get(key);
        return adds == null || adds.isEmpty() ? null : adds.get(0).className;
    }

    /** The rows a query selects, ordered; paged by skip and limit when page is set. */
    List<Map<String, Object>> find(final AVQuery<?> q, boolean page) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (q.className == null) return found;
        Collection<?> only = null;
        if (q.relationParent != null) {
            Map<String, Object> p = q.relationParent.objectId == null ? null : table(q.relationParent.className).get(q.relationParent.objectId);
            Object rel = p == null ? null : p.get(q.relationKey);
            only = isType(rel, "Relation") ? (Collection<?>) ((Map<?, ?>) rel).get("objects") : Collections.emptyList();
        }
        for (Map<String, Object> r : table(q.className).values())
            if ((only == null || only.contains(r.get("objectId"))) && matches(r, q.where)) found.add(r);
        // Each key in q.order sorts rows descending, since the comparator negates compare, and a
        // tie falls to the next key; unlike the server, this code has no ascending order.
        Collections.sort(found, (a, b) -> {
            for (String key : q.order) {
                int d = -compare(a.get(key), b.get(key));
                if (d != 0) return d;
            }
            return 0;
        });
        if (!page) return found;
        int from = Math.min(q.skip, found.size());
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + q.limit)));
    }

    private static Object norm(Object v) {
        if (v instanceof AVObject) return ((AVObject) v).objectId;
        if (isType(v, "Pointer")) return ((Map<?, ?>) v).get("objectId");
        if (v instanceof Date) return (double) ((Date) v).getTime();
        if (v instanceof Number) return ((Number) v).doubleValue();
        return v;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        a = norm(a);
        b = norm(b);
        if (a == null || b == null || a.getClass() != b.getClass()) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable) a).compareTo(b);
    }

    private static boolean matches(Map<String, Object> r, List<Object[]> where) {
        for (Object[] c : where) {
            Object v = norm(r.get(c[0])), x = norm(c[2]);
            boolean ok;
            switch ((String) c[1]) {
                case "=": ok = Objects.equals(v, x); break;
                case "in":
                    ok = false;
                    for (Object e : (Collection<?>) c[2]) ok |= Objects.equals(v, norm(e));
                    break;
                // Any operator other than =, in, < and <= is read as >, so a >= condition drops
                // rows equal to the bound, unlike the server; a row value of a different type from
                // the bound never matches.
                default:
                    if (v == null || x == null || v.getClass() != x.getClass()) return false;
                    int d = compare(v, x);
                    ok = c[1].equals("<") ? d < 0 : c[1].equals("<=") ? d <= 0 : d > 0;
            }
            if (!ok) return false;
        }
        return true;
    }

    // users

    private SharedPreferences prefs() {
        return context.getSharedPreferences("avoscloud_standin", Context.MODE_PRIVATE);
    }

    AVUser currentUser() {
        if (user == null && context != null) {
            Map<String, Object> r = table("_User").get(prefs().getString("currentUser", null));
            if (r != null) user = (AVUser) object("_User", r, NONE, "");
        }
        return user;
    }

    void setCurrentUser(AVUser u) {
        user = u;
        if (context != null) {
            if (u == null) prefs().edit().remove("currentUser").apply();
            else prefs().edit().putString("currentUser", u.objectId).apply();
        }
    }

    void signUp(AVUser u) throws AVException {
        String name = u.getString("username"), password = u.getString("password"), phone = u.getString("mobilePhoneNumber");
        if (name == null || name.isEmpty()) throw new AVException(AVException.USERNAME_MISSING, "Username is missing or empty");
        if (password == null || password.isEmpty()) throw new AVException(AVException.PASSWORD_MISSING, "Password is missing or empty");
        for (Map<String, Object> r : table("_User").values()) {
            if (name.equals(r.get("username"))) throw new AVException(AVException.USERNAME_TAKEN, "Username has already been taken.");
            if (phone != null && phone.equals(r.get("mobilePhoneNumber")))
                throw new AVException(AVException.USER_MOBILE_PHONENUMBER_TAKEN, "Mobile phone number has already been taken.");
        }
        save(u);
        u.data.remove("password");
        setCurrentUser(u);
    }

    AVUser logInByPhone(String phone, String password) throws AVException {
        for (Map<String, Object> r : table("_User").values()) {
            if (phone != null && phone.equals(r.get("mobilePhoneNumber"))) {
                if (!Objects.equals(password, r.get("password")))
                    throw new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The username and password mismatch.");
                AVUser u = (AVUser) object("_User", r, NONE, "");
                setCurrentUser(u);
                return u;
            }
        }
        throw new AVException(AVException.USER_MOBILE_PHONENUMBER_NOT_FOUND, "Mobile phone number isn't registered.");
    }

    AVObject follow(String me, String other) throws AVException {
        row("_User", me);
        row("_User", other);
        for (Map<String, Object> r : table("_Followee").values())
            if (Objects.equals(norm(r.get("user")), me) && Objects.equals(norm(r.get("followee")), other)) return object("_Followee", r, NONE, "");
        Date now = new Date();
        Map<String, Object> f = newRow("_Followee", null, now);
        f.put("user", pointer("_User", me));
        f.put("followee", pointer("_User", other));
        Map<String, Object> g = newRow("_Follower", null, now);
        g.put("user", pointer("_User", other));
        g.put("follower", pointer("_User", me));
        return object("_Followee", f, NONE, "");
    }

    void unfollow(String me, String other) {
        table("_Followee").values().removeIf(r -> Objects.equals(norm(r.get("user")), me) && Objects.equals(norm(r.get("followee")), other));
        table("_Follower").values().removeIf(r -> Objects.equals(norm(r.get("user")), other) && Objects.equals(norm(r.get("follower")), me));
    }

    // statuses

    private void deliver(String owner, String inboxType, Map<String, Object> data) {
        List<Map<String, Object>> inbox = find(new AVStatusQuery(owner, inboxType), false);
        long last = inbox.isEmpty() ? 0 : ((Number) inbox.get(0).get("messageId")).longValue();
        Map<String, Object> r = newRow("_Status", null, new Date());
        for (Map.Entry<String, Object> e : data.entrySet()) r.putIfAbsent(e.getKey(), e.getValue());
        r.put("owner", pointer("_User", owner));
        r.put("inboxType", inboxType);
        r.put("messageId", last + 1);
    }

    /** The REST post to "statuses": delivers data into the inbox of every user the query selects. */
    String post(String path, String body) throws AVException {
        // Only the statuses path is answered; any other path fails with INTERNAL_SERVER_ERROR,
        // unlike the REST API, which serves many paths.
        if (!"statuses".equals(path)) throw new AVException(AVException.INTERNAL_SERVER_ERROR, "Unknown path: " + path);
        JSONObject b = JSON.parseObject(body);
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) in(AVUtils.decode(b.get("data")));
        String inboxType = b.getString("inboxType") != null ? b.getString("inboxType") : AVStatus.INBOX_TYPE.TIMELINE.toString();
        JSONObject query = b.getJSONObject("query");
        AVQuery<AVObject> targets = new AVQuery<>(query.getString("className"));
        JSONObject where = query.getJSONObject("where");
        // Each where entry becomes an equality test, so operator objects that the server's where
        // syntax accepts are compared as plain values here.
        if (where != null) for (Map.Entry<String, Object> e : where.entrySet()) targets.whereEqualTo(e.getKey(), AVUtils.decode(e.getValue()));
        for (Map<String, Object> u : find(targets, false)) deliver((String) u.get("objectId"), inboxType, data);
        return "{}";
    }

    /** Delivers the status into the inbox of each follower of the current user, with the user as its source. */
    void sendToFollowers(AVStatus status) throws AVException {
        AVUser u = needUser();
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) in(status.getData());
        data.put("source", pointer("_User", u.objectId));
        String inboxType = status.getInboxType() != null ? status.getInboxType() : AVStatus.INBOX_TYPE.TIMELINE.toString();
        for (AVUser follower : AVUser.followerQuery(u.objectId, AVUser.class).limit(Integer.MAX_VALUE).find())
            deliver(follower.objectId, inboxType, data);
    }

    private AVUser needUser() throws AVException {
        if (currentUser() == null) throw new AVException(AVException.SESSION_MISSING, "No user signed in.");
        return user;
    }

    int unread(String inboxType) throws AVException {
        AVUser u = needUser();
        AVStatusQuery q = AVStatus.inboxQuery(u, inboxType);
        Long mark = readMarks.get(u.objectId + "/" + inboxType);
        q.setSinceId(mark == null ? 0 : mark);
        return find(q, false).size();
    }

    void resetUnread(String inboxType) {
        AVUser u = currentUser();
        if (u == null) return;
        List<Map<String, Object>> inbox = find(AVStatus.inboxQuery(u, inboxType), false);
        readMarks.put(u.objectId + "/" + inboxType, inbox.isEmpty() ? 0 : ((Number) inbox.get(0).get("messageId")).longValue());
    }

    // cloud functions

    Object call(String name, Map<String, ?> params) throws AVException {
        // Only getTBitem is answered; any other function name fails with INTERNAL_SERVER_ERROR
        // instead of running deployed cloud code.
        if (!"getTBitem".equals(name)) throw new AVException(AVException.INTERNAL_SERVER_ERROR, "Cloud function not found: " + name);
        String itemId = String.valueOf(params.get("itemId"));
        Map<String, Object> product = null;
        for (Map<String, Object> r : table("tb_catalogue").values()) if (itemId.equals(r.get("item_id"))) product = r;
        if (product == null) throw new AVException(AVException.OBJECT_NOT_FOUND, "No product with id " + itemId);
        AVQuery<AVObject> q = new AVQuery<>("tb_items");
        q.whereEqualTo("item_id", itemId);
        List<Map<String, Object>> rows = find(q, false);
        AVObject item = rows.isEmpty() ? new AVObject("tb_items") : object("tb_items", rows.get(0), NONE, "");
        if (rows.isEmpty()) {
            item.put("cat_id", "-1");
            item.put("pass", true);
            item.put("itemStatus", "1");
            item.put("hot", 0);
        }
        for (Map.Entry<String, Object> e : product.entrySet())
            if (!e.getKey().equals("objectId") && !e.getKey().equals("createdAt") && !e.getKey().equals("updatedAt"))
                item.put(e.getKey(), e.getValue());
        save(item);
        return item;
    }

    // seed: {"tables":{cls:[rows]}, "follows":[[follower, followee]], "statuses":[{owner, inboxType, data}]}

    @SuppressWarnings("unchecked")
    private void loadSeed(File file) {
        try {
            String media = System.getProperty("standin.media", "file://" + new File(file.getAbsoluteFile().getParentFile(), "seed").getAbsolutePath());
            if (media.endsWith("/")) media = media.substring(0, media.length() - 1);
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), "UTF-8").replace("{media}", media));
            // Seed rows are stamped from a day ago, a minute apart in file order, so the first row
            // gets now minus 86,340,000 ms and later rows sort newer.
            long time = System.currentTimeMillis() - 86400000L;
            for (Map.Entry<String, Object> t : seed.getJSONObject("tables").entrySet()) {
                for (Object o : (List<?>) t.getValue()) {
                    Map<String, Object> values = (Map<String, Object>) in(AVUtils.decode(o));
                    newRow(t.getKey(), (String) values.get("objectId"), new Date(time += 60000)).putAll(values);
                }
            }
            for (Object f : seed.getJSONArray("follows")) follow((String) ((List<?>) f).get(0), (String) ((List<?>) f).get(1));
            for (Object s : seed.getJSONArray("statuses")) {
                JSONObject st = (JSONObject) s;
                deliver(st.getString("owner"), st.getString("inboxType"), (Map<String, Object>) in(AVUtils.decode(st.get("data"))));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the seed " + file, e);
        }
    }
}
