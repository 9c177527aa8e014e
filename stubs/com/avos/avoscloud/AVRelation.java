// Stand-in for the LeanCloud SDK's AVRelation: a many-to-many field, written when its parent is saved.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.List;

public class AVRelation<T extends AVObject> {
    private final AVObject parent;
    private final String key;

    AVRelation(AVObject parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public void add(T object) {
        List<AVObject> adds = parent.relationAdds.get(key);
        if (adds == null) parent.relationAdds.put(key, adds = new ArrayList<>());
        adds.add(object);
    }

    public AVQuery<T> getQuery() {
        AVQuery<T> query = new AVQuery<>(Store.get().relationClass(parent, key));
        query.relationParent = parent;
        query.relationKey = key;
        return query;
    }
}
