// Stand-in for the LeanCloud SDK: the REST encoding of values (pointers, dates) used on the wire and in parcels.
package com.avos.avoscloud;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AVUtils {
    public static String restfulServerData(Map<String, ?> data) {
        return JSON.toJSONString(encode(data, false));
    }

    public static Object getParsedObject(Object object) {
        return encode(object, false);
    }

    private static SimpleDateFormat iso() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    /** An object becomes {"__type":"Pointer",className,objectId}; with full, its fields and dates come along. */
    static Object encode(Object v, boolean full) {
        if (v instanceof AVObject) {
            AVObject o = (AVObject) v;
            Map<String, Object> m = Store.pointer(o.className, o.objectId);
            if (full) {
                if (o.createdAt != null) m.put("createdAt", encode(o.createdAt, true));
                if (o.updatedAt != null) m.put("updatedAt", encode(o.updatedAt, true));
                for (Map.Entry<String, Object> e : o.data.entrySet()) m.put(e.getKey(), encode(e.getValue(), true));
            }
            return m;
        }
        if (v instanceof Date) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("__type", "Date");
            m.put("iso", iso().format((Date) v));
            return m;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), encode(e.getValue(), full));
            return m;
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object e : (Collection<?>) v) l.add(encode(e, full));
            return l;
        }
        return v;
    }

    static Object decode(Object v) {
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            Object type = m.get("__type");
            if ("Date".equals(type)) {
                try {
                    return iso().parse((String) m.get("iso"));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            if ("Pointer".equals(type)) {
                AVObject o = AVObject.create((String) m.get("className"));
                o.objectId = (String) m.get("objectId");
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    String k = String.valueOf(e.getKey());
                    if (k.equals("createdAt")) o.createdAt = (Date) decode(e.getValue());
                    else if (k.equals("updatedAt")) o.updatedAt = (Date) decode(e.getValue());
                    else if (!k.equals("__type") && !k.equals("className") && !k.equals("objectId")) o.data.put(k, decode(e.getValue()));
                }
                o.dataAvailable = m.size() > 3;
                return o;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) r.put(String.valueOf(e.getKey()), decode(e.getValue()));
            return r;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<?>) v) l.add(decode(e));
            return l;
        }
        return v;
    }
}
