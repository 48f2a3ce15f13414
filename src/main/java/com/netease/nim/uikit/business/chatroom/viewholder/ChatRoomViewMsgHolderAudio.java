/*
 * Chat room view holder for audio messages: it sizes the bubble by duration, mirrors the layout
 * for received versus sent messages, and plays the clip on click, first downloading it into the
 * cache audio folder when the file is missing. Playback runs through the shared
 * MessageAudioControl. The holder hands it onPlayListener, and the listener's callbacks drive the
 * playing animation and the elapsed-time label. Because holders are recycled, binding stamps the
 * message uuid on the duration label. It then attaches or detaches the listener depending on
 * whether this message is the one currently playing.
 */
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.support.AudioDownlod;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.IOException;

public class ChatRoomViewMsgHolderAudio extends ChatRoomMsgViewHolderBase {

    private TextView durationLabel;
    private View containerView; // 语音内容区域
    private View unreadIndicator;
    private ImageView animationView;
    private MessageAudioControl audioControl;
    /**
     * Delay passed to startPlayAudioDelay on each click-to-play, both when the file is already
     * cached and after a fresh download completes.
     */
    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;

    /**
     * One listener instance per holder; controlPlaying compares the control's current listener
     * with it by equality to decide whether to detach it. Every callback first checks isTheSame,
     * so updates only land while the label still carries this message's uuid.
     */
    private BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void onAudioControllerReady(Playable playable) {
            if(isTheSame(message.getUuid())){
                play();
            }
        }

        @Override
        public void updatePlayingProgress(Playable playable, long currPosition) {
            // Progress past the clip's duration is ignored, so the label never shows more than the
            // total length.
            if (isTheSame(message.getUuid()) && currPosition <= playable.getDuration()) {
                updateTime(currPosition);
            }
        }

        @Override
        public void onEndPlay(Playable playable) {
            if (isTheSame(message.getUuid())) {
                // On end the label is reset to the full duration, matching what an idle bubble
                // shows.
                updateTime(playable.getDuration());
                stop();
            }
        }
    };
    /**
     * Compares the uuid with the tag that controlPlaying stamps on durationLabel, so it relies on
     * bindContentView having run first. An empty or null uuid never matches.
     */
    private boolean isTheSame(String uuid) {
        Object observed = durationLabel.getTag();
        String observedStr = observed.toString();
        return !TextUtils.isEmpty(uuid) && uuid.equals(observedStr);
    }

    public ChatRoomViewMsgHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // get components
        durationLabel = (TextView) findViewById(R.id.message_item_audio_duration);
        containerView = findViewById(R.id.message_item_audio_container);
        unreadIndicator = findViewById(R.id.message_item_audio_unread_indicator);
        animationView = (ImageView) findViewById(R.id.message_item_audio_playing_animation);
        // Clears any background so no animation shows until layoutDirection assigns the
        // direction-specific animation list.
        animationView.setBackgroundResource(0);
        // The same control instance serves every audio holder, which is why listener ownership is
        // handed over in controlPlaying.
        audioControl = MessageAudioControl.getInstance(context);
    }

    @Override
    protected void bindContentView() {
        // Order matters: layoutDirection installs the animation-list background, and play(),
        // reached through controlPlaying, needs to find an AnimationDrawable there.
        layoutDirection();
        refreshStatus();
        controlPlaying();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_audio;
    }

    @Override
    protected int leftBackground() {
        // Both sides return 0; the bubble drawable and padding are applied to containerView in
        // layoutDirection instead.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {

        if (audioControl != null) {
            AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
            // Falls back to the internal cache when getExternalCacheDir returns null. The target
            // file is <cache>/audio/<attachment file name>.
            File pathFile = context.getExternalCacheDir();
            if (pathFile == null) {
                pathFile = context.getCacheDir();
            }
            String path = pathFile.getPath();
            String fileName = path + File.separator + "audio" + File.separator + audioAttachment.getFileName();
            File file = new File(fileName);
            // Canonical-path check: a file name that resolves outside <cache>/audio, for example
            // one containing '..', makes the click do nothing.
            if (!isInsideDir(new File(path, "audio"), file)) {
                return;
            }
            audioAttachment.setPath(file.getAbsolutePath());
            // When the file is missing, playback starts only from completed(). The pending,
            // progress, paused, error and warn callbacks are empty, so a failed download leaves
            // the bubble idle.
            if (!file.exists()) {
                // 语音文件不存在时先下载，下载完成后再播放
                FileDownloader.getImpl().create(audioAttachment.getOriginalUrl()).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        if (message.getStatus() != MsgStatusEnum.read) {
                            unreadIndicator.setVisibility(View.GONE);
                        }
                        initPlayAnim();
                        // 开始播放语音
                        audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
                        audioControl.setPlayNext(!NimUIKitImpl.getOptions().disableAutoPlayNextAudio, adapter, message);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
            }else {
                if (message.getStatus() != MsgStatusEnum.read) {
                    unreadIndicator.setVisibility(View.GONE);
                }
                initPlayAnim();
                // 开始播放语音
                audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
                audioControl.setPlayNext(!NimUIKitImpl.getOptions().disableAutoPlayNextAudio, adapter, message);
            }
        }
    }

    /**
     * Appending the separator to the base keeps a sibling such as 'audio2' from passing the prefix
     * test. An IOException during canonicalisation counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    // 刷新消息状态
    private void refreshStatus() {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        MsgStatusEnum status = message.getStatus();
        AttachStatusEnum attachStatus = message.getAttachStatus();

        AudioDownlod.startDownload(context, attachment.getFileName(), attachment.getOriginalUrl());

        // The alert button is only updated when the attachment has no local path; with a path set,
        // its visibility is left unchanged.
        if (TextUtils.isEmpty(attachment.getPath())) {
            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                alertButton.setVisibility(View.VISIBLE);
            } else {
                alertButton.setVisibility(View.GONE);
            }
        }

        // 发送或接收中，显示进度条
        if (status == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // 语音未读标签，两种情况下都不显示
        if (!NimUIKitImpl.getOptions().disableAudioPlayedStatusIcon && isReceivedMessage()
                && attachStatus == AttachStatusEnum.transferred && status != MsgStatusEnum.read
                && !message.getFromAccount().equals(NimUIKit.getAccount())) {
            unreadIndicator.setVisibility(View.GONE);
        } else {
            unreadIndicator.setVisibility(View.GONE);
        }
    }

    // 底部标签，以及语音长度提示
    private void controlPlaying() {
        long duration = ((AudioAttachment) message.getAttachment()).getDuration();
        setAudioBubbleWidth(duration);        // 根据语音长度调整bubble宽度
        // This uuid tag is what isTheSame checks in every listener callback.
        durationLabel.setTag(message.getUuid());

        // If this message is playing, the holder takes over the shared control's listener so
        // progress reaches this recycled holder. Otherwise the listener is dropped only if it is
        // this holder's, so another holder's playing message keeps its updates, and the label is
        // reset to the full duration.
        if (isMessagePlaying(audioControl, message)) {
            audioControl.changeAudioControlListener(onPlayListener);
            play();
        } else {
            // 与当前播放语音的消息 不同，停止更新进度、更新计数器
            if (audioControl.getAudioControlListener() != null && audioControl.getAudioControlListener().equals(onPlayListener)) {
                // 清除监听
                audioControl.changeAudioControlListener(null);
            }
            updateTime(duration);
            stop();
        }
    }

    /**
     * Matches by original URL rather than uuid, so two messages with the same URL both count as
     * playing. It returns false when nothing is playing, the attachment is null or the URL is
     * null.
     */
    protected boolean isMessagePlaying(MessageAudioControl audioPlayer, IMMessage message) {
        AudioAttachment audio = (AudioAttachment) message.getAttachment();

        if (audioPlayer.getPlayingAudio() == null || audio == null) {
            return false;
        }

        AudioAttachment playing = (AudioAttachment) audioPlayer.getPlayingAudio().getAttachment();

        return audio.getOriginalUrl() != null && audio.getOriginalUrl().equals(playing.getOriginalUrl());
    }

    private void layoutDirection() {
        if (isReceivedMessage()) {
            // 收到的消息
            setGravity(animationView, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setGravity(durationLabel, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            // 消息框背景
            containerView.setBackgroundResource(message.getDirect() ==
                    MsgDirectionEnum.In ? R.drawable.msg_buddle_income :
                    R.drawable.msg_buddle_outgoing);

            // 消息框padding
            containerView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(10), ScreenUtil.dip2px(12), ScreenUtil.dip2px(10));

            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);

            durationLabel.setTextColor(NimUIKitImpl.getContext().getResources().getColor(R.color.color_black_363949));
        } else {
            // 发出的消息
            setGravity(animationView, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            setGravity(durationLabel, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            unreadIndicator.setVisibility(View.GONE);

            // 消息框背景
            containerView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);

            // 消息框padding
            containerView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(10), ScreenUtil.dip2px(12), ScreenUtil.dip2px(10));

            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_right);

            durationLabel.setTextColor(Color.WHITE);
        }
    }

    private void setAudioBubbleWidth(long duration) {
        int maxAudioDuration = NimUIKitImpl.getOptions().audioRecordMaxTime;
        // The duration arrives in milliseconds and is converted to seconds before
        // calculateBubbleWidth compares it with audioRecordMaxTime.
        long durationSec = TimeUtil.getSecondsByMilliseconds(duration);
        int newWidth = calculateBubbleWidth(durationSec, maxAudioDuration);

        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.width = newWidth;
        containerView.setLayoutParams(layoutParams);
    }

    /**
     * Width grows along an arctangent curve from the min edge toward the max edge, then dip2px(30)
     * is added. With min 234 and max 648 px, 10 s gives atan(1)=π/4, so 234 + 414·2/π·π/4 = 441,
     * plus 30dp. Zero or less gives 234, and more than maxDuration gives 648.
     */
    private int calculateBubbleWidth(long duration, int maxDuration) {
        int maxAudioEdge = getAudioMaxEdge();
        int minAudioEdge = getAudioMinEdge();
        int newWidth;
        if (duration <= 0) {
            newWidth = minAudioEdge;
        } else if (duration > 0 && duration <= maxDuration) {
            newWidth = (int) (minAudioEdge + (maxAudioEdge - minAudioEdge) * 2 / Math.PI * Math.atan(duration / 10d));
        } else {
            newWidth = maxAudioEdge;
        }

        // The clamps keep the width within [min, max] before the fixed 30dp is added.
        if (newWidth < minAudioEdge) {
            newWidth = minAudioEdge;
        }

        if (newWidth > maxAudioEdge) {
            newWidth = maxAudioEdge;
        }

        newWidth = newWidth + ScreenUtil.dip2px(30);
        return newWidth;
    }

    /**
     * 语音消息长度最大边界
     */
    public static int getAudioMaxEdge() {
        // For example, a screenMin of 1080 gives 648 here and 234 from getAudioMinEdge
        // (0.2175·1080 = 234.9, truncated by the int cast).
        return (int) (0.6 * ScreenUtil.screenMin);
    }

    /**
     * 语音消息长度最小边界
     */
    public static int getAudioMinEdge() {
        return (int) (0.2175 * ScreenUtil.screenMin);
    }

    // 在气泡上展示播放动画
    private void initPlayAnim() {
        // Restores the animation list because endPlayAnim replaces it with a different drawable
        // after each stop.
        if (isReceivedMessage()) {
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
        } else {
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_right);
        }
    }

    private void play() {
        // Starts only when the background is an AnimationDrawable; otherwise play does nothing.
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable mediaAnimtion = (AnimationDrawable) animationView.getBackground();
            mediaAnimtion.start();
        }
    }

    private void stop() {
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable mediaAnimtion = (AnimationDrawable) animationView.getBackground();
            mediaAnimtion.stop();
            // The end-frame drawable is swapped in on the UI thread, and only when the context is
            // an Activity.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        endPlayAnim();
                    }
                });
            }
        }
    }

    private void endPlayAnim() {
        if (isReceivedMessage()) {
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_left_3);
        } else {
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_right_3);
        }
    }

    private void updateTime(long currPosition) {
        // Milliseconds become whole seconds, and a negative result clears the label instead of
        // showing a time. Without an Activity context the label is not touched.
        final int seconds = (int) TimeUtil.getSecondsByMilliseconds(currPosition);

        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (seconds >= 0) {
                        durationLabel.setText(TimeUtil.secToTime(seconds));
                    } else {
                        durationLabel.setText("");
                    }
                }
            });
        }
    }
}
