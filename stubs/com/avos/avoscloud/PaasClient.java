// Stand-in for the LeanCloud SDK's PaasClient: REST posts answered by the in-process Store.
package com.avos.avoscloud;

public class PaasClient {
    private static final PaasClient STORAGE = new PaasClient();

    public static PaasClient storageInstance() {
        return STORAGE;
    }

    /**
     * Ignores sync, eventually and both ids; the SDK posts over HTTP instead.
     */
    public void postObject(final String path, final String body, boolean sync, boolean eventually,
                           final GenericObjectCallback callback, String objectId, String internalId) {
        Store.later(() -> Store.get().post(path, body), callback == null ? null : (content, e) -> {
            if (e == null) callback.onSuccess(content, null);
            else callback.onFailure(e, e.getMessage());
        });
    }
}
