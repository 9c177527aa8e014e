// Stand-in for the LeanCloud SDK's AVStatusQuery: an inbox query with message id bounds.
package com.avos.avoscloud;

public class AVStatusQuery extends AVQuery<AVStatus> {
    AVStatusQuery(String ownerId, String inboxType) {
        super("_Status");
        whereEqualTo("owner", ownerId);
        whereEqualTo("inboxType", inboxType == null ? AVStatus.INBOX_TYPE.TIMELINE.toString() : inboxType);
        orderByDescending("messageId");
    }

    /** Only messages with an id greater than sinceId; 0 means no bound. */
    public void setSinceId(long sinceId) {
        if (sinceId > 0) where("messageId", ">", sinceId);
    }

    /** Only messages with an id up to and including maxId; 0 means no bound. */
    public void setMaxId(long maxId) {
        if (maxId > 0) where("messageId", "<=", maxId);
    }
}
