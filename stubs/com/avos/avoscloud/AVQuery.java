// Stand-in for the LeanCloud SDK's AVQuery: conditions evaluated against the in-process Store.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVQuery<T extends AVObject> {
    /**
     * Holds a single policy. LeanCloud's enum also has others, such as CACHE_ONLY and
     * NETWORK_ONLY.
     */
    public enum CachePolicy { NETWORK_ELSE_CACHE }

    final String className;
    final List<Object[]> where = new ArrayList<>();
    final Set<String> include = new HashSet<>();
    final List<String> order = new ArrayList<>();
    int limit = 100;
    int skip;
    AVObject relationParent;
    String relationKey;
    /** For follow queries: the pointer of each row that is the result. */
    String resultKey;

    public AVQuery(String className) {
        this.className = className;
    }

    AVQuery<T> where(String key, String op, Object value) {
        where.add(new Object[]{key, op, value});
        return this;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        return where(key, "=", value);
    }

    public AVQuery<T> whereContainedIn(String key, Collection<? extends Object> values) {
        return where(key, "in", new ArrayList<Object>(values));
    }

    public AVQuery<T> whereLessThan(String key, Object value) {
        return where(key, "<", value);
    }

    public AVQuery<T> orderByDescending(String key) {
        order.clear();
        return addDescendingOrder(key);
    }

    /** Orders rows that tie on the keys before it by this key, highest first. */
    public AVQuery<T> addDescendingOrder(String key) {
        order.add(key);
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVQuery<T> setLimit(int limit) {
        return limit(limit);
    }

    public AVQuery<T> skip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> include(String key) {
        include.add(key);
        return this;
    }

    /** There is no cache: every query asks the store. */
    public AVQuery<T> setCachePolicy(CachePolicy policy) {
        return this;
    }

    @SuppressWarnings("unchecked")
    List<T> find() {
        Store store = Store.get();
        List<T> result = new ArrayList<>();
        for (Map<String, Object> row : store.find(this, true))
            result.add((T) (resultKey == null ? store.object(className, row, include, "") : store.out(row.get(resultKey), include, resultKey)));
        return result;
    }

    public void findInBackground(final FindCallback<T> callback) {
        Store.later(this::find, callback::done);
    }

    public void getFirstInBackground(final GetCallback<T> callback) {
        Store.later(() -> {
            limit = 1;
            List<T> found = find();
            if (found.isEmpty()) throw new AVException(AVException.OBJECT_NOT_FOUND, "No results.");
            return found.get(0);
        }, callback::done);
    }

    public void countInBackground(final CountCallback callback) {
        Store.later(() -> Store.get().find(this, false).size(), (n, e) -> callback.done(n == null ? 0 : n, e));
    }
}
