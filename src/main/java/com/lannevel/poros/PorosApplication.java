/*
 * Sets up the whole app process. attachBaseContext installs MultiDex before anything else loads.
 * onCreate then stores the application as a static context and starts the messaging client,
 * analytics, crash reporting and the file downloader. The UIKit and the custom attachment parser
 * are registered only in the main process; every other initializer runs in each process that
 * creates this Application.
 */
package com.lannevel.poros;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.lannevel.base.g.BaseInitializer;
import com.lannevel.base.g.ChannelManager;
import com.lannevel.poros.e.SessionManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.custom.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;

public class PorosApplication extends Application {

    /**
     * Set in onCreate, so getAppContext returns null if called before then.
     */
    private static Context appContext;

    public static Context getAppContext(){
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so the initializers below can load classes from
        // secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Runs in every process, before the main-process check, with login info and options taken
        // from SessionManager.
        NIMClient.init(this, SessionManager.getLoginInfo(), SessionManager.getOptions(this));

        if (NIMUtil.isMainProcess(this)) {
            // 初始化UIKit模块
            NimUIKit.init(this);
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        }
        BaseInitializer.init(this);
        // ChannelManager is initialized before TCAgent.init because its channel value is passed
        // there.
        ChannelManager.getInstance().init(this);
        TCAgent.LOG_ON=false;
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", ChannelManager.getInstance().getChannel());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        FileDownloader.setup(this);


    }
}
