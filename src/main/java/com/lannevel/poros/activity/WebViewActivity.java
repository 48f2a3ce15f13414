/*
 * Loads the URL passed as TARGET_PATH into a WebView with JavaScript, DOM storage and caching
 * turned on, and exposes a JsBridge to page scripts as JSObj. Load progress drives the progress
 * bar, and page titles drive the header and the visibility of the share bar. setShareInfo shows
 * the share bar, stores the share text and starts a background download of the share image. The
 * two share buttons hand that data to ShareHelper with 0 or 1. Back, from the header button or the
 * back key, steps through page history before finishing the activity.
 */
package com.lannevel.poros.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.utils.JsBridge;
import com.lannevel.poros.utils.ShareHelper;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.poros.widgets.CustomWebViewClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.ch_header)
    public CustomHeader mHeader;
    @BindView(R.id.webview)
    public WebView mWebView;
    @BindView(R.id.ll_action_container)
    public View ll_action_container;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    private String targetUrl;
    /**
     * The first non-empty title received; any later title equal to it hides the share bar.
     */
    private String pageTitle;
    /**
     * Written by the download thread and read on a share click; it stays null until a download
     * succeeds.
     */
    private Bitmap shareBitmap;
    private CustomWebViewClient webClient = new CustomWebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Non-http URLs are never loaded in the view: each is parsed as an intent URI, only
            // weixin: links are launched, pinned to one app package, and the rest are dropped.
            // Returning true keeps the WebView from loading them, so tel:123 is parsed and
            // ignored, while an http or https URL returns false and loads in place.
            if (url != null && !url.startsWith("http")) {
                new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    Intent next = Intent.parseUri(url, 0);
                    if (url.startsWith("weixin:")) {
                        next.setPackage("com.tencent.mm");
                        startActivity(next);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }
    };
    private String shareTitle;
    private String shareDesc;
    private String shareLink;
    private String shareImageUrl;

    private void loadShareBitmap(final String shareImageUrl) {
        // The download runs on its own thread because Android forbids network access on the main
        // thread. Any failure (bad URL, I/O error) is printed and leaves shareBitmap unchanged; an
        // undecodable image makes it null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        URL url = new URL(shareImageUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        // The nested finally blocks close the stream and then disconnect, even
                        // when decoding throws.
                        try {
                            InputStream in = connection.getInputStream();
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                shareBitmap = bitmap;
                            } finally {
                                in.close();
                            }
                        } finally {
                            connection.disconnect();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    protected void readArguments(Bundle bundle) {
        this.targetUrl = bundle.getString("TARGET_PATH");
    }

    public void setShareInfo(String title, String desc, String link, String imageUrl) {

        // The bar is shown before the image finishes loading, so a tap made during the download
        // shares whatever shareBitmap held before.
        ll_action_container.setVisibility(View.VISIBLE);
        shareTitle = title;
        shareDesc = desc;
        shareLink = link;
        shareImageUrl = imageUrl;
        loadShareBitmap(shareImageUrl);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        WebSettings webset = mWebView.getSettings();
        webset.setAllowFileAccess(true);
        webset.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webset.setSupportZoom(false);
        webset.setBuiltInZoomControls(false);
        webset.setDisplayZoomControls(false);
        webset.setUseWideViewPort(true);
        webset.setSupportMultipleWindows(false);
        webset.setAppCacheEnabled(true);
        webset.setDomStorageEnabled(true);
        webset.setJavaScriptEnabled(true);
        webset.setGeolocationEnabled(true);
        // Long.MAX_VALUE lifts any size limit on the app cache; its files and the database files
        // go in private app directories created by getDir.
        webset.setAppCacheMaxSize(Long.MAX_VALUE);
        webset.setAppCachePath(this.getDir("appcache", 0).getPath());
        webset.setDatabasePath(this.getDir("databases", 0).getPath());
        webset.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webset.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // -1 is LOAD_DEFAULT, the standard cache policy.
        webset.setCacheMode(-1);
        mWebView.loadUrl(targetUrl);


        mProgressBar.setMax(100);
        mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.webview_progressbar_color));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The null check guards against callbacks arriving after unbind has cleared the
                // field.
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    // The bar stays visible below 100 out of the maximum of 100 set above; at 40
                    // it shows 40 percent, and at 100 it hides.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mHeader != null) {
                    mHeader.setTitile(title);
                }
                // The first non-empty title, say A, becomes pageTitle and at once hides the bar. A
                // later page titled B keeps the bar shown by setShareInfo, and returning to A
                // hides it again.
                if (TextUtils.isEmpty(pageTitle)) {
                    pageTitle = title;
                }
                if (title.equals(pageTitle) && ll_action_container != null) {
                    ll_action_container.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebViewClient(webClient);
        // The bridge receives this activity, and page scripts reach it under the name JSObj.
        mWebView.addJavascriptInterface(new JsBridge(this), "JSObj");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String getPageName() {
        return "WEB_VIEW";
    }

    @OnClick({R.id.act_home_mian_share_btn, R.id.act_home_mian_share_btn2, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_home_mian_share_btn:
                // The two share buttons differ only in the 0 or 1 passed as ShareHelper's fourth
                // argument; both send the stored link, description, title and bitmap.
                ShareHelper.share(this, shareLink, shareDesc, shareTitle, 0, shareBitmap);
                break;

            case R.id.act_home_mian_share_btn2:
                ShareHelper.share(this, shareLink, shareDesc, shareTitle, 1, shareBitmap);
                break;

            case R.id.iv_left:
                // The header back button walks back through page history first and closes the page
                // only when no history is left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is consumed only when the page has history; otherwise default handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
