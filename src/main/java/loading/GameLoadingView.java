/*
 * Drives the game loading screen: it inflates the loading layout, then moves the progress bar, tip
 * text and stats reporting forward as load steps and download progress arrive. Step reports set
 * the base value in progress, download callbacks add a partial amount on top of that base, and
 * both paths call updateTip to redraw the text and slide the progress container. Each progress
 * update cancels any running animator and hides the timeout panel. The hideTips and loadingEnabled
 * flags are read once from SudEnvironment settings at construction and decide which views show and
 * whether loadImage fetches the background picture. Retry clicks restart loading through the
 * inherited gameController.
 */
package loading;

import config.GameConfigHolder;

import app.pair.SudGameController;

import picasso.net.SudImageActions;
import picasso.net.NetworkMonitor;
import picasso.net.SudRequestConfig;
import picasso.net.SudImageAction;
import picasso.net.SudAction;
import picasso.net.SudRequestKey;
import picasso.net.SudCacheHandler;
import picasso.net.SudMemoryCache;
import picasso.net.SudRequestBuilder;
import picasso.net.SudImageLoader;
import picasso.net.SudImageUtils;

import gameview.SudViewListener;
import gameview.SudBaseFragment;
import gameview.TimeoutReloadClickListener;
import gameview.ContinueWaitClickListener;

import env.SudEnvironment;

import imagecache.BitmapLruCache;
import imagecache.ImageDownloader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import sdkconfig.SudSdkConfig;

import org.json.JSONObject;

import tech.renlefen.gip.R;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class GameLoadingView extends SudBaseFragment {
    public static final String TAG = "SudGIP " + GameLoadingView.class.getSimpleName();
    public final ImageView bigPic;
    public final Context context;
    public final boolean hideTips;
    public final View loadingPanel;
    public final boolean loadingEnabled;
    public final View progressContainer;
    public final ProgressBar progressBar;
    public final View rootView;
    public final TextView reloadButton;
    public final TextView tipResultView;
    public final TextView tipView;
    public final View timeoutContainer;
    public final TextView timeoutTip;
    public final TextView timeoutReloadView;
    public final TextView continueWaitView;
    /**
     * Last value drawn by updateTip. It is left unchanged when the caller passes keepPercent as
     * true.
     */
    public int percent = 0;
    /**
     * Base progress of the last finished load step. Download progress is added on top of it and is
     * not stored here until a download completes.
     */
    public int progress = 0;
    /**
     * Running indeterminate animation, if any. It is null after cancelAnimator, so at most one
     * animator is live at a time.
     */
    public ValueAnimator animator;

    public GameLoadingView(Context context) {
        // Both flags are captured once here, so later changes to the settings do not affect this
        // view.
        boolean hidden = SudEnvironment.settings.hideTips;
        hideTips = hidden;
        boolean enabled = SudEnvironment.settings.loadingEnabled;
        loadingEnabled = enabled;
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.fsm_mgp_game_loading_layout, (ViewGroup)null);
        this.rootView = inflate;
        this.reloadButton = (TextView) inflate.findViewById(R.id.reload_btn);
        this.bigPic = (ImageView) inflate.findViewById(R.id.big_loading_pic);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.loading_progress);
        this.progressContainer = inflate.findViewById(R.id.fsm_mgp_game_loading_progress);
        this.tipView = (TextView) inflate.findViewById(R.id.loading_tip);
        this.tipResultView = (TextView) inflate.findViewById(R.id.loading_tip_result);
        this.loadingPanel = inflate.findViewById(R.id.loading_panel);
        View container = inflate.findViewById(R.id.container_progress);
        this.timeoutContainer = inflate.findViewById(R.id.fsm_mgp_container_timeout);
        this.timeoutTip = (TextView) inflate.findViewById(R.id.fsm_mgp_tv_timeout_tip);
        this.continueWaitView = (TextView) inflate.findViewById(R.id.fsm_mgp_tv_continue_wait);
        this.timeoutReloadView = (TextView) inflate.findViewById(R.id.fsm_mgp_tv_timeout_reload);
        SudSdkConfig sudSdkConfig = GameConfigHolder.getLoadingConfig();
        // The reload label is looked up by the current language in the configured map. A missing
        // config, a missing map or an empty entry falls back to the bundled string resource.
        String str = sudSdkConfig != null && sudSdkConfig.reloadText != null ? sudSdkConfig.reloadText.get(GameConfigHolder.language) : null;
        if (TextUtils.isEmpty(str)) {
            str = context.getText(R.string.fsm_mgp_loading_reload_game).toString();
        }
        this.reloadButton.setText(str);
        this.reloadButton.setOnClickListener(this::onRetryClick);
        // With loading disabled, the picture is only made invisible rather than gone, so it keeps
        // its space in the layout.
        if (!enabled) {
            this.bigPic.setVisibility(View.INVISIBLE);
        }
        // Hiding tips blanks the progress container and both tip lines but leaves the reload
        // button untouched.
        if (hidden) {
            container.setVisibility(View.INVISIBLE);
            this.tipView.setVisibility(View.INVISIBLE);
            this.tipResultView.setVisibility(View.INVISIBLE);
        }
        this.continueWaitView.setOnClickListener(new ContinueWaitClickListener(this));
        this.timeoutReloadView.setOnClickListener(new TimeoutReloadClickListener(this));
    }

    public final void hideTimeoutView() {
          // When tips are hidden, the timeout panel is left as it is instead of being set to gone.
          if (hideTips) {
               return;
          }
          timeoutContainer.setVisibility(View.GONE);
    }

    /**
     * Maps a step code to a fixed milestone and reports it under a stats name: 1 gives 20, 2 gives
     * 40, 3 gives 80 and 5 gives 100. Any other code leaves progress unchanged but still redraws
     * the bar and tip with the current value.
     */
    public final void reportLoadStep(int i, JSONObject jSONObject) {
        if (i == 1) {
            this.progress = 20;
            this.gameController.controller.loadReporter.putStatsEvent("getMgInfo", 20, jSONObject);
        } else if (i == 2) {
            this.progress = 40;
            this.gameController.controller.loadReporter.putStatsEvent("downloadCore", 40, jSONObject);
        } else if (i == 3) {
            this.progress = 80;
            this.gameController.controller.loadReporter.putStatsEvent("checkoutGamePackage", 80, jSONObject);
        } else if (i == 5) {
            this.progress = 100;
            this.gameController.controller.loadReporter.putStatsEvent("loadGamePercent", 100, jSONObject);
        }

        // The bar, the controller notification and the tip all use the same progress, so the three
        // stay in step. Cancelling the animator stops a running animation from overwriting this
        // value.
        this.progressBar.setProgress(this.progress, true);
        this.gameController.controller.notifyProgress(2, 0, this.progress, false);
        cancelAnimator();
        hideTimeoutView();
        this.updateTip(0, true, this.progress, false);
    }

    /**
     * A code of 0 draws the normal loading tip. Any other code draws a failure tip with the code
     * appended, where -10100 selects the upgrade wording. The value is the percentage shown, and
     * it also sets how far the progress container is shifted.
     */
    public final void updateTip(int code, boolean updateColor, int value, boolean keepPercent) {
        if (!keepPercent) {
            this.percent = value;
        }

        int width = this.progressContainer.getMeasuredWidth();
        // Before the first layout pass the measured width is 0, so a width of 234dp is assumed. At
        // density 2.0 that is 468.5, truncated to 468 pixels.
        if (width <= 0) {
            width = (int)(234 * this.context.getResources().getDisplayMetrics().density + 0.5F);
        }

        String text;
        if (code == 0) {
            // The container is shifted left by the part not yet reached. With width 300 and value
            // 40 the margin is -(300 - 120) = -180, and at 100 it is 0. Integer division
            // truncates: width 301 and value 33 give 9933/100 = 99, so the margin is -202.
            int margin = -(width - width * value / 100);
            String language = GameConfigHolder.language;
            boolean rtl = false;
            if (language != null) {
                // Only the first two letters of the language tag are compared, so regional
                // variants such as "ar-EG" also count as right-to-left.
                String prefix = language.substring(0, 2);
                if (prefix.equals("ar") || prefix.equals("fa")) {
                    rtl = true;
                }
            }

            SudSdkConfig config = GameConfigHolder.getLoadingConfig();
            // The loading text falls back to the string resource both when no config map exists
            // and when the map has no non-empty entry for the language.
            if (config != null && config.loadingText != null) {
                text = config.loadingText.get(GameConfigHolder.language);
                if (TextUtils.isEmpty(text)) {
                    text = this.context.getText(R.string.fsm_mgp_loading_tip_loading).toString();
                }
            } else {
                text = this.context.getText(R.string.fsm_mgp_loading_tip_loading).toString();
            }

            // Arabic and Persian use the Arabic percent sign before the number
            if (rtl) {
                text = text + " (\u066a" + value + ")";
            } else {
                text = text + " (" + value + "%)";
            }

            // A positive margin only happens when the value is above 100, and it is clamped so the
            // container never shifts right.
            if (margin > 0) {
                margin = 0;
            }

            this.tipResultView.setText(text);
            // updateColor lets download callbacks redraw the text without resetting its color on
            // every update.
            if (updateColor) {
                this.tipResultView.setTextColor(this.context.getResources().getColor(R.color.fsm_mgp_loading_tip_loading));
            }

            ViewGroup.LayoutParams layoutParams = this.progressContainer.getLayoutParams();
            // The margin can only be applied when the container sits in a parent whose layout
            // params support margins. Otherwise only the text changes.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                marginLayoutParams.setMarginStart(margin);
                this.progressContainer.setLayoutParams(marginLayoutParams);
            }
        } else {
            int margin = -(width - width * value / 100);
            if (margin > 0) {
                margin = 0;
            }

            String language = GameConfigHolder.language;
            boolean rtl = false;
            if (language != null) {
                String prefix = language.substring(0, 2);
                if (prefix.equals("ar") || prefix.equals("fa")) {
                    rtl = true;
                }
            }

            String suffix;
            if (rtl) {
                // The failure suffix carries both the percentage and the error code, for example "
                // (40%) -1" in a left-to-right language.
                suffix = " (\u066a" + value + ") " + code;
            } else {
                suffix = " (" + value + "%) " + code;
            }

            SudSdkConfig config = GameConfigHolder.getLoadingConfig();
            // For the upgrade case without a config map, only the language "zh-CN" uses the
            // resource string. Every other language gets the fixed English sentence.
            if (code == -10100) {
                if (config != null && config.upgradeText != null) {
                    text = config.upgradeText.get(GameConfigHolder.language);
                    if (TextUtils.isEmpty(text)) {
                        text = this.context.getText(R.string.fsm_mgp_loading_tip_fail_upgrade).toString();
                    }
                } else {
                    String currentLanguage = GameConfigHolder.language;
                    if (currentLanguage != null && currentLanguage.equals("zh-CN")) {
                        text = this.context.getText(R.string.fsm_mgp_loading_tip_fail_upgrade).toString();
                    } else {
                        text = "Load fail, Please upgrade";
                    }
                }
            } else {
                if (config != null && config.failText != null) {
                    text = config.failText.get(GameConfigHolder.language);
                    if (TextUtils.isEmpty(text)) {
                        text = this.context.getText(R.string.fsm_mgp_loading_tip_fail).toString();
                    }
                } else {
                    text = this.context.getText(R.string.fsm_mgp_loading_tip_fail).toString();
                }
            }

            this.tipResultView.setText(text + suffix);
            if (updateColor) {
                this.tipResultView.setTextColor(this.context.getResources().getColor(R.color.fsm_mgp_loading_tip_fail));
            }

            ViewGroup.LayoutParams layoutParams = this.progressContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                marginLayoutParams.setMarginStart(margin);
                this.progressContainer.setLayoutParams(marginLayoutParams);
            }
        }

    }

    /**
     * Spreads a download over range points above the current base. With progress 40, range 40,
     * current 512 and total 1024, the step is 20 and 60 is shown. Callers must pass a nonzero
     * total, since long division by zero throws.
     */
    public final void onDownloadProgress(long current, long total, int range, int nextProgress) {
        // range is multiplied by current before dividing, so partial progress is not truncated to
        // 0. The product is a long, which avoids int overflow for large byte counts.
        int step = (int)(range * current / total);
        // A negative current or total would give a negative step, so the step is clamped to 0.
        if (step < 0) {
            step = 0;
        }

        this.progressBar.setProgress(this.progress + step, true);
        this.gameController.controller.notifyProgress(2, 0, this.progress + step, false);
        this.cancelAnimator();
        this.hideTimeoutView();
        // updateColor is false here, so repeated download updates keep whatever color the last
        // step report set.
        this.updateTip(0, false, this.progress + step, false);
        // The new base is stored only when the download reports completion. Until then, progress
        // stays at the old base, so each update measures from the same start.
        if (current == total) {
            this.progress = nextProgress;
        }

    }

    public final void loadImage(String url) {
        // No image is fetched when loading is disabled, tips are hidden or the URL is empty.
        if (this.loadingEnabled && !this.hideTips && !TextUtils.isEmpty(url)) {
            Context context = this.context;

            // The shared loader is created lazily with double-checked locking, so concurrent first
            // calls build only one instance. It is built from the application context so it does
            // not hold on to this view's context.
            if (SudImageLoader.instance == null) {
                synchronized(SudImageLoader.class) {
                    if (SudImageLoader.instance == null) {

                        if (context == null) {
                            throw new IllegalStateException("context == null");
                        } else {
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext == null) {
                                throw new IllegalArgumentException("Context must not be null.");
                            } else {
                                Context appContext = applicationContext.getApplicationContext();
                                ImageDownloader downloader = new ImageDownloader(appContext);
                                BitmapLruCache cache = new BitmapLruCache(appContext);
                                SudMemoryCache memoryCache = new SudMemoryCache();
                                SudCacheHandler cacheHandler = new SudCacheHandler(cache);
                                NetworkMonitor networkMonitor = new NetworkMonitor(appContext, memoryCache, SudImageLoader.mainHandler, downloader, cache, cacheHandler);
                                SudImageLoader.instance = new SudImageLoader(appContext, networkMonitor, cache, cacheHandler);

                            }
                        }
                    }
                }
            }

            SudImageLoader loader = SudImageLoader.instance;
            SudRequestBuilder request;
            if (url == null) {
                request = new SudRequestBuilder(loader, null);
            } else {
                // A URL made only of whitespace passes the emptiness check above but is rejected
                // here.
                if (url.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }

                Uri parsed = Uri.parse(url);
                request = new SudRequestBuilder(loader, parsed);
            }

            // Both memory-policy bits are set on every request made by this method.
            request.memoryPolicy |= 1;
            request.memoryPolicy |= 2;
            ImageView target = this.bigPic;
            System.nanoTime();
            SudImageUtils.checkMain();
            if (target == null) {
                throw new IllegalArgumentException("Target must not be null.");
            } else if (request.config.uri == null) {
                request.loader.cancelExistingRequest(target);
                SudImageActions.setPlaceholder(target);
            } else {
                SudRequestBuilder.nextId.getAndIncrement();
                SudRequestConfig config = request.config;
                // A priority of 0 means it was never set, so it defaults to 2 before the request
                // key is built.
                if (config.priority == 0) {
                    config.priority = 2;
                }

                Uri uri = config.uri;
                SudRequestKey requestKey = new SudRequestKey(uri, config.priority);
                // The key builder is a shared static buffer. It is sized for the URI plus spare
                // room, and it is cleared right after the key is read so the next call starts from
                // an empty buffer.
                StringBuilder keyBuilder = SudImageUtils.keyBuilder;
                if (uri != null) {
                    String uriString = uri.toString();
                    keyBuilder.ensureCapacity(uriString.length() + 50);
                    keyBuilder.append(uriString);
                } else {
                    keyBuilder.ensureCapacity(50);
                    keyBuilder.append(0);
                }

                // The cache key is the URI string followed by a newline. The same URL therefore
                // always maps to the same key.
                keyBuilder.append('\n');
                String cacheKey = keyBuilder.toString();
                keyBuilder.setLength(0);
                // bit 1 set means the memory cache is not read
                if ((request.memoryPolicy & 1) == 0) {
                    SudImageLoader imageLoader = request.loader;
                    Bitmap bitmap = imageLoader.cache.get(cacheKey);
                    if (bitmap != null) {
                        imageLoader.cacheHandler.handler.sendEmptyMessage(0);
                    } else {
                        imageLoader.cacheHandler.handler.sendEmptyMessage(1);
                    }

                    if (bitmap != null) {
                        request.loader.cancelExistingRequest(target);
                        SudImageActions.setBitmap(target, request.loader.context, bitmap, 1);
                        return;
                    }
                }

                // The placeholder is shown first so the picture is never blank or stale while the
                // download is pending.
                SudImageActions.setPlaceholder(target);
                SudAction action = new SudImageAction(request.loader, target, requestKey, request.memoryPolicy, cacheKey);
                SudImageLoader imageLoader = request.loader;
                Object actionTarget = action.getTarget();
                // Each target keeps at most one action. A different earlier action for the same
                // ImageView is cancelled and replaced, so only the newest URL can fill the
                // picture.
                if (actionTarget != null && imageLoader.targetToAction.get(actionTarget) != action) {
                    imageLoader.cancelExistingRequest(actionTarget);
                    imageLoader.targetToAction.put(actionTarget, action);
                }

                Handler handler = imageLoader.networkMonitor.handler;
                // The action is handed to the network monitor's handler as message 1, which runs
                // the fetch off this call.
                handler.sendMessage(handler.obtainMessage(1, action));
            }
        }
    }

    /**
     * The order matters: the stats reporter is reset, the controller prepares the reload, and then
     * loading starts again with the parameters it kept from the first load. The button is hidden
     * afterwards so it cannot start a second reload while this one runs.
     */
    public final void onRetryClick(View view) {
        LogUtils.file("ProxySudFSTAPPImpl", "onLoadingRetry");
        SudLogger.d(SudGameController.TAG, "onLoadingRetry");
        this.gameController.controller.loadReporter.reset();
        this.gameController.controller.prepareReload();
        SudGameController controller = this.gameController.controller;
        controller.load(controller.loadParams);
        this.reloadButton.setVisibility(view.INVISIBLE);
    }

    public final void cancelAnimator() {
        // The field is cleared after cancelling so a later cancel call, or a check for a running
        // animation, sees that none is active.
        ValueAnimator current = this.animator;
        if (current != null) {
            current.cancel();
            this.animator = null;
        }

    }

    /**
     * Any earlier animator is cancelled first, then a new one counts from 0 to 80 linearly over
     * one second. Each frame is passed to a SudViewListener built on this view.
     */
    public final void startAnimator() {
        this.cancelAnimator();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, 80});
        this.animator = valueAnimator;
        valueAnimator.setDuration(1000L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(new SudViewListener(this));
        this.animator.start();
    }
}
