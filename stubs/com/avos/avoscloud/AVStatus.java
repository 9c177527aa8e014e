// Stand-in for the LeanCloud SDK's AVStatus: messages in users' inboxes, numbered per owner and inbox type.
package com.avos.avoscloud;

import java.util.Map;

public class AVStatus extends AVObject {
    public enum INBOX_TYPE {
        TIMELINE("default");

        private final String type;

        INBOX_TYPE(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    private long messageId;
    private String inboxType;

    public AVStatus() {
        super("_Status");
    }

    @Override
    void loaded() {
        Object id = data.remove("messageId");
        messageId = id == null ? 0 : ((Number) id).longValue();
        inboxType = (String) data.remove("inboxType");
        data.remove("owner");
    }

    public void setData(Map<String, Object> data) {
        this.data.clear();
        this.data.putAll(data);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setInboxType(String inboxType) {
        this.inboxType = inboxType;
    }

    public String getInboxType() {
        return inboxType;
    }

    public long getMessageId() {
        return messageId;
    }

    /** The owner's statuses of this inbox type, newest (highest message id) first. */
    public static AVStatusQuery inboxQuery(AVUser owner, String inboxType) {
        return new AVStatusQuery(owner == null ? null : owner.getObjectId(), inboxType);
    }

    public static void sendStatusToFollowersInBackground(final AVStatus status, final SaveCallback callback) {
        Store.later(() -> {
            Store.get().sendToFollowers(status);
            return null;
        }, callback == null ? null : (v, e) -> callback.done(e));
    }

    /** Statuses of this type in the current user's inbox that came after the last reset. */
    public static void getUnreadStatusesCountInBackground(final String inboxType, final CountCallback callback) {
        Store.later(() -> Store.get().unread(inboxType), (n, e) -> callback.done(n == null ? 0 : n, e));
    }

    /** Marks every status of this type in the current user's inbox as read. */
    public static void resetUnreadStatusesCount(String inboxType) {
        Store.get().resetUnread(inboxType);
    }
}
