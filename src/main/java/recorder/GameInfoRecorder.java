/*
 * Records a game session's status changes, key presses and touch gestures, and uploads them in
 * batches as MessagePack. Public record* calls stamp the wall-clock time and post the work to a
 * single record thread, so the lists and status fields are changed only there. Recording starts
 * once game state 1 and player status 1 have both been seen. It stops when the player status
 * leaves 1 or the game state becomes anything other than 1, 254 or 255. While it runs, an
 * UploadThread asks every ten seconds for an intermediate batch, and stopping sends a final one.
 * Each batch is serialized on the record thread, then sent with retries on a separate upload
 * thread; init must run first or record* calls are dropped.
 */
package recorder;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrovik.gameInfo.GMessage;
import com.telrovik.gameInfo.GameStatusInfo;
import com.telrovik.gameInfo.KeyInfo;
import com.telrovik.gameInfo.PlayerStatusInfo;
import com.telrovik.gameInfo.SpeakingInfo;
import com.telrovik.gameInfo.TouchInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ApiClient;

import okhttp3.RequestBody;

import org.msgpack.jackson.dataformat.MessagePackMapper;

public class GameInfoRecorder {
    /**
     * Receives the maps built by reportTrackPoint; in this class each map carries a single "error"
     * entry.
     */
    public interface TrackPointListener {
        void onTrackPoint(Map<String, String> arg);
    }
    /**
     * Created lazily by getInstance.
     */
    private static GameInfoRecorder sInstance;

    /**
     * biz, pkgName and appVersion are set by init and copied into every GMessage.
     */
    public String biz;

    public String pkgName;

    public String appVersion;

    /**
     * Static, so the one listener set through setTrackListener serves every report.
     */
    private static TrackPointListener sListener;
    /**
     * Runs on the "GameInfoRecord" thread; every state change is posted here, which keeps the
     * lists and status fields single-threaded.
     */
    private Handler recordHandler;
    /**
     * Runs on the "GameInfoUpload" thread, where the blocking network retries happen so the record
     * thread is not held up.
     */
    private Handler uploadHandler;

    /**
     * Passes the map to the listener, or, when none is set, logs its entries as "key:value, "
     * pairs. A null map becomes an empty one, so the listener never receives null.
     */
    private static void reportTrackPoint(Map<String, String> arg) {
        if (arg == null) {
            arg = new ArrayMap<String, String>();
        }
        TrackPointListener listener = sListener;
        if (listener != null) {
            listener.onTrackPoint(arg);
        } else {
            StringBuilder sb = new StringBuilder();
            Set<Map.Entry<String, String>> entries = arg.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                sb.append(String.format("%s:%s, ", entry.getKey(), entry.getValue()));
            }
            AppLogger.d("GameInfo_TrackPoint", sb.toString());
        }
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static GameInfoRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new GameInfoRecorder();
        }
        return sInstance;
    }

    /**
     * Set to true by init; each record* method returns without doing anything until then.
     */
    private boolean started = false;
    private final List<SpeakingInfo> speakingInfos = new ArrayList<>();
    private final List<GameStatusInfo> gameStatusInfos = new ArrayList<>();
    private final List<PlayerStatusInfo> playerStatusInfos = new ArrayList<>();
    private final List<KeyInfo> keyInfos = new ArrayList<>();
    /**
     * Finished gestures, keyed by the timestamp of their first point. A gesture that began in the
     * same millisecond as one already stored replaces it.
     */
    private final Map<Long, List<TouchInfo>> touchInfosByTime = new ArrayMap<>();
    /**
     * Gestures in progress, keyed by pointer id, each pairing the start time with the points so
     * far. clearRecords does not empty this map, so a gesture that spans an upload lands in the
     * next batch.
     */
    private final Map<Integer, Pair<Long, List<TouchInfo>>> pendingTouches = new ArrayMap<>();
    private String roundId = null;
    private PlayerStatusInfo lastPlayerStatus = null;
    private GameStatusInfo lastGameStatus = null;
    private long recordStartTime = 0;
    private long recordEndTime = 0;
    /**
     * recording and gameEnded are volatile because UploadThread reads them from its own thread.
     */
    private volatile boolean recording = false;
    /**
     * Numbers the batches within one recording. It is reset to 0 at start, so the first batch
     * sends 0.
     */
    private int sequence = 0;
    private long lastUploadTime = 0;
    private volatile boolean gameEnded = false;

    /**
     * Key events are stored only while a recording runs, using the copy made in recordKey.
     */
    private void onKeyEvent(long timestamp, KeyEvent event) {
        if (recording) {
            keyInfos.add(new KeyInfo(timestamp, event.getAction(), event.getKeyCode()));
        }
    }

    /**
     * Empties the batch lists after each upload. pendingTouches and the last-status fields are
     * kept.
     */
    private void clearRecords() {
        playerStatusInfos.clear();
        gameStatusInfos.clear();
        touchInfosByTime.clear();
        speakingInfos.clear();
        keyInfos.clear();
    }

    /**
     * Runs on the upload thread. Each attempt enqueues the request and blocks until UploadCallback
     * releases it. Success ends the loop; a failure reports the message and tries again, up to
     * three attempts, and each failed attempt is reported. The error array is shared across
     * attempts so the callback can hand the message back.
     */
    private void uploadBytes(final byte[] bytes) {
        String error[] = new String[1];
        final int retryCount = 3;
        for (int i = 0; i < retryCount; ++i) {
            // Single-element arrays let the callback, which runs on another thread, write its
            // results where this loop can read them.
            final boolean succeeded[] = new boolean[1];
            succeeded[0] = false;
            ConditionVariable done = new ConditionVariable();
            // 上传
            ApiClient.getInstance().service.upload(
                            RequestBody.create(bytes),
                            String.valueOf(3))
                    .enqueue(new UploadCallback(this, succeeded, done, error));

            // Waits until onSuccess or onFailure opens the condition; block() without a timeout
            // waits for as long as that takes.
            done.block();
            if (succeeded[0]) {
                break;
            }
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("error", String.format("upload net failed: %s", error[0]));
            reportTrackPoint(params);
        }
    }

    /**
     * Builds one batch from all records gathered since the last upload and hands the serialized
     * bytes to the upload thread. It runs on the record thread. The finally clears the lists in
     * every outcome, including the early returns, so a batch that cannot be sent is dropped rather
     * than carried into the next one.
     */
    private void upload(boolean uploadEnd, long timestamp) {
        try {
            // account, gameId and roomId each come from the latest game status. They fall back to
            // the latest player status when empty, or -1 for gameId. Example: a game status with
            // gameId -1 and a player status with gameId 42 gives 42.
            String account = lastGameStatus == null ? null : lastGameStatus.account;
            if (TextUtils.isEmpty(account)) {
                account = lastPlayerStatus == null ? null : lastPlayerStatus.account;
            }

            long gameId = lastGameStatus == null ? -1 : lastGameStatus.gameId;
            if (gameId == -1) {
                gameId = lastPlayerStatus == null ? -1 : lastPlayerStatus.gameId;
            }

            String roomId = lastGameStatus == null ? null : lastGameStatus.roomId;
            if (TextUtils.isEmpty(roomId)) {
                roomId = lastPlayerStatus == null ? null : lastPlayerStatus.roomId;
            }

            // Post-increment: this batch uses the current number and the next one gets one more.
            // The counter advances even when the batch is then abandoned for a missing account.
            int sequence = this.sequence++;

            if (TextUtils.isEmpty(account)) {
                AppLogger.d("GameInfo", "upload info error:account is null");
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("error", String.format("upload account is null currentGameStat：%s, currentPlayerStat%s",
                        lastGameStatus, lastPlayerStatus));
                reportTrackPoint(params);
                return;
            }

            AppLogger.d("GameInfo", "begin upload account:%s, gameId:%d, roundId:%s, roomId:%s", account, gameId, roundId, roomId);
            GMessage gMessage = new GMessage(
                    3, 1, sequence, timestamp, recordStartTime, uploadEnd,
                    account, gameId, roundId, roomId,
                    speakingInfos, gameStatusInfos, playerStatusInfos, keyInfos, touchInfosByTime);
            gMessage.biz = this.biz;
            gMessage.pkgName = this.pkgName;
            gMessage.appVersion = this.appVersion;
            // Serialization happens here on the record thread, before clearRecords empties the
            // lists the message refers to. Only the finished byte array crosses to the upload
            // thread.
            ObjectMapper mapper = new MessagePackMapper();
            final byte[] bytes;

            try {
                bytes = mapper.writeValueAsBytes(gMessage);
                AppLogger.d("GameInfo", "MessagePack len:%s", bytes.length);
            } catch (Exception e) {
                AppLogger.e("GameInfo", "MessagePack error:", e);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("error", String.format("upload MessagePack error: %s", Log.getStackTraceString(e)));
                reportTrackPoint(params);
                return;
            }

            uploadHandler.post(() -> {
                uploadBytes(bytes);
            });
        } finally {
            clearRecords();
        }
    }

    /**
     * Handles a game state on the record thread. States 254 and 255 are stored only during a
     * recording and never become lastGameStatus; 255 sets gameEnded and 254 clears it. State 1
     * starts a recording if the latest player status is 1, seeding the lists with both statuses.
     * Any other state stops an active recording and sends the final batch.
     */
    private void onGameStatus(long timestamp, int state, String account,
                              long gameId, String roundId, String roomId) {
        GameStatusInfo gameStatusInfo =
                new GameStatusInfo(timestamp, state, account, gameId, roundId, roomId);
        AppLogger.d("GameInfo", "onGameStatus newInfo:%s", gameStatusInfo);

        if (state == 255 || state == 254) {
            if (recording) {
                gameStatusInfos.add(gameStatusInfo);
                gameEnded = state == 255;
            }
        } else if (state == 1) {
            if (recording) {
                gameStatusInfos.add(gameStatusInfo);
            } else if (lastPlayerStatus != null && lastPlayerStatus.stat == 1) {
                // begin record
                this.roundId = lastPlayerStatus.roundId;
                recording = true;
                recordStartTime = timestamp;
                sequence = 0;
                lastUploadTime = timestamp;
                gameEnded = false;
                // Each recording gets a fresh UploadThread; uploadProgress ignores ticks from any
                // thread that is no longer the current one.
                uploadThread = new UploadThread();
                uploadThread.start();
                gameStatusInfos.add(gameStatusInfo);
                playerStatusInfos.add(lastPlayerStatus);
                AppLogger.d("GameInfo", "onGameStatus beginRecord");
            }
        } else {
            if (recording) {
                // stop record
                gameStatusInfos.add(gameStatusInfo);
                // recording is cleared and the thread flagged before the final upload, so no
                // further intermediate batch is started for this round.
                recording = false;
                recordEndTime = timestamp;
                UploadThread thread = uploadThread;
                if (null != thread) {
                    thread.stopRequested = true;
                }
                uploadThread = null;
                AppLogger.d("GameInfo", "onGameStatus stopRecord");
                upload(true, timestamp);
                // roundId is cleared only after upload, because upload copies it into the message.
                this.roundId = null;
            }
        }
        if (state != 255 && state != 254) {
            lastGameStatus = gameStatusInfo;
        }
    }

    /**
     * Timer for intermediate batches. It sleeps ten seconds, then posts uploadProgress to the
     * record thread, so uploads run where the lists are changed. It exits once asked to stop or
     * when recording has ended; while gameEnded is set, ticks are skipped but the loop continues.
     */
    public class UploadThread extends Thread {
        public volatile boolean stopRequested = false;

        /**
         * Re-checks on the record thread because state can change between posting and running.
         * Threads left over from an earlier recording are ignored.
         */
        private void uploadProgress() {
            if (uploadThread != this || !recording || gameEnded) {
                return;
            }
            lastUploadTime = System.currentTimeMillis();
            GameInfoRecorder.this.upload(false, lastUploadTime);
        }

        @Override
        public void run() {
            while (!stopRequested) {
                try {
                    // An interrupt is swallowed; the flags are checked right after in any case.
                    Thread.sleep(1000 * 10);
                } catch (Throwable thr) {
                    // ignore
                }
                if (!recording || stopRequested) {
                    break;
                }
                if (gameEnded) {
                    // 结束过程中不上报中间过程数据
                } else {
                    recordHandler.post(this::uploadProgress);
                }
            }
        }
    }

    private UploadThread uploadThread = null;

    /**
     * Handles a player status on the record thread. Status 1 is appended during a recording;
     * otherwise it starts one if the last game state is 1, seeding the lists and taking roundId
     * from this call. Any other status stops an active recording and sends the final batch. Every
     * status, inside a recording or not, becomes lastPlayerStatus.
     */
    private void onPlayerStatus(long timestamp, int stat, String account, long gameId,
                                String roundId, String roomId) {
        PlayerStatusInfo playerStatusInfo =
                new PlayerStatusInfo(timestamp, stat, account, gameId, roundId, roomId);
        AppLogger.d("GameInfo", "onPlayerStatus newInfo:%s", playerStatusInfo);

        if (stat == 1) {
            if (recording) {
                playerStatusInfos.add(playerStatusInfo);
            } else if (lastGameStatus != null && lastGameStatus.state == 1) {
                // begin record
                this.roundId = roundId;
                recording = true;
                recordStartTime = timestamp;
                sequence = 0;
                lastUploadTime = timestamp;
                gameEnded = false;

                uploadThread = new UploadThread();
                uploadThread.start();
                playerStatusInfos.add(playerStatusInfo);
                gameStatusInfos.add(lastGameStatus);
                AppLogger.d("GameInfo", "onPlayerStatus beginRecord");
            }
        } else {
            if (recording) {
                // stop record
                playerStatusInfos.add(playerStatusInfo);
                recording = false;
                recordEndTime = timestamp;
                UploadThread thread = uploadThread;
                if (null != thread) {
                    thread.stopRequested = true;
                }
                uploadThread = null;
                AppLogger.d("GameInfo", "onPlayerStatus stopRecord");
                upload(true, timestamp);
                this.roundId = null;
            }
        }
        lastPlayerStatus = playerStatusInfo;
    }

    /**
     * Euclidean distance in pixels, e.g. from (100,100) to (150,150) it is about 70.7.
     */
    private static float distance(int x1, int y1, int x2, int y2) {
        return (float) Math.sqrt(
                Math.pow(y1 - y2, 2.d) +
                        Math.pow(x1 - x2, 2.d));
    }

    /**
     * Moves closer than this to the last kept point are dropped.
     */
    private static final float TOUCH_MOVE_THRESHOLD = 60;

    /**
     * Builds gestures per pointer id. A down opens a list, moves are appended when far enough from
     * the last kept point, and an up closes the list and moves it to touchInfosByTime under its
     * start time. An up with no down gives a one-point gesture keyed by the up time, and a move
     * with no open list starts one.
     */
    private void onTouchEvent(MotionEvent event, long timestamp) {
        if (!recording) {
            return;
        }
        // For ACTION_MOVE the action index is 0, so moves are sampled only for the pointer at
        // index 0.
        int pointerId = event.getPointerId(event.getActionIndex());
        int index = event.findPointerIndex(pointerId);
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                Pair<Long, List<TouchInfo>> pair = pendingTouches.get(pointerId);
                if (pair != null && pair.second != null) {
                    pair.second.add(new TouchInfo(timestamp, action, x, y));
                } else {
                    pair = new Pair<>(
                            timestamp,
                            new ArrayList<TouchInfo>(Arrays.asList(new TouchInfo(timestamp, action, x, y))));
                    pendingTouches.put(pointerId, pair);
                }
                touchInfosByTime.put(pair.first, pair.second);
                pendingTouches.remove(pointerId);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                pendingTouches.put(
                        pointerId, new Pair<>(
                                timestamp,
                                new ArrayList<TouchInfo>(Arrays.asList(new TouchInfo(timestamp, action, x, y)))));
                break;
            case MotionEvent.ACTION_MOVE:
                pair = pendingTouches.get(pointerId);
                if (pair != null && pair.second != null) {
                    if (pair.second.size() <= 0) {
                        pair.second.add(new TouchInfo(timestamp, action, x, y));
                    } else {
                        TouchInfo lastTouch = pair.second.get(pair.second.size() - 1);
                        // Example with last kept point (100,100): a move to (130,140) is 50 away
                        // and skipped, while one to (150,150) is about 70.7 away and kept.
                        if (distance(lastTouch.x, lastTouch.y, x, y) > TOUCH_MOVE_THRESHOLD) {
                            pair.second.add(new TouchInfo(timestamp, action, x, y));
                        }
                    }
                } else {
                    pendingTouches.put(
                            pointerId, new Pair<>(
                                    timestamp,
                                    new ArrayList<TouchInfo>(Arrays.asList(new TouchInfo(timestamp, action, x, y)))));
                }
                break;
        }
        // Recycles the copy obtained in recordTouch.
        event.recycle();
    }

    public static void setTrackListener(TrackPointListener listener) {
        sListener = listener;
    }

    /**
     * Sets the ApiClient debug flag and the message tags, then starts the record and upload
     * threads before enabling the record* methods.
     */
    public void init(boolean debugMode, String biz, String pkgName, String appVersion) {
        ApiClient.debugMode = debugMode;
        this.biz = biz;
        this.pkgName = pkgName;
        this.appVersion = appVersion;
        HandlerThread ht = new HandlerThread("GameInfoRecord");
        ht.start();
        recordHandler = new Handler(ht.getLooper());

        ht = new HandlerThread("GameInfoUpload");
        ht.start();
        uploadHandler = new Handler(ht.getLooper());
        started = true;
    }

    public void recordTouch(MotionEvent event) {
        if (!started) {
            return;
        }
        // Copies the event because the caller may recycle it. The time is taken on the caller's
        // thread, so it reflects arrival rather than when the handler runs.
        final MotionEvent copy = MotionEvent.obtain(event);
        final long ts = System.currentTimeMillis();
        recordHandler.post(() -> {
            GameInfoRecorder.this.onTouchEvent(copy, ts);
        });
    }

    public void recordGameStatus(int state, String account, long gameId, String roundId, String roomId) {
        if (!started) {
            return;
        }
        final long ts = System.currentTimeMillis();
        recordHandler.post(() -> {
            GameInfoRecorder.this.onGameStatus(ts, state, account, gameId, roundId, roomId);
        });
    }

    public void recordKey(KeyEvent keyEvent) {
        if (!started) {
            return;
        }
        // A copy for the same reason as in recordTouch, since the key event is read later on the
        // record thread.
        final KeyEvent copy = new KeyEvent(keyEvent);
        final long ts = System.currentTimeMillis();
        recordHandler.post(() -> {
            GameInfoRecorder.this.onKeyEvent(ts, copy);
        });
    }

    public void recordPlayerStatus(boolean visible, String account, long gameId, String roundId, String roomId) {
        if (!started) {
            return;
        }
        // visible maps to player status 1 and otherwise to 2; 2 stops an active recording.
        final int status = visible ? 1 : 2;
        final long ts = System.currentTimeMillis();
        recordHandler.post(() -> {
            GameInfoRecorder.this.onPlayerStatus(ts, status, account, gameId, roundId, roomId);
        });
    }
}
