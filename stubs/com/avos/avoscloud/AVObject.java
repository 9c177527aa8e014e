// Stand-in for the LeanCloud SDK's AVObject: a row of a class, saved to and read from the in-process Store.
package com.avos.avoscloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVObject implements Parcelable {
    final String className;
    String objectId;
    Date createdAt;
    Date updatedAt;
    boolean dataAvailable;
    final Map<String, Object> data = new HashMap<>();
    final Map<String, Object> dirty = new HashMap<>();
    final Map<String, Number> increments = new HashMap<>();
    final Map<String, List<AVObject>> relationAdds = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    static AVObject create(String className) {
        if ("_User".equals(className)) return new AVUser();
        if ("_Status".equals(className)) return new AVStatus();
        return new AVObject(className);
    }

    /** Called after the fields were read from the store. */
    void loaded() {
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }

    public void put(String key, Object value) {
        data.put(key, value);
        dirty.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        return (String) data.get(key);
    }

    public Number getNumber(String key) {
        return (Number) data.get(key);
    }

    public double getDouble(String key) {
        Number n = getNumber(key);
        return n == null ? 0 : n.doubleValue();
    }

    public Date getDate(String key) {
        return (Date) data.get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(data.get(key));
    }

    @SuppressWarnings("rawtypes")
    public List getList(String key) {
        return (List) data.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> T getAVObject(String key) {
        return (T) data.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T extends AVUser> T getAVUser(String key) {
        return (T) data.get(key);
    }

    public <T extends AVObject> AVRelation<T> getRelation(String key) {
        return new AVRelation<>(this, key);
    }

    public void increment(String key, Number amount) {
        increments.put(key, Store.add(increments.get(key), amount));
        data.put(key, Store.add(getNumber(key), amount));
    }

    /** Saved fields are always read back from the store; the flag changes nothing here. */
    public void setFetchWhenSave(boolean fetchWhenSave) {
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        Store.later(() -> {
            Store.get().save(this);
            return null;
        }, callback == null ? null : (v, e) -> callback.done(e));
    }

    /**
     * Saves at once, like saveInBackground. LeanCloud instead queues the save and retries it when
     * the network returns.
     */
    public void saveEventually() {
        saveInBackground(null);
    }

    public static AVObject createWithoutData(String className, String objectId) {
        AVObject o = create(className);
        o.objectId = objectId;
        return o;
    }

    public static void saveAllInBackground(Collection<? extends AVObject> objects) {
        saveAllInBackground(objects, null);
    }

    public static void saveAllInBackground(Collection<? extends AVObject> objects, final SaveCallback callback) {
        final List<AVObject> all = new ArrayList<>(objects);
        Store.later(() -> {
            for (AVObject o : all) Store.get().save(o);
            return null;
        }, callback == null ? null : (v, e) -> callback.done(e));
    }

    public void fetch() throws AVException {
        Store store = Store.get();
        AVObject fresh = store.object(className, store.row(className, objectId), Store.NONE, "");
        data.clear();
        data.putAll(fresh.data);
        createdAt = fresh.createdAt;
        updatedAt = fresh.updatedAt;
        dataAvailable = true;
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> void fetchInBackground(final GetCallback<T> callback) {
        Store.later(() -> {
            fetch();
            return (T) this;
        }, callback == null ? null : callback::done);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(AVUtils.encode(this, true)));
    }

    public static final Creator<AVObject> CREATOR = new Creator<AVObject>() {
        @Override
        public AVObject createFromParcel(Parcel source) {
            return (AVObject) AVUtils.decode(JSON.parseObject(source.readString()));
        }

        @Override
        public AVObject[] newArray(int size) {
            return new AVObject[size];
        }
    };
}
