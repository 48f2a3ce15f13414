/*
 * Joins an audio room through AVChatManager and lists the room's reported speakers with a volume
 * bar each. initViews builds the list and adapter and asks for any permissions AVChatManager
 * reports missing. The granted path and the denied or never-ask-again path for request code 256
 * both lead to startVoiceChannel, so a join is attempted either way. joinRtcChannel registers a
 * state observer and a control observer, sets room parameters and calls joinRoom2, and each
 * speaker report rebuilds audioUsers for the adapter. onDestroy unregisters both observers and
 * leaves the room once.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.utils.AppLogger;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.entity.AudioUsers;
import com.netease.nim.uikit.business.chatroom.module.SimpleAVChatStateObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoiceChannelActivity extends BaseActivity {

    @BindView(R.id.channel_list)
    public RecyclerView channel_list;


    /**
     * Set by the first leaveRoom so later calls skip leaving the room again.
     */
    private boolean leftRoom = false;
    private String roomId;
    /**
     * Filled from the join result and used only in the log line.
     */
    private long chatId;
    private CommonAdapter userAdapter;
    /**
     * The same list instance backs the adapter and is cleared and refilled on every speaker
     * report.
     */
    private List<AudioUsers> audioUsers = new ArrayList<>();
    /**
     * Local microphone mute state shared by every row's mute button; starts false, so the mic
     * begins unmuted.
     */
    private boolean micMuted = false;

    /**
     * AvChatSDK状态观察者
     */
    private AVChatStateObserver chatStateObserver;

    /**
     * AvChatSDK控制观察者，处理麦克风打开/关闭通知
     **/
    private Observer<AVChatControlEvent> controlObserver;


    @Override
    protected void readArguments(Bundle bundle) {
        // The room id read here is passed to both joinRoom2 and leaveRoom2.
        this.roomId = bundle.getString("chat_room_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        channel_list.setLayoutManager(new LinearLayoutManager(this));
        requestPermissions();
        userAdapter = new CommonAdapter<AudioUsers>(VoiceChannelActivity.this, R.layout.item_common_adapter_2, audioUsers) {
            @Override
            public void convert(ViewHolder holder, AudioUsers users, int position) {
                holder.setText(R.id.name, users.getUserName());
                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.pb_volume);
                // Volumes from the speaker report are shown against a scale of 1000, so a volume
                // of 250 fills a quarter of the bar.
                progressBar.setMax(1000);
                progressBar.setProgress(users.getVolume());
                final Button btn_mute = (Button) holder.getView(R.id.btn_mute);
                // The mute button shows only on the row whose account equals the logged-in user's
                // IM account, so only the local user's row can toggle the mic.
                btn_mute.setVisibility(UserManager.getInstance().getUserInfo().getIm_account().equals(users.getAccount()) ? View.VISIBLE : View.GONE);
                btn_mute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label is chosen from the state before the flip: while micMuted is
                        // false the button gets the second label and the mic is then muted.
                        if (micMuted) {
                            btn_mute.setText("下麦");
                        } else {
                            btn_mute.setText("上麦");
                        }
                        // The assignment inside the call flips micMuted first and passes the new
                        // value, so passing true mutes local audio.
                        AVChatManager.getInstance().muteLocalAudio(micMuted = !micMuted);
                    }
                });
            }
        };
        channel_list.setAdapter(userAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * **************************** 权限 ***********************************
     */

    @OnMPermissionDenied(256)
    @OnMPermissionNeverAskAgain(256)
    public void onBasicPermissionFailed() {
        // After the toast the channel is still started, so a denial leaves the join running with
        // only some permissions.
        Toast.makeText(VoiceChannelActivity.this, "音视频通话所需权限未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        startVoiceChannel();
    }

    /**
     * Reached from MPermission when the request with code 256 is granted, or directly from
     * requestPermissions when nothing is missing.
     */
    @OnMPermissionGranted(256)
    public void onBasicPermissionSuccess() {
        startVoiceChannel();
    }

    /**
     * 权限检查
     */
    private void requestPermissions() {
        // An empty list means every permission the SDK checks is already granted.
        List<String> lackedPermission = AVChatManager.getInstance().checkPermission(this);
        if (!lackedPermission.isEmpty()) {
            // Copies the list into an array for the permissions call.
            String[] permissions = new String[lackedPermission.size()];
            for (int i = 0; i < lackedPermission.size(); i++) {
                permissions[i] = lackedPermission.get(i);
            }

            // Request code 256 must match the annotated callbacks, or neither result path would
            // start the channel.
            MPermission
                    .with(VoiceChannelActivity.this)
                    .setRequestCode(256)
                    .permissions(permissions)
                    .request();
        } else {
            onBasicPermissionSuccess();
        }
    }

    /**
     * **************************** 初始化 ***********************************
     */

    private void startVoiceChannel() {
        joinRtcChannel();  //加入房间
    }

    private void joinRtcChannel() {
        // RTC is enabled before any observer, parameter or join call; leaveRoom disables it again.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();
        LogUtil.i(TAG, "start rtc done");

        // Any earlier observer is unregistered before being replaced, so repeated calls do not
        // leave two observers registered.
        if (chatStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(chatStateObserver, false);
        }
        chatStateObserver = new SimpleAVChatStateObserver() {
            @Override
            public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
                // Only code 200 counts as joined; any other code goes to onJoinError.
                if (code == 200) {
                    onRoomJoined();
                } else {
                    onJoinError(code, null);
                }
            }

            @Override
            public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
                updateSpeakers(speakers);
            }

            @Override
            public void onUserJoined(String account) {
                onUserJoined2(account);
            }

            // 每有一个用户离开调用一次
            @Override
            public void onUserLeave(String account, int event) {
                onUserLeft(account);
            }
        };
        AVChatManager.getInstance().observeAVChatState(chatStateObserver, true);
        LogUtil.i(TAG, "observe rtc state done");


        // 音视频通话控制信息
        if (controlObserver != null) {
            AVChatManager.getInstance().observeControlNotification(controlObserver, false);
        }

        controlObserver = new Observer<AVChatControlEvent>() {
            @Override
            public void onEvent(AVChatControlEvent event) {
                String account = event.getAccount();
                // Command 3 goes to onMicOn and command 4 to onMicOff, with the sender's account;
                // any other command is ignored.
                if (3 == event.getControlCommand()) {
                    onMicOn(account);
                } else if (4 == event.getControlCommand()) {
                    onMicOff(account);
                }
            }
        };

        AVChatManager.getInstance().observeControlNotification(controlObserver, true);

        // 设置房间模式
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        // Turns on speaker reporting, which feeds onReportSpeaker and so the list.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);

        // join
        AVChatManager.getInstance().joinRoom2(roomId, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData value) {
                chatId = value.getChatId();
                LogUtil.i(TAG, "join room success, roomId=" + roomId + ", chatId=" + chatId);
            }

            @Override
            public void onFailed(int code) {
                // Both failure paths go to onJoinError; an exception is reported with code -1 and
                // the throwable.
                onJoinError(code, null);
                LogUtil.i(TAG, "join room failed, code=" + code + ", roomId=" + roomId);
            }

            @Override
            public void onException(Throwable exception) {
                onJoinError(-1, exception);
                LogUtil.i(TAG, "join room failed, e=" + exception.getMessage() + ", roomId=" + roomId);
            }
        });

        // Logged once the join request is issued; its result arrives only through the callback
        // above.
        LogUtil.i(TAG, "start join room, roomId=" + roomId);
    }

    private void updateSpeakers(Map<String, Integer> speakers) {
        // Clearing first means the list shows only accounts in the latest report; a report of two
        // accounts, one at 300 and one at 0, gives exactly two rows.
        audioUsers.clear();
        for (String key : speakers.keySet()) {
            String name = UserInfoHelper.getUserName(key);
            AudioUsers user = new AudioUsers(key, name, speakers.get(key));
            audioUsers.add(user);
            AppLogger.log("Key: " + key + " Value: " + speakers.get(key));
        }
        // The adapter gets back the very list it was built on, now refilled.
        userAdapter.setData(audioUsers);
    }

    private void onRoomJoined() {
    }

    private void onJoinError(int code, final Throwable exception) {
    }

    private void onUserJoined2(String account) {
    }

    private void onUserLeft(String account) {
    }

    private void onMicOn(String account) {
    }

    private void onMicOff(String account) {
    }

    private void leaveRoom() {
        if (!leftRoom) {
            // Errors while leaving are printed and swallowed, so leftRoom still becomes true and
            // the leave is never retried.
            try {
                AVChatManager.getInstance().leaveRoom2(roomId, null);
                AVChatManager.getInstance().disableRtc();
            } catch (Exception e) {
                e.printStackTrace();
            }

            leftRoom = true;
            LogUtil.i(TAG, "destroy rtc & leave room, roomId=" + roomId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observers are removed before leaving the room, so their callbacks stop before the
        // room is left.
        if (chatStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(chatStateObserver, false);
        }

        if (controlObserver != null) {
            AVChatManager.getInstance().observeControlNotification(controlObserver, false);
        }
        leaveRoom(); // 销毁音视频模块
    }


}
