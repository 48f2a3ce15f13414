/*
 * Binds a user's feed posts to rows showing avatar, name, time, text, images, like and comment
 * counts, and an optional voice clip. Row and icon taps route to the feed detail screen, and each
 * tap reports an analytics event tagged with guestId and fromPage. Every row shares one
 * MediaPlayer and one Timer-driven countdown. playVoice starts a clip and schedules an
 * AudioTimerTask, which ticks once a second into showVoiceTime. When the countdown reaches zero,
 * it calls resetVoiceState, which stops the animation and cancels the timer.
 */
package com.lannevel.poros.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannevel.poros.R;
import com.lannevel.poros.entity.SingleCommentBean;
import com.lannevel.poros.utils.StringUtils;
import com.lannevel.poros.utils.AppVersionUtil;
import com.lannevel.poros.widgets.MultiImageView;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.utils.ErrorLogger;
import com.lannevel.porostwo.utils.ViewExtKt;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import analytics.EventReporter;

import image.GlideImageEngine;

import app.glide.GlideApp;

public class PersonNewsAdapter extends RecyclerView.Adapter<PersonNewsAdapter.PersonNewsViewHolder> {

    private List<SingleCommentBean> comments = new ArrayList<>();
    private RoundedCorners transformation;
    private RequestOptions options;
    /**
     * One player shared by every row, so loading a clip for any row replaces whatever was loaded
     * before.
     */
    private MediaPlayer player;
    /**
     * The animation of the most recently started voice icon; resetVoiceState stops this one,
     * whichever row it belongs to.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Set when a tap pauses playback, and cleared when a tap restarts it through playVoice.
     */
    private boolean voicePaused = false;
    /**
     * guestId and fromPage go into every analytics event and detail route. In events, a fromPage
     * of "square_detail" becomes "square", and any other value, including null, becomes
     * "personal".
     */
    private String guestId;
    private String fromPage;
    /**
     * Package-visible so AudioTimerTask can post ticks through runOnUiThread. The constructor
     * casts the given Context, so it must be an Activity or the cast throws.
     */
    Activity activity;

    public interface PersonNewsListener {

    }

    public PersonNewsAdapter(Context context) {
        this.activity = (Activity) context;
        // A 100-pixel corner radius is applied after CenterCrop, and the female default avatar
        // drawable is shown both while an image loads and if loading fails.
        transformation = new RoundedCorners(100);
        options = new RequestOptions().placeholder(R.drawable.bg_female_default_avatar)
                .error(R.drawable.bg_female_default_avatar).transform(new CenterCrop(), transformation);
        player = new MediaPlayer();
    }

    /**
     * Wraps each image URL as a LocalMedia for the PictureSelector preview, keeping the input
     * order so the tapped index points at the same image.
     */
    private List<LocalMedia> toLocalMedia(List<String> list) {
        List<LocalMedia> result = new ArrayList<>();
        for (String s : list) {
            result.add(LocalMedia.parseHttpLocalMedia(s, ""));
        }
        return result;
    }

    /**
     * Ends a countdown. It rewinds the current voice animation to its first frame and stops it,
     * restores the comment's full duration and shows it, then cancels the shared timer so the next
     * playVoice can schedule a new one. It is called from the tap-to-pause branch and from
     * AudioTickRunnable at zero. A null icon makes it return early, leaving the timer running.
     */
    final void resetVoiceState(ImageView voiceIcon, TextView voiceTime, SingleCommentBean singleComment) {
        if (voiceIcon == null) {
            return;
        }
        if (voiceAnimation != null) {
            voiceAnimation.selectDrawable(0);
            voiceAnimation.stop();
        }
        singleComment.mAudioTimer = singleComment.voice_time;
        showVoiceTime(voiceTime, singleComment);
        cancelTimer();
    }

    /**
     * Renders the remaining seconds with an "s" suffix, so mAudioTimer 7 shows "7s"; a null view
     * is skipped.
     */
    final void showVoiceTime(TextView voiceTime, SingleCommentBean singleComment) {
        if (voiceTime != null) {
            voiceTime.setText(singleComment.mAudioTimer + "s");
        }
    }

    /**
     * Cancels the task and its Timer and nulls both fields. playVoice schedules a new countdown
     * only when both fields are null, so this is what allows the next one.
     */
    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private TimerTask timerTask;
    private Timer timer;


    /**
     * Starts the icon animation, then reloads the shared player with the new source and begins
     * playback once asynchronous preparation completes. A blank audio string or a null player
     * skips playback, but the animation and countdown still start. The countdown is scheduled only
     * when no timer exists; otherwise the existing task keeps ticking for the row that created it.
     */
    private void playVoice(final ImageView voiceIcon, final TextView voiceTime, final String audio, final SingleCommentBean singleComment) {
        voiceIcon.setBackgroundResource(R.drawable.animation_voice);
        voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
        voiceAnimation.start();
        if (!StringUtils.isBlank(audio) && player != null) {
            try {
                // stop and reset bring the player to the Idle state, which setDataSource requires
                // whatever state the previous clip left it in.
                player.stop();
                player.reset();
                player.setDataSource(audio);
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            player.start();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        // The listener clears itself after its first call, so it starts playback
                        // for this preparation only.
                        player.setOnPreparedListener(null);
                    }
                });
                // Preparation runs asynchronously, and playback begins in onPrepared above instead
                // of on this call.
                player.prepareAsync();
            } catch (Exception e) {
                // A failure in setDataSource or prepareAsync is logged here, and the animation and
                // countdown below still start.
                ErrorLogger.INSTANCE.logException(e);

                e.printStackTrace();
            }
        }

        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new AudioTimerTask(this, singleComment, voiceIcon, voiceTime);
            // A zero delay fires the first tick at once. For a 5-second clip the row shows 4s
            // immediately, then 3s, 2s and 1s one second apart, and at zero resetVoiceState
            // restores 5s.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PersonNewsViewHolder holder, int position) {
        final SingleCommentBean comment = comments.get(position);
        GlideApp.with(activity).load(comment.avatar_url).apply(options).into(holder.avatar);
        // A zero count shows a fixed label instead of the digit 0; the comment count below follows
        // the same rule.
        if (comment.like_count == 0) {
            holder.likeCount.setText("点赞");
        } else {
            holder.likeCount.setText(comment.like_count + "");
        }
        if (comment.comment_count == 0) {
            holder.commentCount.setText("评论");
        } else {
            holder.commentCount.setText(comment.comment_count + "");
        }
        ViewExtKt.setTextColorRes(holder.commentCount, R.color.profile_text);
        holder.nickName.setText(comment.nick_name);
        ViewExtKt.setTextColorRes(holder.nickName, R.color.profile_text);
        holder.createTime.setText(comment.create_time);
        ViewExtKt.setTextColorRes(holder.createTime, R.color.appcolor_gray);
        // Binding a voice row shows its duration text without touching the shared player, so a
        // clip that is playing or preparing carries on.
        if (!StringUtils.isBlank(comment.voice)) {
            holder.voiceLayout.setVisibility(View.VISIBLE);
            // Only the comment the running task is counting keeps its remaining seconds. Every
            // other voice row is set back to full length, so scrolling back to the playing row
            // shows the live countdown.
            if (timerTask == null || ((AudioTimerTask) timerTask).voiceBean != comment) {
                comment.mAudioTimer = comment.voice_time;
            }
            showVoiceTime(holder.voiceTime, comment);
        } else {
            holder.voiceLayout.setVisibility(View.GONE);
        }

        if (comment.liked) {
            holder.likeIcon.setImageResource(R.drawable.icon_square_like_checked);
            holder.likeCount.setTextColor(Color.parseColor("#F06078"));
        } else {
            holder.likeIcon.setImageResource(R.drawable.icon_square_like);
            ViewExtKt.setTextColorRes(holder.likeCount, R.color.profile_text);
        }
        if (StringUtils.isBlank(comment.text)) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(comment.text);
        }
        ViewExtKt.setTextColorRes(holder.content, R.color.profile_text);

        holder.commentIcon.setImageResource(R.drawable.icon_square_comment);
        holder.images.setList(comment.images);
        holder.images.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // isFastClick drops rapid repeated taps so the preview is not opened more than
                // once.
                if(AppVersionUtil.isFastClick()){
                    return;
                }
                // Opens a full-screen preview at the tapped index over all of this post's images,
                // using Glide as the image engine.
                PictureSelector.create(activity).themeStyle(R.style.picture_default_style).
                        isNotPreviewDownload(true).isPreviewVideo(true)
                        .imageEngine(GlideImageEngine.getInstance()).openExternalPreview(position, toLocalMedia(comment.images));
                HashMap<String, String> map = new HashMap<>();
                map.put("female_guest_id", guestId);
                map.put("moment_id", comment.feed_id);
                map.put("create_ts", String.valueOf(System.currentTimeMillis()));
                map.put("from", "square_detail".equals(fromPage) ? "square" : "personal");
                EventReporter.reportEventWithParams("b_feed_pic_click", map);
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is 0 here and 1 for the comment icon, so both taps open the
                // same detail screen but tell it which one was used. The events record this as
                // launch_feed_type_item or launch_feed_type_comment.
                AppRouter.INSTANCE.routeToFeedDetail(0,comment.feed_id, guestId,fromPage);
                HashMap<String, String> map = new HashMap<>();
                map.put("female_guest_id", guestId);
                map.put("moment_id", comment.feed_id);
                map.put("create_ts", String.valueOf(System.currentTimeMillis()));
                map.put("launch_feed_type", "launch_feed_type_item");
                map.put("from", "square_detail".equals(fromPage) ? "square" : "personal");
                EventReporter.reportEventWithParams("b_feed_moment_click", map);
            }
        });
        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.INSTANCE.routeToFeedDetail(1,comment.feed_id, guestId,fromPage);
                HashMap<String, String> map = new HashMap<>();
                map.put("female_guest_id", guestId);
                map.put("moment_id", comment.feed_id);
                map.put("create_ts", String.valueOf(System.currentTimeMillis()));
                map.put("launch_feed_type", "launch_feed_type_comment");
                map.put("from", "square_detail".equals(fromPage) ? "square" : "personal");
                EventReporter.reportEventWithParams("b_feed_moment_click", map);
            }
        });
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like taps are throttled the same way as image taps before the like event is
                // reported.
                if(AppVersionUtil.isFastClick()){
                    return;
                }
                if (comment.liked) {
                } else {
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("female_guest_id", guestId);
                map.put("moment_id", comment.feed_id);
                map.put("create_ts", String.valueOf(System.currentTimeMillis()));
                map.put("from", "square_detail".equals(fromPage) ? "square" : "personal");
                EventReporter.reportEventWithParams("b_feed_like_click", map);
            }
        });

        holder.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while audio plays and isn't marked paused pauses the player and resets the
                // icon and countdown. Any other tap restarts the clip from the beginning through playVoice.
                if (player.isPlaying() && !voicePaused) {
                    // This branch runs no matter which voice row is tapped. A tap on a second row
                    // while the first is playing pauses the first clip instead of switching, and
                    // resetVoiceState stops the first row's animation, because voiceAnimation
                    // still points to it.
                    voicePaused = true;
                    player.pause();
                    // Cancelling the timer here keeps the countdown from running on while the
                    // player is paused.
                    resetVoiceState(holder.voiceIcon, holder.voiceTime, comment);
                } else {
                    voicePaused = false;
                    // This holder's views are passed in, so the animation and any newly scheduled
                    // countdown follow the row that was just tapped.
                    playVoice(holder.voiceIcon, holder.voiceTime, comment.voice, comment);
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("female_guest_id", guestId);
                map.put("moment_id", comment.feed_id);
                map.put("create_ts", String.valueOf(System.currentTimeMillis()));
                map.put("from", "square_detail".equals(fromPage) ? "square" : "personal");
                EventReporter.reportEventWithParams("b_feed_voice_click", map);
            }
        });
    }

    @NonNull
    @Override
    public PersonNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the RecyclerView add the view
        // itself while the parent's layout params still apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_person_news, parent,
                false);
        return new PersonNewsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    /**
     * Finds every child view once when the holder is created; the whole item view is used as the
     * container that takes the row tap.
     */
    public static class PersonNewsViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView avatar;
        ImageView likeIcon;
        ImageView commentIcon;
        TextView nickName;
        TextView createTime;
        TextView content;
        TextView likeCount;
        TextView commentCount;
        RelativeLayout voiceLayout;
        ImageView voiceIcon;
        TextView voiceTime;
        MultiImageView images;

        public PersonNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
            avatar = itemView.findViewById(R.id.item_person_news_avatar);
            nickName = itemView.findViewById(R.id.item_person_news_name);
            createTime = itemView.findViewById(R.id.item_person_news_time);
            voiceLayout = itemView.findViewById(R.id.item_person_news_voice_layout);
            voiceIcon = itemView.findViewById(R.id.item_person_news_voice_icon);
            voiceTime = itemView.findViewById(R.id.item_person_news_voice_time);
            content = itemView.findViewById(R.id.item_person_news_content);
            commentIcon = itemView.findViewById(R.id.item_person_news_comment_icon);
            commentCount = itemView.findViewById(R.id.item_person_news_comment_count);
            likeIcon = itemView.findViewById(R.id.item_person_news_like_icon);
            likeCount = itemView.findViewById(R.id.item_person_news_like_count);
            images = itemView.findViewById(R.id.item_person_news_images);
        }
    }
}
