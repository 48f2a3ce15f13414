/*
 * Shows a voice-room member's card: newInstance stores the room in the arguments, the fluent
 * setters then set the user, the viewer's rights and the listeners, and onViewCreated wires the
 * buttons and fetches the user's profile for the card. The binding lives from onCreateView to
 * onDestroyView, and the profile answer fills the card only while it is still set. Send-gift goes
 * to whichever listeners were given, or, with none, to the hosting LiveVoiceActivity's gift panel.
 */
package com.lannevel.poros.ui.fragment.dialog.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannevel.poros.databinding.FragmentLiveUserInfoDialogBinding;
import com.lannevel.poros.entity.MicUserInfo;
import com.lannevel.poros.http.observer.ObjectObserver;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.bean.UserCenterInfoV3;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.utils.GlideImageKtKt;

import app.endpoints.ApiEndpoints;
import app.http.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import schedulers.SchedulerProvider;

import static app.net.request.RequestExtensionsKt.toObservable;

/**
 * The user card of a voice room: a tapped member's name and avatar, with send-gift, message and
 * add-friend actions; the room's manager (or anchor) also gets the kick-off-mic action. The room is
 * named by its IM room id, its number, its type and its host.
 */
public class LiveUserInfoDialogFragment extends DialogFragment {

    /** A tap on send-gift: the card's user is the one selected. */
    public interface OnUserSelectedListener {
        void onUserSelected(String userId);
    }

    /** A tap on add-friend for the card's user. */
    public interface OnAddFriendListener {
        void onAddFriend(String userId);
    }

    /**
     * Keys of the room's values in the fragment arguments, which survive re-creation unlike the
     * plain fields below.
     */
    private static final String IM_ROOM_ID = "im_room_id";
    private static final String ROOM_ID = "room_id";
    private static final String ROOM_TYPE = "room_type";
    private static final String ROOM_HOST_ID = "room_host_id";

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that outlive the view check it
     * for null.
     */
    private FragmentLiveUserInfoDialogBinding binding;
    private String userId;
    /**
     * manager and anchor together decide whether the seat actions show; either one is enough.
     */
    private boolean manager;
    private boolean anchor;
    private OnUserSelectedListener onUserSelectedListener;
    private OnAddFriendListener onAddFriendListener;
    /**
     * A Kotlin no-argument callback, called after onUserSelectedListener on a send-gift tap.
     */
    private Function0<Unit> onSendGiftListener;

    public static LiveUserInfoDialogFragment newInstance(String imRoomId, String roomId, int roomType, String roomHostId) {
        LiveUserInfoDialogFragment fragment = new LiveUserInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString(IM_ROOM_ID, imRoomId);
        args.putString(ROOM_ID, roomId);
        args.putInt(ROOM_TYPE, roomType);
        args.putString(ROOM_HOST_ID, roomHostId);
        fragment.setArguments(args);
        return fragment;
    }

    public LiveUserInfoDialogFragment setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Same as setUserId, for callers that name the card's user a target.
     */
    public LiveUserInfoDialogFragment setTargetUserId(String userId) {
        return setUserId(userId);
    }

    public LiveUserInfoDialogFragment setManager(boolean manager) {
        this.manager = manager;
        return this;
    }

    public LiveUserInfoDialogFragment setIsAnchor(boolean anchor) {
        this.anchor = anchor;
        return this;
    }

    /**
     * Same as setIsAnchor: the host flag counts as anchor.
     */
    public LiveUserInfoDialogFragment setHost(boolean host) {
        return setIsAnchor(host);
    }

    public LiveUserInfoDialogFragment setOnUserSelectedListener(OnUserSelectedListener listener) {
        this.onUserSelectedListener = listener;
        return this;
    }

    public LiveUserInfoDialogFragment setOnAddFriendListener(OnAddFriendListener listener) {
        this.onAddFriendListener = listener;
        return this;
    }

    public LiveUserInfoDialogFragment setOnSendGiftListener(Function0<Unit> listener) {
        this.onSendGiftListener = listener;
        return this;
    }

    /**
     * Null when the fragment was made without arguments.
     */
    private String roomId() {
        return getArguments() == null ? null : getArguments().getString(ROOM_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveUserInfoDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the anchor's or a manager's card of another user shows the seat actions
        boolean canManage = (manager || anchor) && userId != null
                && !userId.equals(getArguments() == null ? null : getArguments().getString(ROOM_HOST_ID));
        // E.g. a manager viewing the room host's card: userId equals ROOM_HOST_ID, so the group
        // stays hidden.
        binding.gpAnchor.setVisibility(canManage ? View.VISIBLE : View.GONE);
        // Each listener given is called, in this order, with the card's userId; then the card
        // closes.
        binding.tvSendGift.setOnClickListener(v -> {
            if (onUserSelectedListener != null) onUserSelectedListener.onUserSelected(userId);
            if (onSendGiftListener != null) onSendGiftListener.invoke();
            // a card shown with no send-gift listener (a seat's own card): the room's gift panel for its user
            if (onUserSelectedListener == null && onSendGiftListener == null && getActivity() instanceof LiveVoiceActivity) {
                LiveVoiceActivity room = (LiveVoiceActivity) getActivity();
                MicUserInfo target = new MicUserInfo(userId, null, null);
                // Matches by user id over the activity's seats; the last matching seat wins, and
                // with no match the bare MicUserInfo holding only the id is used.
                for (MicUserInfo seat : room.getMicUsers()) if (userId != null && userId.equals(seat.getUser_id())) target = seat;
                room.showSendGiftView(target, "user_card");
            }
            // dismissAllowingStateLoss lets the card close even after its state was saved.
            dismissAllowingStateLoss();
        });
        binding.sendMsg.setOnClickListener(v -> {
            // A null userId skips the chat route but still closes the card.
            if (userId != null) AppRouter.INSTANCE.routeToSession(userId, "live_user_info");
            dismissAllowingStateLoss();
        });
        // Unlike the other two actions, add-friend leaves the card open.
        binding.llLike.setOnClickListener(v -> {
            if (onAddFriendListener != null) onAddFriendListener.onAddFriend(userId);
        });
        // the user-center request read with this concrete type (UserInfoViewModel's generic
        // forwarding observer can't name the type that its answer is parsed into)
        toObservable(ApiClient.Api.newRequest(ApiEndpoints.Companion.userCenterInfoUrl())
                .addParam("token", AccountUtil.INSTANCE.getToken())
                .addParam("target_user_id", userId)
                .addParam("room_id", roomId()))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ObjectObserver<UserCenterInfoV3>() {
                    @Override
                    public void success(UserCenterInfoV3 info) {
                        // The answer may arrive after onDestroyView cleared binding; the check
                        // skips filling a view that is gone.
                        if (binding != null) showUser(info);
                    }

                    // On failure the card keeps its layout's defaults for name, label and avatar.
                    @Override
                    public void failed(UserCenterInfoV3 info) {
                    }
                });
    }

    private void showUser(UserCenterInfoV3 info) {
        UserCenterInfoV3.UserInfo user = info.getUser_info();
        // An answer without user_info leaves the card as it was.
        if (user == null) return;
        binding.tvUserCpNickname.setText(user.getNick_name());
        binding.tvUserLabel.setText(user.getDisplayUid());
        GlideImageKtKt.loadWithPlaceholder(binding.ivUserHead, user.getAvatar_url(), -1);
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding frees the destroyed views and lets the late-answer check in
        // success() see the view is gone.
        binding = null;
        super.onDestroyView();
    }
}
