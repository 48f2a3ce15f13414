/*
 * Keeps a registry of floating room wrappers, each with a key, and shows or hides their float
 * windows as pages open, close and the app moves between foreground and background.
 * FentaTiaBuilder.show() checks its inputs, fills a FentaTiaConfig and calls createFentaTia, which
 * gets a strategy from FentaTiaFactory and stores a new FentaTiaWrapper. A page is linked to a
 * room through the hash of its class name, and the activity lifecycle callbacks and the onPage*
 * methods look up rooms through that link. init must run once with the Application, because it
 * registers those callbacks and the dismiss listener that removes finished rooms from both maps.
 * Most queries pass through to the wrapper and return false, null or an empty list when the key is
 * not registered.
 */
package com.lannevel.porostwo.business.fentatia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import callback.Callback2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.RoomViolationInfo
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.fentatia.config.FloatConfig
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.config.FentaTiaPanelType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaRoleType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaStrategyType
import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaDataSource
import com.lannevel.porostwo.business.fentatia.model.FloatHornPlayInfo
import com.lannevel.porostwo.business.fentatia.model.FentaTiaWrapper
import com.lannevel.poros.entity.BaseBean
import app.fentatia.callback.FlagProvider
import app.fentatia.callback.TextEventCallback
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import app.listener2.ListenerRegistry
import logging.ZmLog as AppLogger

/**
 * Singleton state shared by the lifecycle callbacks, the dismiss listener and every caller; both
 * maps are ConcurrentHashMaps, so their iterators are weakly consistent and allow removal while
 * looping.
 */
object FentaTiaManager {
    // float room key -> wrapper
    private val roomMap = ConcurrentHashMap<String, FentaTiaWrapper>()

    // page class name hash -> float room key
    private val pageKeyMap = ConcurrentHashMap<Int, String>()

    /**
     * Registered in init; when a room reports dismissal, its wrapper is removed and one page
     * mapping that points at the same key is removed with it, so later page events no longer reach
     * that room.
     */
    private val stateObserver = object : TextEventCallback {
        override fun onDismiss(key: String, roomId: String) {
            roomMap.remove(key)
            pageKeyMap.values.remove(key)
            AppLogger.log("FentaTiaManager, stateObserver onDismiss $key, map size ${roomMap.size} ", true)
        }
    }

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; e.g. moving from activity A to
     * B gives 1, then 2 when B starts, then 1 when A stops, so the app counts as foreground only
     * while the value is above 0.
     */
    private var startedActivityCount = 0

    // set once no activity is started any more, cleared on the next resume
    private var wasInBackground = false

    /**
     * Looks up the room for this page through the hash of its name, and asks that wrapper to check
     * whether it should hide in the current page; pages with no link are ignored.
     */
    private fun hideRoomForPage(pageName: String) {
        if (!pageKeyMap.containsKey(pageName.hashCode())) {
            return
        }
        val key = pageKeyMap[pageName.hashCode()]
        if (key != null) {
            val wrapper = roomMap[key]
            if (wrapper == null) {
                // The page is linked to a key that has no wrapper, so a short toast is shown
                // instead and nothing is hidden.
                ToastUtils.showShort("\u8fd8\u672a\u521b\u5efa $key \u60ac\u6d6e\u7403~")
                return
            }
            wrapper.checkHideInCurrent()
        }
    }

    /**
     * Runs when the app returns from the background and lets every registered wrapper decide
     * whether to hide its float window.
     */
    private fun hideRoomsWhenForeground() {
        for (entry in roomMap.entries) {
            val wrapper = roomMap[entry.key]
            wrapper?.checkHideWhenForeground()
        }
    }

    /**
     * Shows the room linked to this page at once, with fromView set to true; it is called when a
     * page is shown and when an activity is destroyed.
     */
    private fun showRoomForPage(pageName: String) {
        if (!pageKeyMap.containsKey(pageName.hashCode())) {
            return
        }
        val key = pageKeyMap[pageName.hashCode()]
        if (key != null) {
            showRoomJustNow(key, true)
        }
    }

    /**
     * Called after the last started activity stops; each wrapper may put its float window back on
     * screen for background use.
     */
    private fun showRoomsWhenBackground() {
        for (entry in roomMap.entries) {
            val wrapper = roomMap[entry.key]
            if (wrapper != null && wrapper.isFloatViewShowing()) {
                return
            }
            wrapper?.checkShowWhenBackground()
        }
    }

    /**
     * Private, but the nested FentaTiaBuilder can call it because Kotlin gives nested classes
     * access to the outer object's private members.
     */
    private fun createFentaTia(
        pageName: String?,
        key: String,
        type: FentaTiaStrategyType,
        config: FentaTiaConfig,
        nextConfig: FentaTiaConfig? = null
    ) {
        AppLogger.log("createFentaTia key:$key, pageName:$pageName", true)
        // Replaces an existing room whenever the key is already registered, dismissing the old
        // wrapper first.
        if (roomMap.containsKey(key)) {
            dismissFentaTia(key, "createFentaTia exits room")
        }
        // The strategy is built with the Application context rather than the page, and its panel
        // type comes from the config.
        roomMap[key] = FentaTiaWrapper(
            null,
            FentaTiaFactory.createStrategy(PorosApplication.instance, type, config.panelType, config)
        )
        // A null page name registers the room without a page link, so only key-based calls can
        // reach it.
        if (pageName != null) {
            pageKeyMap[pageName.hashCode()] = key
        }
        // Stopped rooms are removed from the map every time a room is created.
        removeStoppedRooms()
    }

    /**
     * Returns null without a toast when the page has no link, and shows a toast when the link
     * points to a key that has no wrapper.
     */
    private fun getRoomWrapperForPage(pageName: String?): FentaTiaWrapper? {
        val key = getKeyByPage(pageName) ?: return null
        val wrapper = roomMap[key]
        if (wrapper == null) {
            ToastUtils.showShort("\u8fd8\u672a\u521b\u5efa $key \u60ac\u6d6e\u7403~")
        }
        return wrapper
    }

    /**
     * Connects activity events to room visibility: resume hides the room linked to that page,
     * destroy shows it again, and start and stop keep the count that decides foreground and
     * background.
     */
    private fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            // An activity's link uses componentName.className, the fully qualified name, which
            // matches what FentaTiaBuilder.show() stores for activities.
            override fun onActivityDestroyed(activity: Activity) {
                showRoomForPage(activity.componentName.className)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            // Only activities that implement FlagProvider and return true from isEnabled() hide
            // their linked room when resumed.
            override fun onActivityResumed(activity: Activity) {
                if (activity is FlagProvider && activity.isEnabled()) {
                    hideRoomForPage(activity.componentName.className)
                }
                // wasInBackground is cleared only after every wrapper has been checked, so the
                // foreground pass runs once for each return from the background.
                if (wasInBackground) {
                    hideRoomsWhenForeground()
                    wasInBackground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityCount = startedActivityCount + 1
            }

            // For example, if only one activity was started, stopping it takes the count from 1 to
            // 0, which sets wasInBackground.
            override fun onActivityStopped(activity: Activity) {
                startedActivityCount = startedActivityCount - 1
                if (!isForeground()) {
                    wasInBackground = true
                }
                // Background showing runs only when at least one page is linked to a room; rooms
                // created without a page do not count toward this check.
                if (wasInBackground && !pageKeyMap.isEmpty()) {
                    showRoomsWhenBackground()
                }
            }
        })
    }

    private fun isForeground(): Boolean {
        return startedActivityCount > 0
    }

    /**
     * Asks each wrapper whether it has stopped; stopped entries are removed through the iterator
     * first and then dismissed.
     */
    private fun removeStoppedRooms() {
        val iterator = roomMap.entries.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next().value
            if (wrapper.isFentaTiaStopped()) {
                iterator.remove()
                wrapper.dismiss()
            }
        }
    }

    /**
     * Passes the current wasInBackground value, together with the caller's fromView flag, to the
     * wrapper; an unknown key is only logged.
     */
    private fun showRoomJustNow(key: String, fromView: Boolean) {
        AppLogger.log("showFentaTiaJustNow key:$key", true)
        val wrapper = roomMap[key]
        if (wrapper == null) {
            AppLogger.log("showFentaTiaJustNow key:$key, is not exit", true)
            return
        }
        wrapper.showFentaTia(wasInBackground, fromView)
    }

    fun backToRoom(key: String) {
        roomMap[key]?.backToRoom()
    }

    /**
     * Passes the call to every registered wrapper, whether or not its window is showing.
     */
    fun adjustAllFloatsAfterChange() {
        for (entry in roomMap.entries) {
            entry.value.adjustFloatAfterChange()
        }
    }

    fun getFentaTiaConfig(key: String): FentaTiaConfig? {
        return roomMap[key]?.getFentaTiaConfig()
    }

    /**
     * Calls dismiss on each wrapper but does not clear roomMap here; entries leave the map only
     * through stateObserver's onDismiss, removeStoppedRooms, or being replaced in createFentaTia.
     */
    fun dismissAllFloatRooms() {
        AppLogger.log("dismissAllFentaTia roomMap: ${roomMap.keys}", true)
        for (entry in roomMap.entries) {
            entry.value.dismiss()
        }
    }

    /**
     * Unknown keys are ignored; sourceForTrace appears only in the log line.
     */
    fun dismissFentaTia(key: String, sourceForTrace: String) {
        AppLogger.log("dismissFentaTia key:$key, source:$sourceForTrace", true)
        roomMap[key]?.dismiss()
    }

    fun getFloatFamilyId(key: String): String? {
        return roomMap[key]?.getFloatFamilyId()
    }

    /**
     * Uses the same hash of the page name as the registration in createFentaTia, so a fragment or
     * dialog must be passed by its simple class name.
     */
    fun getKeyByPage(pageName: String?): String? {
        if (pageName != null && pageKeyMap.containsKey(pageName.hashCode())) {
            return pageKeyMap[pageName.hashCode()]
        }
        return null
    }

    /**
     * Null messages returned by the wrapper are dropped; an unknown key gives a new empty list.
     */
    fun getRoomMessages(key: String): List<JQIMMessage> {
        return roomMap[key]?.getRoomMessage()?.filterNotNull() ?: ArrayList()
    }

    /**
     * ConcurrentHashMap does not fix its iteration order, so when several rooms are running, the
     * key returned is whichever running room the loop reaches first.
     */
    fun findRunningRoomKey(): String? {
        for (entry in roomMap.entries) {
            if (isRoomRunning(entry.key)) {
                return entry.key
            }
        }
        return null
    }

    fun getRoomViolationInfo(key: String): RoomViolationInfo? {
        return roomMap[key]?.getRoomViolationInfo()
    }

    /**
     * Hides the page's float window, then copies VoiceChannelUnityManager.showInCurrent into the
     * wrapper's show-in-current flag.
     */
    fun hideFloatWindowForPage(pageName: String?) {
        val wrapper = getRoomWrapperForPage(pageName)
        wrapper?.hideFloatWindow()
        wrapper?.updateFloatShowInCurrent(VoiceChannelUnityManager.showInCurrent)
    }

    /**
     * Call once: each call registers another set of lifecycle callbacks and adds the listener
     * again.
     */
    fun init(application: Application) {
        AppLogger.log("init called")
        registerLifecycleCallbacks(application)
        ListenerRegistry.addListener(stateObserver)
    }

    fun isRoomTimeExceeded(tag: String, sessionId: String?): Boolean {
        return roomMap[tag]?.isTimeExceeds(sessionId) ?: false
    }

    /**
     * True only when the room is running and the wrapper reports the session as inside the room;
     * isRunningOutsideRoom uses the same running check with the opposite session check.
     */
    fun isRunningInRoom(key: String, sessionId: String?): Boolean {
        return isRoomRunning(key) && isInRoom(key, sessionId)
    }

    fun hasRunningRoom(): Boolean {
        return roomMap.any { isRoomRunning(it.key) }
    }

    fun hasShowingFloatView(): Boolean {
        return roomMap.any { isFloatViewShowing(it.key) }
    }

    fun isRoomRunning(key: String): Boolean {
        return roomMap[key]?.isFentaTiaRunning() ?: false
    }

    fun isFloatViewShowing(key: String): Boolean {
        return roomMap[key]?.isFloatViewShowing() ?: false
    }

    fun isInRoom(key: String, sessionId: String?): Boolean {
        return roomMap[key]?.isInFentaTia(sessionId) ?: false
    }

    fun hasRoomOnServerMic(sessionId: String?): Boolean {
        return roomMap.any { it.value.isOnServerMic(sessionId) }
    }

    fun isRunningOutsideRoom(key: String, sessionId: String?): Boolean {
        return isRoomRunning(key) && !isInRoom(key, sessionId)
    }

    /**
     * Intended for fragments and dialogs, which get no activity lifecycle callbacks; pass the same
     * simple class name that show() stored.
     */
    fun onPageShown(pageName: String) {
        showRoomForPage(pageName)
    }

    /**
     * When a running room is found, the wrapper becomes responsible for the callback and this
     * method returns without calling it.
     */
    fun leaveRtcAndRoom(callback: (() -> Unit)?) {
        val key = findRunningRoomKey()
        if (key != null) {
            val wrapper = roomMap[key]
            if (wrapper != null) {
                wrapper.leaveRtcAndRoom(callback)
                return
            }
        }
        // Runs at once when no room is running or its wrapper has disappeared since the lookup.
        callback?.invoke()
    }

    fun onPageHidden(pageName: String) {
        hideRoomForPage(pageName)
    }

    /**
     * Sends the play info to every wrapper, not only the showing ones, as long as at least one
     * float view is showing.
     */
    fun startHornPlay2(hornPlayInfo: FloatHornPlayInfo?) {
        if (hasShowingFloatView()) {
            for (entry in roomMap.entries) {
                entry.value.startHornPlay(hornPlayInfo)
            }
        }
    }

    /**
     * Works like startHornPlay2, but the check is that some room is running rather than that a
     * float view is showing.
     */
    fun stopHornPlay2(hornPlayInfo: FloatHornPlayInfo?) {
        if (hasRunningRoom()) {
            for (entry in roomMap.entries) {
                entry.value.stopHornPlay(hornPlayInfo)
            }
        }
    }

    fun updateFloatShowInCurrent(pageName: String?, isShowInCurrent: Boolean) {
        getRoomWrapperForPage(pageName)?.updateFloatShowInCurrent(isShowInCurrent)
    }

    fun createActivityBuilder(activity: Activity): FentaTiaBuilder {
        return FentaTiaBuilder(activity = activity)
    }

    fun createFragmentBuilder(fragment: Fragment): FentaTiaBuilder {
        return FentaTiaBuilder(fragment = fragment)
    }

    /**
     * Marks the page's room as shown in the current page and shows it, passing true where
     * showRoomJustNow would pass wasInBackground, and false for fromView.
     */
    fun showRoomForPageNow(pageName: String?) {
        val wrapper = getRoomWrapperForPage(pageName)
        wrapper?.updateFloatShowInCurrent(true)
        wrapper?.showFentaTia(true, false)
    }

    /**
     * 创建悬浮球的Builder，参数通过链式调用设置，最后调用show方法进行展示
     */
    class FentaTiaBuilder(
        val activity: Activity? = null,
        val fragment: Fragment? = null,
        val dialog: BaseDialog? = null
    ) : BaseBean() {
        /**
         * 主播的user id
         */
        private var anchorUserId: String? = null
        /**
         * Required: show() throws if it is still null, and the class is stored in the config for
         * the room's strategy to use.
         */
        private var dataSourceClazz: KClass<out FentaTiaDataSource>? = null

        /**
         * 家族
         */
        private var familyImRoomId: String? = null
        private var pelvoTroId: String? = null
        private var gameConfigScene: String? = null
        private var key: String? = null
        private var roomCover: String? = null
        private var roomId: String? = null
        private var roomImId: String? = null

        /**
         * 房间title
         */
        private var roomTitle: String? = null
        private var rtmpPullUrl: String? = null
        private var serverId: String? = null
        private var showInCurrent: Boolean = false
        /**
         * Not stored in the config; it is passed separately to choose the strategy in
         * FentaTiaFactory.
         */
        private var type: FentaTiaStrategyType = FentaTiaStrategyType.COMMON_ROOM

        /**
         * 房间rtc id
         */
        private var roomRtcId: String = ""
        /**
         * Defaults to the audience role unless setLantaRenRole is called.
         */
        private var lantaRenRole: FentaTiaRoleType = FentaTiaRoleType.AUDIENCE
        private var floatConfig: FloatConfig = FloatConfig()

        /**
         * 房间所属工会
         */
        private var familyId: String = ""
        private var canSetMic: Boolean = true

        /**
         * 是否需要创建IM聊天室
         */
        private var isNeedChatRoomId: Boolean = true
        /**
         * Stays -1 unless set, and is copied into the config unchanged.
         */
        private var hallType: Int = -1
        private var panelType: FentaTiaPanelType = FentaTiaPanelType.FLOAT_PANEL

        /**
         * 上麦位置
         */
        private var micPosition: Int = -1

        /**
         * IM SDK类型
         */
        private var imSdkType: JQSDKType = JQSDKType.NET_EASE

        fun setAnchorUserId(anchorUserId: String?): FentaTiaBuilder {
            this.anchorUserId = anchorUserId
            return this
        }

        fun setCanSetMic(canSetMic: Boolean): FentaTiaBuilder {
            this.canSetMic = canSetMic
            return this
        }

        fun setDataSourceClazz(dataSourceClazz: KClass<out FentaTiaDataSource>?): FentaTiaBuilder {
            this.dataSourceClazz = dataSourceClazz
            return this
        }

        fun setFamilyId(familyId: String): FentaTiaBuilder {
            this.familyId = familyId
            return this
        }

        fun setFamilyImRoomId(familyImRoomId: String?): FentaTiaBuilder {
            this.familyImRoomId = familyImRoomId
            return this
        }

        fun setPelvoTroId(pelvoTroId: String?): FentaTiaBuilder {
            this.pelvoTroId = pelvoTroId
            return this
        }

        fun setFloatConfig(floatConfig: FloatConfig): FentaTiaBuilder {
            this.floatConfig = floatConfig
            return this
        }

        fun setGameConfigScene(gameConfigScene: String?): FentaTiaBuilder {
            this.gameConfigScene = gameConfigScene
            return this
        }

        fun setHallType(hallType: Int): FentaTiaBuilder {
            this.hallType = hallType
            return this
        }

        fun setImSdkType(sdkType: JQSDKType): FentaTiaBuilder {
            imSdkType = sdkType
            return this
        }

        fun setIsNeedImRoom(isNeedImRoom: Boolean): FentaTiaBuilder {
            isNeedChatRoomId = isNeedImRoom
            return this
        }

        fun setKey(key: String?): FentaTiaBuilder {
            this.key = key
            return this
        }

        fun setMicPosition(micPos: Int): FentaTiaBuilder {
            micPosition = micPos
            return this
        }

        fun setRoomCover(roomCover: String?): FentaTiaBuilder {
            this.roomCover = roomCover
            return this
        }

        fun setRoomId(roomId: String?): FentaTiaBuilder {
            this.roomId = roomId
            return this
        }

        fun setRoomImId(roomImId: String?): FentaTiaBuilder {
            this.roomImId = roomImId
            return this
        }

        /**
         * A null RTC id is stored as an empty string, because FentaTiaConfig takes a non-null
         * value for it.
         */
        fun setRoomRtcId(roomRtcId: String?): FentaTiaBuilder {
            this.roomRtcId = roomRtcId ?: ""
            return this
        }

        fun setRoomTitle(roomTitle: String?): FentaTiaBuilder {
            this.roomTitle = roomTitle
            return this
        }

        fun setRoomType(type: FentaTiaStrategyType): FentaTiaBuilder {
            this.type = type
            return this
        }

        fun setRtmpPullUrl(rtmpUrl: String?): FentaTiaBuilder {
            rtmpPullUrl = rtmpUrl
            return this
        }

        fun setServerId(serverId: String?): FentaTiaBuilder {
            this.serverId = serverId
            return this
        }

        fun setShowInCurrent(showInCurrent: Boolean): FentaTiaBuilder {
            this.showInCurrent = showInCurrent
            return this
        }

        fun setViewType(panelType: FentaTiaPanelType): FentaTiaBuilder {
            this.panelType = panelType
            return this
        }

        fun setLantaRenRole(lantaRenRole: FentaTiaRoleType): FentaTiaBuilder {
            this.lantaRenRole = lantaRenRole
            return this
        }

        /**
         * 最后调用，校验必要参数并创建悬浮球
         */
        fun show() {
            // The page name is chosen in this order: activity, then fragment, then dialog;
            // activities use the fully qualified class name and the others use the simple name,
            // which decides which page events can find this room later.
            val className: String? = if (activity != null) {
                activity.componentName.className
            } else if (fragment != null) {
                fragment.javaClass.simpleName
            } else if (dialog != null) {
                dialog.javaClass.simpleName
            } else {
                null
            }
            // Missing required values are reported by throwing IllegalArgumentException before any
            // room is created, so a failed show() leaves both maps unchanged.
            if (className == null) {
                throw IllegalArgumentException("\u7f3a\u5c11\u5fc5\u8981\u53c2\u6570\uff1a\u60ac\u6d6e\u7403\u5c55\u793a\u7684\u573a\u666f\u9875\u9762\uff0cactivity\u3001fragment\u3001dialog\uff0c\u5176\u4e2d\u4e00\u4e2a\u5fc5\u987b\u8bbe\u7f6e")
            }
            if (key == null) {
                throw IllegalArgumentException("\u7f3a\u5c11\u5fc5\u8981\u53c2\u6570\uff1a\u60ac\u6d6e\u7403\u7684key")
            }
            if (roomId == null) {
                throw IllegalArgumentException("\u7f3a\u5c11\u5fc5\u8981\u53c2\u6570\uff1a\u60ac\u6d6e\u7403\u7684roomId")
            }
            if (roomImId == null) {
                throw IllegalArgumentException("\u7f3a\u5c11\u5fc5\u8981\u53c2\u6570\uff1a\u60ac\u6d6e\u7403\u7684roomImId")
            }
            if (dataSourceClazz == null) {
                throw IllegalArgumentException("\u7f3a\u5c11\u5fc5\u8981\u53c2\u6570\uff1a\u60ac\u6d6e\u7403\u7684dataSourceClazz")
            }
            AppLogger.log("showFentaTia key:$key, pageClassName:$className", true)
            // The !! operators are still needed after the checks, because Kotlin does not
            // smart-cast mutable class properties.
            val config = FentaTiaConfig(roomId!!, roomImId!!, roomRtcId, dataSourceClazz!!, showInCurrent)
            // The tag adds "#outside" to the key; for example, key "r1" gives tag "r1#outside".
            config.tag = "$key#outside"
            config.lantaRenRole = lantaRenRole
            config.familyId = familyId
            config.canSetMic = canSetMic
            config.floatConfig = floatConfig
            config.hallType = hallType
            config.micPosition = micPosition
            config.pelvoTroId = pelvoTroId
            config.familyImRoomId = familyImRoomId
            config.isNeedImRoom = isNeedChatRoomId
            config.imSdkType = imSdkType
            config.serverId = serverId
            config.roomTitle = roomTitle
            config.roomCover = roomCover
            config.anchorUserId = anchorUserId
            config.panelType = panelType
            config.gameConfigScene = gameConfigScene
            config.rtmpPullUrl = rtmpPullUrl
            // Any room that already uses this key is dismissed and replaced, and this page name is
            // linked to the key.
            FentaTiaManager.createFentaTia(className, key!!, type, config)
            // With showInCurrent false, the room is created but not shown until a page event or
            // showRoomForPageNow shows it.
            if (showInCurrent) {
                FentaTiaManager.showRoomJustNow(key!!, false)
            }
        }
    }
}
