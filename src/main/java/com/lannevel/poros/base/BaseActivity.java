/*
 * Drives a screen's setup in onCreate. The intent's extras, or an empty Bundle, go to six reading
 * hooks. Then the layout from getLayoutId or getContentViewLayoutID is set and bound, the screen
 * is registered on EventBus, and four setup hooks run. onDestroy undoes these: it unregisters,
 * hides the loading window and unbinds the views. The unbinder and the lazily made loading window
 * are its only state, and the navigation overloads all funnel into readyGo.
 */
package com.lannevel.poros.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;

import java.util.List;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.base.event.MessageEvent;
import com.lannevel.base.loading.LoadingWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.netease.nim.uikit.support.permission.MPermission;
import de.greenrobot.event.EventBus;

/**
 * The base of the older screens (poros.activity): reads the intent's extras, sets the layout,
 * binds the views (butterknife), then lets the screen set itself up, and hands it the events
 * posted on EventBus while it lives. The screens were written against several spellings of the
 * same hooks (readExtras, getBundleExtras, readArguments ...); each screen overrides one of each,
 * and all of them are called here in turn.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The screen's log tag. */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Stays null when no layout id is given, hence the check in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Made on the first showLoading and reused after that.
     */
    private LoadingWindow loadingWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // An empty Bundle lets hooks read keys without a null check; a key that is absent yields
        // null, as GroupActivity's groupId does when no GROUP_ID is passed.
        if (extras == null) {
            extras = new Bundle();
        }
        // All six hooks get the same Bundle, in this order, before any content view exists, so
        // none of them may touch views.
        readExtras(extras);
        initData(extras);
        getBundleExtras(extras);
        parseIntent(extras);
        initArgs(extras);
        readArguments(extras);

        int layoutId = getLayoutId();
        // getContentViewLayoutID is consulted only when getLayoutId returns 0; if both return 0
        // there is no content view and no binding.
        if (layoutId == 0) {
            layoutId = getContentViewLayoutID();
        }
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding must follow setContentView, since butterknife finds the views in the content
            // just set.
            unbinder = ButterKnife.bind(this);
        }
        EventBus.getDefault().register(this);

        // The setup hooks run after the views are bound and the screen is registered.
        initPresenter(savedInstanceState);
        initViews(savedInstanceState);
        initView(savedInstanceState);
        initViewsAndEvents(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the screen during teardown; the loading
        // window is dismissed and the views are unbound before super.onDestroy.
        EventBus.getDefault().unregister(this);
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * EventBus finds this subscriber by its onEventMainThread name and delivers on the main
     * thread. Each BaseEvent reaches all five hooks in this order.
     */
    public void onEventMainThread(BaseEvent event) {
        onEvent(event);
        onEventMessage(event);
        handleEvent(event);
        onEventReceived(event);
        onRefreshEvent(event);
    }

    /**
     * A MessageEvent goes only to onEvent(MessageEvent).
     */
    public void onEventMainThread(MessageEvent event) {
        onEvent(event);
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getContentViewLayoutID() {
        return 0;
    }

    protected void readExtras(Bundle bundle) {
    }

    protected void initData(Bundle bundle) {
    }

    protected void getBundleExtras(Bundle bundle) {
    }

    protected void parseIntent(Bundle bundle) {
    }

    protected void initArgs(Bundle bundle) {
    }

    protected void readArguments(Bundle bundle) {
    }

    protected void initPresenter(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViewsAndEvents(Bundle savedInstanceState) {
    }

    /**
     * The other three name getters return this, so overriding only getPageName (GroupActivity
     * returns "GROUP") changes all four.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    protected String getPageId() {
        return getPageName();
    }

    protected String getStatName() {
        return getPageName();
    }

    protected String getPageTag() {
        return getPageName();
    }

    protected void onEvent(BaseEvent event) {
    }

    protected void onEvent(MessageEvent event) {
    }

    protected void onEventMessage(BaseEvent event) {
    }

    protected void handleEvent(BaseEvent event) {
    }

    protected void onEventReceived(BaseEvent event) {
    }

    protected void onRefreshEvent(BaseEvent event) {
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * Every open, launch, jump, navigate and start overload ends in readyGo with flags 0.
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        readyGo(cls, bundle, 0);
    }

    protected void launchActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void launchActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    protected void jumpToActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void navigateTo(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * This overload takes a Class and is distinct from Activity.startActivity(Intent).
     */
    protected void startActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    protected void readyGo(Class<?> cls, Bundle bundle) {
        readyGo(cls, bundle, 0);
    }

    protected void readyGo(Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Flags of 0 add nothing; a null bundle adds no extras.
        if (flags != 0) {
            intent.addFlags(flags);
        }
        // This resolves to Activity.startActivity(Intent), because the argument is an Intent.
        startActivity(intent);
    }

    /** The list as a JSON array, for a request's body. */
    protected JSONArray listToJson(List<?> list) {
        // A null list gives an empty array, so listToString returns "[]"; a list of "a" and "b"
        // gives ["a","b"].
        return list == null ? new JSONArray() : new JSONArray(list);
    }

    /** The list as the text of a JSON array. */
    protected String listToString(List<?> list) {
        return listToJson(list).toString();
    }

    public void showLoading() {
        if (loadingWindow == null) {
            loadingWindow = new LoadingWindow(this);
        }
        // Guards against showing the window twice when showLoading is called repeatedly.
        if (!loadingWindow.isShowing()) {
            loadingWindow.showPopupWindow();
        }
    }

    public void hideLoading() {
        // Does nothing if loading was never shown.
        if (loadingWindow != null) {
            loadingWindow.dismiss();
        }
    }

    protected void showSoftInput() {
        View view = getCurrentFocus();
        // Both keyboard helpers act on the focused view; with no focus they do nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void hideKeyboard() {
        hideSoftInput();
    }

    /** Asks for the permissions under the code 256, which the screens' OnMPermission... methods answer. */
    protected void requestBasicPermissions(String[] permissions) {
        // Every request uses code 256, so one screen cannot tell two of its requests apart by
        // code.
        MPermission.with(this).setRequestCode(256).permissions(permissions).request();
    }

    protected void requestBasicPermission(String[] permissions) {
        requestBasicPermissions(permissions);
    }
}
