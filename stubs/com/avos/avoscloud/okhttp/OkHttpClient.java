// Stand-in for the OkHttp 2 client the LeanCloud SDK repackages; the app only holds one in a field.
package com.avos.avoscloud.okhttp;

public class OkHttpClient {
}
