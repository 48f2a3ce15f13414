/*
 * Collects timing and progress statistics for one game load and reports them as a MatchAsrInfo
 * event. reset opens a new step list, putStatsEvent appends a timed record per step, and
 * finishLoadGame or loadGameTimeout fill the shared loadState with elapsed times, disk space, a
 * status code and the steps before passing it to RtcRoomListener.report. onLoadGameStateChanged,
 * called from PauseTask and ResumeTask after they set loadPaused, switches which stopwatches run
 * and arms or disarms the shared TimeoutTimer. loadState and steps each mark an open load: when
 * one is null, the methods that report or record through it do nothing.
 */
package loadstats;

import app.pair.Node;

import sud.device.DeviceIdUtils;
import sud.device.SharedHolder;
import sud.device.SharedInstance;

import config.GameConfigHolder;

import report.MatchAsrInfo;
import report.RtcRoomListener;

import gamestate.GameStateListener;

import getSeatHandler.MimeTypeHelper;
import getSeatHandler.CalendarHolder;
import isVisible.NimNotification;

import isVisible.HuntWheelView;
import isVisible.MarriageCardJoinViewModel;

import gameconfig.AppConfigHolder;
import gameconfig.AccessRecordViewModel;
import gameconfig.FamilyLotteryViewModel;

import report.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.renlefen.base.utils.SudStopwatch;
import tech.renlefen.base.utils.Utils;
import tech.renlefen.logger.LogUtils;

/**
 * Holds all load statistics in public mutable fields; the only locking is on the TimeoutTimer
 * object when its running flag changes.
 */
public final class LoadGameStatsManager implements GameStateListener {

    /**
     * destroyed and finished both stop onLoadGameStateChanged from acting; reset clears finished
     * but not destroyed.
     */
    public boolean destroyed;
    public boolean finished;
    public boolean hasPaused;
    /**
     * Copied into the report by finishLoadGame and loadGameTimeout; reset sets it back to 0.
     */
    public int progressPercent;
    public boolean sceneIsLoading;
    /**
     * Monotonic millisecond time of the previous step, taken from System.nanoTime, used by
     * putStatsEvent to measure each step.
     */
    public long lastStepMillis;
    public boolean loadPaused;
    /**
     * Step records of the current load; null means no load is open, so putStatsEvent records
     * nothing and getStepsJSONArray returns null.
     */
    public ArrayList steps;
    /**
     * Sent as the notification percent on a timeout, separate from progressPercent.
     */
    public long lastPercent;
    /**
     * Compared with == against SharedHolder.instance.micCount when deciding whether the game is
     * running.
     */
    public Object gameState;
    public boolean stableFlag;
    /**
     * Report object for the current load; null makes finishLoadGame and loadGameTimeout do
     * nothing, and finishLoadGame sets it back to null after reporting.
     */
    public MatchAsrInfo loadState;
    /**
     * Must be true before onLoadGameStateChanged starts or stops any stopwatch or timer.
     */
    public boolean pauseCounted;
    public final Node gameLoader;
    /**
     * Created lazily on the first running state and reused afterwards; cancelTimeout and
     * cancelPause only disarm it.
     */
    public TimeoutTimer pauseTimer;

    public final SudStopwatch loadStopwatch = new SudStopwatch();
    /**
     * Runs while the game is not in the running state; putStatsEvent subtracts it from each step's
     * duration and stores it as pause_cost_time.
     */
    public final SudStopwatch stepStopwatch = new SudStopwatch();
    /**
     * Runs while the game is in the running state and is reported as pauseMillis.
     */
    public final SudStopwatch pauseStopwatch = new SudStopwatch();
    public final ArrayList stepRecords = new ArrayList();

    public LoadGameStatsManager(Node node) {
        this.gameLoader = node;
    }

    /**
     * Disarms the timer if it is armed; the check and the callback removal happen under the
     * timer's lock, the same lock its synchronized start and restart take, and the object is kept
     * for reuse.
     */
    public final void cancelTimeout() {
        TimeoutTimer timeoutTimer = this.pauseTimer;
        if (timeoutTimer != null) {
            synchronized (timeoutTimer) {
                if (timeoutTimer.running) {
                    timeoutTimer.running = false;
                    timeoutTimer.handler.removeCallbacks(timeoutTimer.timeoutTask);
                }
            }
        }
    }

    /**
     * Reports a timeout for the current load: percent 80 maps to error -10303, and 85 up to 99
     * maps to -10304. For any other percent the notification is still sent and loadState's timing
     * fields are still written, but nothing is reported.
     */
    public final void loadGameTimeout(int percent) {
        MatchAsrInfo matchAsrInfo = this.loadState;
        if (matchAsrInfo != null) {
            FamilyLotteryViewModel familyLotteryViewModel = GameConfigHolder.familyLottery;
            AccessRecordViewModel accessRecordViewModel;
            AppConfigHolder appConfigHolder;
            boolean reportEnabled;
            if (familyLotteryViewModel != null && (accessRecordViewModel = familyLotteryViewModel.accessRecord) != null && (appConfigHolder = accessRecordViewModel.appConfig) != null) {
                reportEnabled = appConfigHolder.enabled;
            } else {
                // With no config chain present, the notification defaults to on.
                reportEnabled = true;
            }
            if (reportEnabled) {
                // Built before the percent check, so it goes out even when the percent leads to no
                // report.
                NimNotification nimNotification = new NimNotification();
                nimNotification.appId = GameConfigHolder.appId;
                nimNotification.percent = this.lastPercent;
                nimNotification.traceId = matchAsrInfo.traceId;
                nimNotification.hasPaused = this.hasPaused;
                MarriageCardJoinViewModel.executor.execute(new HuntWheelView(nimNotification));
            }
            matchAsrInfo.loadMillis = this.loadStopwatch.getElapsedTimeInMillis();
            matchAsrInfo.percent = this.progressPercent;
            matchAsrInfo.pauseMillis = this.pauseStopwatch.getElapsedTimeInMillis();
            String imRoomIdKey = SharedInstance.imRoomIdKey;
            SharedInstance sharedInstance = SharedHolder.instance;
            int timerState = sharedInstance.isTimerRunning;
            // Status 0 when the timer state is 3, or when it is 1 while the scene is loading;
            // anything else gives 1. Example: state 1 with sceneIsLoading false gives 1.
            matchAsrInfo.statusCode = timerState == 3 || (timerState != 2 && timerState == 1 && this.sceneIsLoading) ? 0 : 1;
            File filesDir = Utils.getApp().getFilesDir();
            matchAsrInfo.totalSpace = filesDir.getTotalSpace();
            matchAsrInfo.usableSpace = filesDir.getUsableSpace();
            // Also collapses stepRecords to one record per name, and that stays after this call.
            attachLocalInfo(matchAsrInfo);
            if (percent == 80) {
                matchAsrInfo.errorCode = -10303;
                matchAsrInfo.resultCode = -10303;
                matchAsrInfo.errorMsg = "引擎加载超时";
            } else {
                // Example: 90 reports -10304, while 84 or 100 returns here with the fields above
                // already written into loadState.
                if (percent < 85 || percent >= 100) {
                    return;
                }
                matchAsrInfo.errorCode = -10304;
                matchAsrInfo.resultCode = -10304;
                matchAsrInfo.errorMsg = "游戏加载超时";
            }
            matchAsrInfo.eventName = "loadGameTimeout";
            matchAsrInfo.eventInfo = RtcRoomListener.getEventInfo("loadGameTimeout");
            JSONArray stepsJSONArray = getStepsJSONArray();
            if (stepsJSONArray != null) {
                matchAsrInfo.extraJson.put("loadGame", stepsJSONArray);
            }
            RtcRoomListener.report(matchAsrInfo);
            // After reporting, the event is renamed loadGameFinished with a fresh trace id, so a
            // later finishLoadGame sees that name, keeps this id and reports the same loadState
            // object again.
            matchAsrInfo.eventName = "loadGameFinished";
            matchAsrInfo.eventInfo = RtcRoomListener.getEventInfo("loadGameFinished");
            matchAsrInfo.traceId = DeviceIdUtils.toTraceId(UUID.randomUUID().toString());
        }
    }

    /**
     * Adds the step records, one per name, to extraJson under local_info_transfer; does nothing
     * when there are no records or matchAsrInfo is null.
     */
    public final void attachLocalInfo(MatchAsrInfo matchAsrInfo) {
        if (this.stepRecords.size() != 0 && matchAsrInfo != null) {
            // Keep one record per name, the one with the latest mg timestamp
            ArrayList arrayList = new ArrayList();
            Iterator it = this.stepRecords.iterator();
            while (it.hasNext()) {
                MimeTypeHelper mimeTypeHelper = (MimeTypeHelper) it.next();
                Iterator it2 = arrayList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        // No record with this name has been kept yet, so this one is.
                        arrayList.add(mimeTypeHelper);
                        break;
                    }
                    MimeTypeHelper mimeTypeHelper2 = (MimeTypeHelper) it2.next();
                    if (mimeTypeHelper2.name.equals(mimeTypeHelper.name)) {
                        // Replaces only on a strictly later mgTimestamp, so on a tie the first
                        // record stays. Example: A(5), B(3), A(7) gives [B(3), A(7)], because the
                        // replacement moves to the end.
                        if (mimeTypeHelper.mgTimestamp > mimeTypeHelper2.mgTimestamp) {
                            it2.remove();
                            arrayList.add(mimeTypeHelper);
                        }
                        break;
                    }
                }
            }
            // Replaces the field's contents, so the reduction is permanent and later calls start
            // from the shorter list.
            this.stepRecords.clear();
            this.stepRecords.addAll(arrayList);
        }
        if (this.stepRecords.size() != 0 && matchAsrInfo != null) {
            JSONArray jsonArray = new JSONArray();
            Iterator it3 = this.stepRecords.iterator();
            while (it3.hasNext()) {
                MimeTypeHelper mimeTypeHelper3 = (MimeTypeHelper) it3.next();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", mimeTypeHelper3.name);
                    jsonObject.put("mg_timestamp", mimeTypeHelper3.mgTimestamp);
                    jsonObject.put("app_timestamp", mimeTypeHelper3.appTimestamp);
                    jsonObject.put("cost_time", mimeTypeHelper3.costTime);
                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            matchAsrInfo.extraJson.put("local_info_transfer", jsonArray);
        }
    }

    /**
     * Same effect as cancelTimeout: under the timer's lock it clears running and removes the
     * pending task, keeping the timer object.
     */
    public final void cancelPause() {
        TimeoutTimer timeoutTimer = this.pauseTimer;
        if (timeoutTimer != null) {
            synchronized (timeoutTimer) {
                if (timeoutTimer.running) {
                    timeoutTimer.running = false;
                    timeoutTimer.handler.removeCallbacks(timeoutTimer.timeoutTask);
                }
            }
        }
    }

    /**
     * Recomputes whether the game counts as running and swaps the stopwatches to match: running
     * starts pauseStopwatch and arms the timer, not running starts loadStopwatch and stepStopwatch
     * and disarms it. restartTimer true re-arms through start, which resets startMillis; false
     * only restarts a timer that is stopped.
     */
    public final void onLoadGameStateChanged(boolean restartTimer) {
        if (this.pauseCounted && !this.destroyed && !this.finished) {
            boolean running = false;
            // Running needs stableFlag and no pause, then either a loading scene or timer state 3
            // with micCount matching gameState by ==.
            if (this.stableFlag && !this.loadPaused) {
                if (this.sceneIsLoading) {
                    running = true;
                } else {
                    String imRoomIdKey = SharedInstance.imRoomIdKey;
                    SharedInstance sharedInstance = SharedHolder.instance;
                    running = sharedInstance.isTimerRunning == 3 && sharedInstance.micCount == this.gameState;
                }
            }
            if (running) {
                LogUtils.file("LoadGameStatsManager", "onLoadGameStateChanged 停止算暂停时间 游戏正常run");
                this.loadStopwatch.stop();
                this.stepStopwatch.stop();
                this.pauseStopwatch.start();
                // Stays 0 when the config chain is missing, which gives a zero-millisecond
                // timeout.
                int timeoutSeconds = 0;
                if (restartTimer) {
                    if (this.pauseTimer == null) {
                        FamilyLotteryViewModel familyLotteryViewModel = GameConfigHolder.familyLottery;
                        if (familyLotteryViewModel != null) {
                            AccessRecordViewModel accessRecordViewModel = familyLotteryViewModel.accessRecord;
                            if (accessRecordViewModel != null) {
                                timeoutSeconds = accessRecordViewModel.timeoutSeconds;
                            }
                        }
                        this.pauseTimer = new TimeoutTimer(timeoutSeconds * 1000L, this.gameLoader);
                    }
                    // start runs even if the timer is already running, re-posting its task and
                    // resetting startMillis.
                    this.pauseTimer.start();
                    return;
                }
                if (this.pauseTimer == null) {
                    FamilyLotteryViewModel familyLotteryViewModel2 = GameConfigHolder.familyLottery;
                    if (familyLotteryViewModel2 != null) {
                        AccessRecordViewModel accessRecordViewModel2 = familyLotteryViewModel2.accessRecord;
                        if (accessRecordViewModel2 != null) {
                            timeoutSeconds = accessRecordViewModel2.timeoutSeconds;
                        }
                    }
                    this.pauseTimer = new TimeoutTimer(timeoutSeconds * 1000L, this.gameLoader);
                    // A newly created timer is started here, so the running check below finds it
                    // running and does nothing more.
                    this.pauseTimer.start();
                }
                TimeoutTimer timeoutTimer = this.pauseTimer;
                if (timeoutTimer != null) {
                    synchronized (timeoutTimer) {
                        // An existing timer that was stopped is re-posted without touching
                        // startMillis.
                        if (!timeoutTimer.running) {
                            timeoutTimer.running = true;
                            timeoutTimer.restart();
                        }
                    }
                }
                return;
            }
            LogUtils.file("LoadGameStatsManager", "onLoadGameStateChanged 开始算暂停时间");
            this.loadStopwatch.start();
            this.stepStopwatch.start();
            this.pauseStopwatch.stop();
            // Both cancel paths have the same effect; restartTimer only picks which method is
            // called.
            if (restartTimer) {
                cancelTimeout();
                return;
            }
            cancelPause();
        }
    }

    /**
     * Serializes steps in recorded order; returns null when no load is open and an empty array
     * when none were recorded. A step that fails to serialize goes to ErrorReporter and is left
     * out.
     */
    public final JSONArray getStepsJSONArray() {
        if (this.steps == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        Iterator it = this.steps.iterator();
        while (it.hasNext()) {
            CalendarHolder calendarHolder = (CalendarHolder) it.next();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("step", calendarHolder.step);
                jsonObject.put("percent", calendarHolder.percent);
                jsonObject.put("extra", calendarHolder.extra);
                jsonObject.put("cost_time", calendarHolder.costTime);
                jsonObject.put("pause_cost_time", calendarHolder.pauseCostTime);
                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e, new StringBuilder("getStepsJSONArray fail:"), "LoadGameStatsManager");
            }
        }
        return jsonArray;
    }

    /**
     * Completes and closes the current load: after reporting, loadState and steps are null, so a
     * second call returns at once and putStatsEvent is ignored until reset runs.
     */
    public final void finishLoadGame() {
        MatchAsrInfo matchAsrInfo = this.loadState;
        if (matchAsrInfo == null) {
            return;
        }
        matchAsrInfo.loadMillis = this.loadStopwatch.getElapsedTimeInMillis();
        matchAsrInfo.percent = this.progressPercent;
        matchAsrInfo.pauseMillis = this.pauseStopwatch.getElapsedTimeInMillis();
        String imRoomIdKey = SharedInstance.imRoomIdKey;
        SharedInstance sharedInstance = SharedHolder.instance;
        int timerState = sharedInstance.isTimerRunning;
        matchAsrInfo.statusCode = (timerState == 3 || (timerState != 2 && timerState == 1 && this.sceneIsLoading)) ? 0 : 1;
        File filesDir = Utils.getApp().getFilesDir();
        matchAsrInfo.totalSpace = filesDir.getTotalSpace();
        matchAsrInfo.usableSpace = filesDir.getUsableSpace();
        attachLocalInfo(matchAsrInfo);
        // When loadGameTimeout already renamed the event, the trace id it generated is kept;
        // otherwise a fresh one is made here.
        if (!"loadGameFinished".equals(matchAsrInfo.eventName)) {
            matchAsrInfo.eventName = "loadGameFinished";
            matchAsrInfo.eventInfo = RtcRoomListener.getEventInfo("loadGameFinished");
            matchAsrInfo.traceId = DeviceIdUtils.toTraceId(UUID.randomUUID().toString());
        }
        JSONArray stepsJSONArray = getStepsJSONArray();
        if (stepsJSONArray != null) {
            matchAsrInfo.extraJson.put("loadGame", stepsJSONArray);
        }
        RtcRoomListener.report(matchAsrInfo);
        this.loadState = null;
        this.steps = null;
    }

    /**
     * Starts the statistics over for a new load: an empty step list timed from now, the
     * stopwatches and the percent back at zero.
     */
    public final void reset() {
        // A fresh list reopens step recording; stepRecords, loadState and destroyed are left as
        // they were.
        this.steps = new ArrayList();
        // nanoTime is monotonic, so step durations are not affected by wall-clock changes.
        this.lastStepMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        this.progressPercent = 0;
        this.finished = false;
        this.loadStopwatch.reset();
        this.stepStopwatch.reset();
        this.pauseStopwatch.reset();
    }

    /**
     * Appends one step timed since the previous step or reset: costTime is elapsed time minus
     * stepStopwatch time, and pauseCostTime is the stepStopwatch time. Example: last step at 1000
     * ms, now 4000 ms, stepStopwatch 500 ms gives costTime 2500 and pauseCostTime 500.
     */
    public final void putStatsEvent(String step, int percent, JSONObject extra) {
        if (this.steps == null) {
            return;
        }
        try {
            this.stepStopwatch.stop();
            long elapsedTimeInMillis = this.stepStopwatch.getElapsedTimeInMillis();
            long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            CalendarHolder calendarHolder = new CalendarHolder();
            calendarHolder.step = step;
            calendarHolder.percent = percent;
            calendarHolder.extra = extra;
            calendarHolder.costTime = (millis - this.lastStepMillis) - elapsedTimeInMillis;
            calendarHolder.pauseCostTime = elapsedTimeInMillis;
            this.steps.add(calendarHolder);
            this.lastStepMillis = millis;
            // Reset so that the next step counts only stepStopwatch time from this point.
            this.stepStopwatch.reset();
            // The step is already stored, so a failure while building this log entry loses only
            // the log line.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("step", calendarHolder.step);
            jsonObject.put("percent", calendarHolder.percent);
            jsonObject.put("extra", calendarHolder.extra);
            jsonObject.put("cost_time", calendarHolder.costTime);
            jsonObject.put("pause_cost_time", calendarHolder.pauseCostTime);
            LogUtils.file("LoadGameStatsManager", "putStatsEvent:" + jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
