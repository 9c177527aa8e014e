/*
 * Shows a web page in a WebView, starting at the "websiteUrl" intent extra, and lets the user pick
 * the product on the current page by tapping the done menu item. The WebViewClient keeps nowUrl on
 * the latest page that started loading. The done handler turns that URL into an item id and looks
 * it up in the tb_items class; if no row exists, it calls the getTBitem cloud function and queries
 * again. A found AVObject goes back to the caller as the "item" extra and the activity finishes. A
 * progress bar follows the page's load progress, and the action bar title follows the page title.
 */
package com.cytavel.xiaomeixin.views.edit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FunctionCallback;
import com.avos.avoscloud.GetCallback;
import com.gc.materialdesign.views.ProgressBarDeterminate;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SelItemWeb extends AppCompatActivity {
    private static final String TAG = "EditVideo";
    /**
     * Passed to setResult as the result code in returnBackData, so the caller receives 100 rather
     * than RESULT_OK.
     */
    private static final int REQUEST_ADD_ITEM = 100;
    private WebView mWebView;
    private MenuItem mDone;
    ProgressBarDeterminate progressBarDeterminate;

    /**
     * Item id parsed from nowUrl when done is tapped; kept in a field because the nested query and
     * cloud callbacks read it after onOptionsItemSelected has returned.
     */
    String itemId;
    /**
     * URL the done action works on: first the intent extra, then the URL of each page that starts
     * loading, except about:blank ones.
     */
    String nowUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sel_item_web);

        if (getSupportActionBar() != null) {
            // Left empty until onReceivedTitle supplies the page title.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        progressBarDeterminate =(ProgressBarDeterminate)findViewById(R.id.progress);
        mWebView = (WebView)findViewById(R.id.web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocusFromTouch();
        // Cached copies of pages are preferred over the network, and only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // about:blank loads are ignored, so a blank page never replaces the last real URL
                // used by the done action.
                if (!StringUtils.contains(url,"about:blank")){
                    nowUrl=url;
                    Log.d("czx", nowUrl);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with "scheme:" are handed to an ACTION_VIEW intent (if an app takes
                // them) instead of the WebView; every other URL the WebView loads itself.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress above 90 hides the bar; otherwise the bar is shown again if hidden and
                // set to the value, e.g. 40 shows the bar at 40 and 95 hides it.
                if (newProgress > 90 ) {
                    progressBarDeterminate.setVisibility(View.INVISIBLE);
                } else {
                    if (progressBarDeterminate.getVisibility() == View.INVISIBLE) {
                        progressBarDeterminate.setVisibility(View.VISIBLE);
                    }
                    progressBarDeterminate.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(title);
                }
            }
        });

        // The caller supplies the start page in the "websiteUrl" extra; it also seeds nowUrl, so
        // done has a URL to work on from the start.
        nowUrl=getIntent().getStringExtra("websiteUrl");

        mWebView.loadUrl(nowUrl);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_new_item, menu);
        // The done item from add_new_item is made visible; taps on it reach onOptionsItemSelected
        // under R.id.done.
        mDone = menu.findItem(R.id.done);
        mDone.setVisible(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView when the activity goes away.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        // Back first walks the WebView's own history; only when there is no earlier page does the
        // key fall through to the default activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.done) {
            // Tools derives the item id from the current page URL; null means the page is not
            // recognised as an item and leads to the "not an item" toast.
            itemId= Tools.getInstance().getTBorTMallItemIdByUrl(nowUrl);
            if (itemId!=null){
                // A progress HUD shows while the lookup runs; it is hidden just before
                // returnBackData on the success paths.
                Tools.getInstance().ShowHud(this);

                // First lookup takes the first tb_items row whose item_id equals itemId; a hit
                // returns at once without any cloud call.
                AVQuery<AVObject> query = new AVQuery<AVObject>("tb_items");
                query.whereEqualTo("item_id", itemId);
                query.getFirstInBackground(new GetCallback<AVObject>() {
                    public void done(AVObject object, AVException e) {
                        // object 就是那个符合条件的第一个 AVObject
                        if (object != null) {
                            Tools.getInstance().HideHud();
                            returnBackData(object);
                        }else{
                            // No row yet: the getTBitem cloud function is called with the id, and
                            // on success the same query runs again, so the returned object always
                            // comes from tb_items.
                            Map<String, String> params =
                                    new HashMap<String, String>();
                            params.put("itemId",itemId);
                            AVCloud.callFunctionInBackground("getTBitem", params,
                                    new FunctionCallback() {
                                @Override
                                public void done(Object object, AVException e) {
                                    if (e == null) {
                                        AVQuery<AVObject> query = new AVQuery<AVObject>("tb_items");
                                        query.whereEqualTo("item_id", itemId);
                                        query.getFirstInBackground(new GetCallback<AVObject>() {
                                            public void done(AVObject object, AVException e) {
                                                // object 就是那个符合条件的第一个 AVObject
                                                if (object != null) {
                                                    Tools.getInstance().HideHud();
                                                    returnBackData(object);
                                                }else{
                                                    // Toast says fetching the item information failed;
                                                    // the same message shows when the second query finds
                                                    // nothing and when the cloud call returns an error.
                                                    Tools.getInstance().ShowToast(SelItemWeb.this,"获取商品信息失败!");
                                                }
                                            }
                                        });
                                    } else {
                                        Tools.getInstance().ShowToast(SelItemWeb.this,"获取商品信息失败!");
                                    }
                                }
                            });
                        }
                    }
                });


            }else{
                Tools.getInstance().ShowToast(this,"不是商品哦!");
            }

            // Done is consumed here whether or not a lookup was started.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Hands the chosen AVObject back to the calling activity under the "item" extra and closes
     * this screen; every success path ends here.
     */
    protected void returnBackData(AVObject item){
        Intent resultData = new Intent();
        resultData.putExtra("item", item);
        setResult(REQUEST_ADD_ITEM, resultData);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent pause and resume calls are paired across onPause and onResume for session
        // analytics.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
