// Stand-in for the LeanCloud SDK's AVUser: accounts, the signed-in user (kept across restarts) and the follow graph.
package com.avos.avoscloud;

public class AVUser extends AVObject {
    public AVUser() {
        super("_User");
    }

    public static AVUser getCurrentUser() {
        return Store.get().currentUser();
    }

    public static void logOut() {
        Store.get().setCurrentUser(null);
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public void setMobilePhoneNumber(String phone) {
        put("mobilePhoneNumber", phone);
    }

    /** Errors: 200/201 username/password empty, 202 username taken, 214 mobile phone number taken. Signs the user in. */
    public void signUpInBackground(final SignUpCallback callback) {
        Store.later(() -> {
            Store.get().signUp(this);
            return null;
        }, callback == null ? null : (v, e) -> callback.done(e));
    }

    /** Errors: 213 no user with this number, 210 wrong password. */
    public static void loginByMobilePhoneNumberInBackground(final String phone, final String password, final LogInCallback<AVUser> callback) {
        Store.later(() -> Store.get().logInByPhone(phone, password), callback == null ? null : callback::done);
    }

    /** The users that userId follows. */
    public static <T extends AVUser> AVQuery<T> followeeQuery(String userId, Class<T> clazz) {
        return fellowship("_Followee", "followee", userId);
    }

    /** The users that follow userId. */
    public static <T extends AVUser> AVQuery<T> followerQuery(String userId, Class<T> clazz) {
        return fellowship("_Follower", "follower", userId);
    }

    private static <T extends AVUser> AVQuery<T> fellowship(String className, String key, String userId) {
        AVQuery<T> query = new AVQuery<>(className);
        query.whereEqualTo("user", Store.pointer("_User", userId));
        query.resultKey = key;
        return query;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void followInBackground(final String userId, final FollowCallback callback) {
        Store.later(() -> Store.get().follow(objectId, userId), callback == null ? null : (v, e) -> callback.done(v, e));
    }

    @SuppressWarnings("rawtypes")
    public void unfollowInBackground(final String userId, final FollowCallback callback) {
        Store.later(() -> {
            Store.get().unfollow(objectId, userId);
            return null;
        }, callback == null ? null : (v, e) -> callback.done(null, e));
    }
}
