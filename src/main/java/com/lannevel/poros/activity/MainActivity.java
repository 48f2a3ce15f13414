/*
 * Hosts three pages (index, discover and mine) in a NoScrollViewPager switched by three tab views,
 * marking the chosen tab activated and the others not. It opens on the index page, or on discover
 * when the launching bundle sets CHANGE_DISCOVER; an EventBus event with code 3 also switches to
 * discover. A MainPresenter checks the app version at start and can call back to show a download
 * dialog. Each resume checks for a saved account token and goes to login if there is none, and
 * leaving by back needs a second press within two seconds.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.MessageEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.adapter.FragmentAdapter;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.fragment.index.DiscoverFragment;
import com.lannevel.poros.fragment.index.DownloadDialogFragment;
import com.lannevel.poros.fragment.index.IndexFragment;
import com.lannevel.poros.fragment.index.MineFragment;
import com.lannevel.poros.mvp.main.MainContract;
import com.lannevel.poros.mvp.main.MainPresenter;
import com.lannevel.poros.utils.CommonUtil;
import com.lannevel.poros.utils.SpUtil;
import com.lannevel.poros.widgets.NoScrollViewPager;

public class MainActivity extends BaseActivity implements MainContract.MainView {
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    /**
     * The field names do not follow the tabs: ll_tab_saisai is the index tab, ll_tab_task the
     * discover tab and ll_tab_store the mine tab.
     */
    @BindView(R.id.ll_tab_index)
    public View ll_tab_saisai;
    @BindView(R.id.ll_tab_discover)
    public View ll_tab_task;
    @BindView(R.id.ll_tab_mine)
    public View ll_tab_store;

    private MainPresenter presenter;

    private boolean showDiscover = false;

    /**
     * Static, so the two-second back window is shared across instances. It is true only between a
     * first back press and the handler's reset.
     */
    private static boolean backPressed = false;
    /**
     * Any message delivered here ends the back window.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            backPressed = false;
        }
    };

    private void setupViewPager(ViewPager viewPager) {
        // A limit of 3 is more than the two pages that can be offscreen, so none of the three
        // fragments is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        FragmentAdapter adapter = new FragmentAdapter(this.getSupportFragmentManager());
        // The order of addFragment sets the page indexes used by setCurrentItem: 0 index, 1
        // discover, 2 mine.
        adapter.addFragment(IndexFragment.newInstance());
        adapter.addFragment(DiscoverFragment.newInstance());
        adapter.addFragment(MineFragment.newInstance());
        viewPager.setAdapter(adapter);
    }

    @OnClick({R.id.ll_tab_index, R.id.ll_tab_discover, R.id.ll_tab_mine})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_discover:
                selectDiscoverTab();
                break;
            case R.id.ll_tab_index:
                viewPager.setCurrentItem(0);
                ll_tab_saisai.setActivated(true);
                ll_tab_store.setActivated(false);
                ll_tab_task.setActivated(false);
                break;
            case R.id.ll_tab_mine:
                viewPager.setCurrentItem(2);
                ll_tab_saisai.setActivated(false);
                ll_tab_store.setActivated(true);
                ll_tab_task.setActivated(false);
                break;
            default:
                break;
        }
    }

    /**
     * 选中发现栏目
     */
    private void selectDiscoverTab() {
        viewPager.setCurrentItem(1);
        ll_tab_task.setActivated(true);
        ll_tab_saisai.setActivated(false);
        ll_tab_store.setActivated(false);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Defaults to false when the key is absent, so a plain launch opens the index page.
        showDiscover = bundle.getBoolean("CHANGE_DISCOVER", false);
    }

    @Override
    protected void onEvent(MessageEvent event) {
        // Only code 3 is handled here; other codes are ignored by this screen.
        if (event.getCode() == 3) {
            selectDiscoverTab();
        }
    }

    @Override
    public void showDownloadDialog(boolean isUpdate, String downloadUrl, String version) {
        DownloadDialogFragment fragment = DownloadDialogFragment.newInstance(isUpdate, downloadUrl, version);
        fragment.show(getSupportFragmentManager(), "DownloadMessage");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);

        ll_tab_saisai.setActivated(true);
        ll_tab_store.setActivated(false);

        presenter = new MainPresenter();
        presenter.attachView(this);
        // The current app version is sent so the presenter can decide whether to call
        // showDownloadDialog.
        presenter.checkUpdate(CommonUtil.getAppVersion(this));

        if (showDiscover) {
            selectDiscoverTab();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected String getPageId() {
        return "HOME";
    }

    //监听回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                // super is skipped for back, so the default back handling does not close the
                // screen; only handleBackPress decides.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        // The first press shows a toast and schedules a reset 2000 ms later; a second press before
        // then finishes and ends the process. Example: presses at 0 s and 1.5 s exit, but presses
        // at 0 s and 2.5 s only show the toast again.
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(0,2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a token cleared elsewhere, as JoinGroupActivity does after
        // a failed login, sends the user to login the next time this screen returns.
        String account_token = SpUtil.getString("file_user_account_data","key_user_account_token","");
        if (TextUtils.isEmpty(account_token)) {
            openActivity(PorosWechatLoginActivity.class);
            finish();
        }
    }
}
