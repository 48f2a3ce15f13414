/*
 * Binds the mc_voice_channel_fragment layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up 57 descendants by ID in a fixed order, wraps the
 * cp_home_title_layout view in its own ViewStubLantaRenCpHomeTitleViewBinding, and calls the
 * private constructor only when every lookup found something; the constructor stores each view in
 * a final field. The same ConstraintLayout root ends up in two fields: rootLayout, which getRoot
 * returns, and the public rootView. The first lookup that finds nothing stops binding with a
 * NullPointerException naming that resource ID, so an instance only ever exists for a complete
 * tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.porostwo.business.family.tencent.view.MCPKFamilyInputView;
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelContentView;
import com.lannevel.porostwo.business.txfamilychannel.view.FamilyTouristView;
import com.lannevel.porostwo.business.union.view.UnionBindPhoneGuideView;
import com.lannevel.porostwo.widgets.AvKitCpLoveValueFloatView;
import com.lannevel.porostwo.widgets.AvKitRomanceListFloatView;
import com.lannevel.porostwo.widgets.CpBenefitsFloatView;
import com.lannevel.porostwo.widgets.JQTextView;

import org.libpag.PAGView;

/**
 * Holds one final field per bound view, plus the root twice. Instances are immutable once built
 * and can only come from bind, directly or through either inflate overload, because the
 * constructor is private.
 */
public final class McVoiceChannelFragmentBinding implements ViewBinding {
    /**
     * Private backing field for getRoot. bind passes it the same ConstraintLayout object it passes
     * to the public rootView field, so the two always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView actionBtnView;

    /**
     * Typed as plain View, so bind accepts any view class under the bar ID; only its presence is
     * checked.
     */
    @NonNull
    public final View bar;

    /**
     * A ConstraintLayout Barrier. It takes its position from the edge of the views it references
     * and is not drawn itself, so views constrained to it move whenever the referenced views
     * change size. Its ID comes from a different R class than most IDs in bind.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Custom view type. The typed lookup in bind throws ClassCastException if the view under this
     * ID is of another class, before any null check can report it.
     */
    @NonNull
    public final UnionBindPhoneGuideView bindPhoneGuideView;

    @NonNull
    public final FrameLayout bottomView;

    @NonNull
    public final ImageView cancelBtnView;

    @NonNull
    public final ImageView chatBadge;

    /**
     * The reference stays valid after the stub is inflated, but ViewStub.inflate() detaches the
     * stub from its parent and replaces it, so a second inflate() on this field throws
     * IllegalStateException. Keep the View returned by the first call to reach the inflated
     * content.
     */
    @NonNull
    public final ViewStub chatChannelViewStub;

    @NonNull
    public final ImageView chatEnter;

    /**
     * A ConstraintLayout Group. Its visibility is applied to every view it references when the
     * layout updates, so setting a referenced view's visibility directly can be undone by the
     * group on the next pass.
     */
    @NonNull
    public final Group commonTitleBottomGp;

    /**
     * Another Group, with the same rule: its visibility overrides the visibility of the views it
     * references.
     */
    @NonNull
    public final Group commonTitleGp;

    @NonNull
    public final ImageView contentBgView;

    @NonNull
    public final FrameLayout contentFl;

    @NonNull
    public final CpBenefitsFloatView cpBenefitsFloat;

    /**
     * Not a raw view but a nested binding. bind wraps the cp_home_title_layout view in it, so its
     * children are reached through this object's own fields.
     */
    @NonNull
    public final ViewStubLantaRenCpHomeTitleViewBinding cpHomeTitleLayout;

    /**
     * Same detach-on-inflate rule as chatChannelViewStub: after the first inflate() this stub is
     * no longer in the tree and cannot be inflated again.
     */
    @NonNull
    public final ViewStub cpHomeViewStub;

    @NonNull
    public final AvKitCpLoveValueFloatView cpLoveValueFloat;

    @NonNull
    public final AvKitRomanceListFloatView cpRomanceListFloat;

    @NonNull
    public final TextView cpRoomMember;

    @NonNull
    public final TextView cpRoomState;

    @NonNull
    public final ImageView editView;

    /**
     * A ConstraintLayout nested inside the root ConstraintLayout. bind finds it as a descendant,
     * not as the root.
     */
    @NonNull
    public final ConstraintLayout functionGroupView;

    @NonNull
    public final ImageView gameBtnView;

    /**
     * ViewStub, with the single-inflate rule described for chatChannelViewStub.
     */
    @NonNull
    public final ViewStub gameChannelViewStub;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final ImageView giftBtnView;

    /**
     * Group, so its visibility drives the views it references, in the same way as commonTitleGp.
     */
    @NonNull
    public final Group gpPack;

    /**
     * Plain View; bind only requires that some view carries the input_mask ID.
     */
    @NonNull
    public final View inputMask;

    /**
     * Custom input view. The assignment in bind casts to MCPKFamilyInputView, so a different class
     * under input_view fails with ClassCastException.
     */
    @NonNull
    public final MCPKFamilyInputView inputView;

    @NonNull
    public final ImageView inviteBtnView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCpPack;

    /**
     * JQTextView, the project's own TextView-related type. Its field type is what bind casts the
     * found view to.
     */
    @NonNull
    public final JQTextView joinRoomBtnView;

    @NonNull
    public final ImageView kinInviteTip;

    /**
     * Space from androidx.legacy.widget, not android.widget.Space. A view of the framework Space
     * class under this ID would fail the cast in bind.
     */
    @NonNull
    public final Space kinInviteTipSpace;

    @NonNull
    public final ImageView leaderAvatarIv;

    /**
     * Group controlling the visibility of the views it references.
     */
    @NonNull
    public final Group leaderGp;

    @NonNull
    public final TextView leaderTv;

    /**
     * PAGView from the libpag library. Like the other typed fields, the cast happens at the lookup
     * in bind.
     */
    @NonNull
    public final PAGView pagAnim;

    @NonNull
    public final TextView roomNameView;

    /**
     * Public alias of the root: bind passes rootView_ here and to rootLayout, so this equals
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView shareBtnView;

    /**
     * Plain View whose ID comes from com.bun.miitmdid.R rather than the app's R class; bind
     * resolves it like any other ID, by integer value.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final ImageView stateIconView;

    /**
     * Plain View; bind only requires that it exists.
     */
    @NonNull
    public final View statusHolder;

    @NonNull
    public final TextView statusView;

    /**
     * VoiceChannelContentView, found under the sud_layout ID. The field name follows that ID.
     */
    @NonNull
    public final VoiceChannelContentView sudLayout;

    @NonNull
    public final TextView switchRoomBtnView;

    @NonNull
    public final ImageView switchTipView;

    /**
     * ViewStub; inflate it once and keep the returned view, as with chatChannelViewStub.
     */
    @NonNull
    public final ViewStub tencentPubRoomViewStub;

    /**
     * ViewStub under the same single-inflate rule as the other stub fields.
     */
    @NonNull
    public final ViewStub tencentWisRoomViewStub;

    /**
     * Second Barrier, found under the title_barrier ID from com.lannevel.porostwo.R, whereas
     * barrier uses the imported kit R class.
     */
    @NonNull
    public final Barrier titleBarrier;

    /**
     * Plain View; any view class under title_bg satisfies bind.
     */
    @NonNull
    public final View titleBg;

    /**
     * Custom view; a mismatched class under tourist_view fails the cast during bind.
     */
    @NonNull
    public final FamilyTouristView touristView;

    @NonNull
    public final TextView tvPackTime;

    @NonNull
    public final ImageView voiceBtnView;

    /**
     * ViewStub; after inflate() it leaves the tree, so a fresh bind on that tree no longer finds
     * it.
     */
    @NonNull
    public final ViewStub voiceChannelViewStub;

    /**
     * Last field and last lookup in bind. Its stub follows the same single-inflate rule.
     */
    @NonNull
    public final ViewStub voiceCpChannelViewStub;

    private McVoiceChannelFragmentBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView actionBtnView,
            @NonNull View bar, @NonNull Barrier barrier, @NonNull UnionBindPhoneGuideView bindPhoneGuideView,
            @NonNull FrameLayout bottomView, @NonNull ImageView cancelBtnView, @NonNull ImageView chatBadge,
            @NonNull ViewStub chatChannelViewStub, @NonNull ImageView chatEnter, @NonNull Group commonTitleBottomGp,
            @NonNull Group commonTitleGp, @NonNull ImageView contentBgView, @NonNull FrameLayout contentFl,
            @NonNull CpBenefitsFloatView cpBenefitsFloat,
            @NonNull ViewStubLantaRenCpHomeTitleViewBinding cpHomeTitleLayout, @NonNull ViewStub cpHomeViewStub,
            @NonNull AvKitCpLoveValueFloatView cpLoveValueFloat, @NonNull AvKitRomanceListFloatView cpRomanceListFloat,
            @NonNull TextView cpRoomMember, @NonNull TextView cpRoomState, @NonNull ImageView editView,
            @NonNull ConstraintLayout functionGroupView, @NonNull ImageView gameBtnView,
            @NonNull ViewStub gameChannelViewStub, @NonNull ImageView gameIcon, @NonNull ImageView giftBtnView,
            @NonNull Group gpPack, @NonNull View inputMask, @NonNull MCPKFamilyInputView inputView,
            @NonNull ImageView inviteBtnView, @NonNull ImageView ivBack, @NonNull ImageView ivCpPack,
            @NonNull JQTextView joinRoomBtnView, @NonNull ImageView kinInviteTip, @NonNull Space kinInviteTipSpace,
            @NonNull ImageView leaderAvatarIv, @NonNull Group leaderGp, @NonNull TextView leaderTv,
            @NonNull PAGView pagAnim, @NonNull TextView roomNameView, @NonNull ConstraintLayout rootView,
            @NonNull ImageView shareBtnView, @NonNull View spacer, @NonNull ImageView stateIconView,
            @NonNull View statusHolder, @NonNull TextView statusView, @NonNull VoiceChannelContentView sudLayout,
            @NonNull TextView switchRoomBtnView, @NonNull ImageView switchTipView,
            @NonNull ViewStub tencentPubRoomViewStub, @NonNull ViewStub tencentWisRoomViewStub,
            @NonNull Barrier titleBarrier, @NonNull View titleBg, @NonNull FamilyTouristView touristView,
            @NonNull TextView tvPackTime, @NonNull ImageView voiceBtnView, @NonNull ViewStub voiceChannelViewStub,
            @NonNull ViewStub voiceCpChannelViewStub) {
        // rootLayout and rootView both receive the root ConstraintLayout, because bind passes
        // rootView_ as the first argument and again in the rootView position.
        this.rootLayout = rootLayout;
        this.actionBtnView = actionBtnView;
        this.bar = bar;
        this.barrier = barrier;
        this.bindPhoneGuideView = bindPhoneGuideView;
        this.bottomView = bottomView;
        this.cancelBtnView = cancelBtnView;
        this.chatBadge = chatBadge;
        this.chatChannelViewStub = chatChannelViewStub;
        this.chatEnter = chatEnter;
        this.commonTitleBottomGp = commonTitleBottomGp;
        this.commonTitleGp = commonTitleGp;
        this.contentBgView = contentBgView;
        this.contentFl = contentFl;
        this.cpBenefitsFloat = cpBenefitsFloat;
        // Receives the nested binding object, not the cp_home_title_layout View that bind looked
        // up.
        this.cpHomeTitleLayout = cpHomeTitleLayout;
        this.cpHomeViewStub = cpHomeViewStub;
        this.cpLoveValueFloat = cpLoveValueFloat;
        this.cpRomanceListFloat = cpRomanceListFloat;
        this.cpRoomMember = cpRoomMember;
        this.cpRoomState = cpRoomState;
        this.editView = editView;
        this.functionGroupView = functionGroupView;
        this.gameBtnView = gameBtnView;
        this.gameChannelViewStub = gameChannelViewStub;
        this.gameIcon = gameIcon;
        this.giftBtnView = giftBtnView;
        this.gpPack = gpPack;
        this.inputMask = inputMask;
        this.inputView = inputView;
        this.inviteBtnView = inviteBtnView;
        this.ivBack = ivBack;
        this.ivCpPack = ivCpPack;
        this.joinRoomBtnView = joinRoomBtnView;
        this.kinInviteTip = kinInviteTip;
        this.kinInviteTipSpace = kinInviteTipSpace;
        this.leaderAvatarIv = leaderAvatarIv;
        this.leaderGp = leaderGp;
        this.leaderTv = leaderTv;
        this.pagAnim = pagAnim;
        this.roomNameView = roomNameView;
        // Same object as rootLayout; the separate parameter only exists to fill the public field.
        this.rootView = rootView;
        this.shareBtnView = shareBtnView;
        this.spacer = spacer;
        this.stateIconView = stateIconView;
        this.statusHolder = statusHolder;
        this.statusView = statusView;
        this.sudLayout = sudLayout;
        this.switchRoomBtnView = switchRoomBtnView;
        this.switchTipView = switchTipView;
        this.tencentPubRoomViewStub = tencentPubRoomViewStub;
        this.tencentWisRoomViewStub = tencentWisRoomViewStub;
        this.titleBarrier = titleBarrier;
        this.titleBg = titleBg;
        this.touristView = touristView;
        this.tvPackTime = tvPackTime;
        this.voiceBtnView = voiceBtnView;
        this.voiceChannelViewStub = voiceChannelViewStub;
        this.voiceCpChannelViewStub = voiceCpChannelViewStub;
    }

    /**
     * Implements ViewBinding.getRoot. It returns the outermost view of the bound tree, the one
     * that was cast to ConstraintLayout in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no
     * LayoutParams for the root from its XML width and height, so the caller must supply layout
     * params when it adds the returned root to a hierarchy.
     */
    @NonNull
    public static McVoiceChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is then called on it; with a
     * null parent that call throws NullPointerException.
     */
    @NonNull
    public static McVoiceChannelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachToRoot. The parent is then used only to build LayoutParams
        // for the root, and the returned view is the layout root itself, which bind needs, rather
        // than the parent.
        View root = inflater.inflate(com.lannevel.porostwo.R.layout.mc_voice_channel_fragment, parent, false);
        // Attaching after inflation, not during it, keeps root pointing at the layout's own root
        // view, whatever kind of ViewGroup the parent is.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view in the freshly inflated tree surfaces here as bind's
        // NullPointerException, after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Each lookup is followed by a null check that nests the next one, so a miss at any depth
     * skips every later lookup and falls out to the shared throw at the end. rootView must be a
     * ConstraintLayout containing all 57 required IDs, in any arrangement of descendants.
     */
    @NonNull
    public static McVoiceChannelFragmentBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and never after a success. When a null check fails,
        // it still holds the ID that was not found, and the final throw uses it to name the
        // missing view.
        int id = com.lannevel.porostwo.R.id.action_btn_view;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // this ID. Its result is cast to the declared variable type at this assignment, so a view
        // of the wrong class throws ClassCastException here rather than reaching the null check.
        ImageView actionBtnView = ViewBindings.findChildViewById(rootView, id);
        if (null != actionBtnView) {
        id = com.lannevel.porostwo.R.id.bar;
        View bar = ViewBindings.findChildViewById(rootView, id);
        if (null != bar) {
            // Uses the imported com.lannevel.im.kit.R instead of com.lannevel.porostwo.R. Lookup
            // only compares integer IDs, so the view in the tree must carry exactly this value.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (null != barrier) {
                id = com.lannevel.porostwo.R.id.bind_phone_guide_view;
                UnionBindPhoneGuideView bindPhoneGuideView = ViewBindings.findChildViewById(rootView, id);
                if (null != bindPhoneGuideView) {
                    id = com.lannevel.porostwo.R.id.bottom_view;
                    FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
                    if (null != bottomView) {
                        id = com.lannevel.porostwo.R.id.cancel_btn_view;
                        ImageView cancelBtnView = ViewBindings.findChildViewById(rootView, id);
                        if (null != cancelBtnView) {
                            id = com.lannevel.porostwo.R.id.chat_badge;
                            ImageView chatBadge = ViewBindings.findChildViewById(rootView, id);
                            if (null != chatBadge) {
                                // Finding a ViewStub works only while it is uninflated. Once
                                // inflate() has replaced it, its ID is gone from the tree, so
                                // calling bind again on that tree stops here with the stub's ID in
                                // the message.
                                id = com.lannevel.porostwo.R.id.chat_channel_view_stub;
                                ViewStub chatChannelViewStub = ViewBindings.findChildViewById(rootView, id);
                                if (null != chatChannelViewStub) {
                                    id = com.lannevel.porostwo.R.id.chat_enter;
                                    ImageView chatEnter = ViewBindings.findChildViewById(rootView, id);
                                    if (null != chatEnter) {
                                        id = com.lannevel.porostwo.R.id.common_title_bottom_gp;
                                        Group commonTitleBottomGp = ViewBindings.findChildViewById(rootView, id);
                                        if (null != commonTitleBottomGp) {
                                            id = com.lannevel.porostwo.R.id.common_title_gp;
                                            Group commonTitleGp = ViewBindings.findChildViewById(rootView, id);
                                            if (null != commonTitleGp) {
                                                id = com.lannevel.porostwo.R.id.content_bg_view;
                                                ImageView contentBgView = ViewBindings.findChildViewById(rootView, id);
                                                if (null != contentBgView) {
                                                    id = com.lannevel.porostwo.R.id.content_fl;
                                                    FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
                                                    if (null != contentFl) {
                                                        id = com.lannevel.porostwo.R.id.cp_benefits_float;
                                                        CpBenefitsFloatView cpBenefitsFloat = ViewBindings.findChildViewById(rootView, id);
                                                        if (null != cpBenefitsFloat) {
                                                            // Looked up as a plain View, because it becomes the
                                                            // root of a nested binding rather than a typed
                                                            // field.
                                                            id = com.lannevel.porostwo.R.id.cp_home_title_layout;
                                                            View cpHomeTitleLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (null != cpHomeTitleLayout) {
                                                                // Any exception from the nested bind propagates out
                                                                // of this method unchanged. The nested binding is
                                                                // created before cp_home_view_stub is checked, so a
                                                                // later miss throws and discards it.
                                                                ViewStubLantaRenCpHomeTitleViewBinding binding_cpHomeTitleLayout = ViewStubLantaRenCpHomeTitleViewBinding.bind(cpHomeTitleLayout);
                                                                id = com.lannevel.porostwo.R.id.cp_home_view_stub;
                                                                ViewStub cpHomeViewStub = ViewBindings.findChildViewById(rootView, id);
                                                                if (null != cpHomeViewStub) {
                                                                    id = com.lannevel.porostwo.R.id.cp_love_value_float;
                                                                    AvKitCpLoveValueFloatView cpLoveValueFloat = ViewBindings.findChildViewById(rootView, id);
                                                                    if (null != cpLoveValueFloat) {
                                                                        id = com.lannevel.porostwo.R.id.cp_romance_list_float;
                                                                        AvKitRomanceListFloatView cpRomanceListFloat = ViewBindings.findChildViewById(rootView, id);
                                                                        if (null != cpRomanceListFloat) {
                                                                            id = com.lannevel.porostwo.R.id.cp_room_member;
                                                                            TextView cpRoomMember = ViewBindings.findChildViewById(rootView, id);
                                                                            if (null != cpRoomMember) {
                                                                                id = com.lannevel.porostwo.R.id.cp_room_state;
                                                                                TextView cpRoomState = ViewBindings.findChildViewById(rootView, id);
                                                                                if (null != cpRoomState) {
                                                                                    id = com.lannevel.porostwo.R.id.edit_view;
                                                                                    ImageView editView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (null != editView) {
                                                                                        // A ConstraintLayout found among rootView's
                                                                                        // descendants. It is distinct from the root, which
                                                                                        // is only cast further down.
                                                                                        id = com.lannevel.porostwo.R.id.function_group_view;
                                                                                        ConstraintLayout functionGroupView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (null != functionGroupView) {
                                                                                            id = com.lannevel.porostwo.R.id.game_btn_view;
                                                                                            ImageView gameBtnView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (null != gameBtnView) {
                                                                                                id = com.lannevel.porostwo.R.id.game_channel_view_stub;
                                                                                                ViewStub gameChannelViewStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (null != gameChannelViewStub) {
                                                                                                    id = com.lannevel.porostwo.R.id.game_icon;
                                                                                                    ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (null != gameIcon) {
                                                                                                        id = com.lannevel.porostwo.R.id.gift_btn_view;
                                                                                                        ImageView giftBtnView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (null != giftBtnView) {
                                                                                                            id = com.lannevel.porostwo.R.id.gp_pack;
                                                                                                            Group gpPack = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (null != gpPack) {
                                                                                                                id = com.lannevel.porostwo.R.id.input_mask;
                                                                                                                View inputMask = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (null != inputMask) {
                                                                                                                    id = com.lannevel.porostwo.R.id.input_view;
                                                                                                                    MCPKFamilyInputView inputView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (null != inputView) {
                                                                                                                        id = com.lannevel.porostwo.R.id.invite_btn_view;
                                                                                                                        ImageView inviteBtnView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (null != inviteBtnView) {
                                                                                                                            id = com.lannevel.porostwo.R.id.iv_back;
                                                                                                                            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (null != ivBack) {
                                                                                                                                id = com.lannevel.porostwo.R.id.iv_cp_pack;
                                                                                                                                ImageView ivCpPack = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (null != ivCpPack) {
                                                                                                                                    // Cast to the project's JQTextView; a plain TextView
                                                                                                                                    // under join_room_btn_view would throw
                                                                                                                                    // ClassCastException rather than be reported as
                                                                                                                                    // missing.
                                                                                                                                    id = com.lannevel.porostwo.R.id.join_room_btn_view;
                                                                                                                                    JQTextView joinRoomBtnView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (null != joinRoomBtnView) {
                                                                                                                                        id = com.lannevel.porostwo.R.id.kin_invite_tip;
                                                                                                                                        ImageView kinInviteTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (null != kinInviteTip) {
                                                                                                                                            id = com.lannevel.porostwo.R.id.kin_invite_tip_space;
                                                                                                                                            Space kinInviteTipSpace = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (null != kinInviteTipSpace) {
                                                                                                                                                id = com.lannevel.porostwo.R.id.leader_avatar_iv;
                                                                                                                                                ImageView leaderAvatarIv = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (null != leaderAvatarIv) {
                                                                                                                                                    id = com.lannevel.porostwo.R.id.leader_gp;
                                                                                                                                                    Group leaderGp = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (null != leaderGp) {
                                                                                                                                                        id = com.lannevel.porostwo.R.id.leader_tv;
                                                                                                                                                        TextView leaderTv = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (null != leaderTv) {
                                                                                                                                                            // PAGView lookup, cast in the same way as the other
                                                                                                                                                            // library and custom view types.
                                                                                                                                                            id = com.lannevel.porostwo.R.id.pag_anim;
                                                                                                                                                            PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (null != pagAnim) {
                                                                                                                                                                id = com.lannevel.porostwo.R.id.room_name_view;
                                                                                                                                                                TextView roomNameView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (null != roomNameView) {
                                                                                                                                                                    // The cast runs only after the first 40 lookups have
                                                                                                                                                                    // succeeded. A root that is not a ConstraintLayout
                                                                                                                                                                    // but contains those views throws ClassCastException
                                                                                                                                                                    // here; one that lacks an earlier view reports that
                                                                                                                                                                    // view instead and never reaches the cast.
                                                                                                                                                                    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
                                                                                                                                                                    id = com.lannevel.porostwo.R.id.share_btn_view;
                                                                                                                                                                    ImageView shareBtnView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (null != shareBtnView) {
                                                                                                                                                                        // This ID comes from com.bun.miitmdid.R. Resolution
                                                                                                                                                                        // is by integer value, exactly as for the app's own
                                                                                                                                                                        // IDs.
                                                                                                                                                                        id = com.bun.miitmdid.R.id.spacer;
                                                                                                                                                                        View spacer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (null != spacer) {
                                                                                                                                                                            id = com.lannevel.porostwo.R.id.state_icon_view;
                                                                                                                                                                            ImageView stateIconView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (null != stateIconView) {
                                                                                                                                                                                id = com.lannevel.porostwo.R.id.status_holder;
                                                                                                                                                                                View statusHolder = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (null != statusHolder) {
                                                                                                                                                                                    id = com.lannevel.porostwo.R.id.status_view;
                                                                                                                                                                                    TextView statusView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (null != statusView) {
                                                                                                                                                                                        // The sud_layout ID is read as a
                                                                                                                                                                                        // VoiceChannelContentView; the variable and field
                                                                                                                                                                                        // take their name from the ID.
                                                                                                                                                                                        id = com.lannevel.porostwo.R.id.sud_layout;
                                                                                                                                                                                        VoiceChannelContentView sudLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (null != sudLayout) {
                                                                                                                                                                                            id = com.lannevel.porostwo.R.id.switch_room_btn_view;
                                                                                                                                                                                            TextView switchRoomBtnView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (null != switchRoomBtnView) {
                                                                                                                                                                                                id = com.lannevel.porostwo.R.id.switch_tip_view;
                                                                                                                                                                                                ImageView switchTipView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (null != switchTipView) {
                                                                                                                                                                                                    id = com.lannevel.porostwo.R.id.tencent_pub_room_view_stub;
                                                                                                                                                                                                    ViewStub tencentPubRoomViewStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (null != tencentPubRoomViewStub) {
                                                                                                                                                                                                        id = com.lannevel.porostwo.R.id.tencent_wis_room_view_stub;
                                                                                                                                                                                                        ViewStub tencentWisRoomViewStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (null != tencentWisRoomViewStub) {
                                                                                                                                                                                                            id = com.lannevel.porostwo.R.id.title_barrier;
                                                                                                                                                                                                            Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (null != titleBarrier) {
                                                                                                                                                                                                                id = com.lannevel.porostwo.R.id.title_bg;
                                                                                                                                                                                                                View titleBg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (null != titleBg) {
                                                                                                                                                                                                                    id = com.lannevel.porostwo.R.id.tourist_view;
                                                                                                                                                                                                                    FamilyTouristView touristView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (null != touristView) {
                                                                                                                                                                                                                        id = com.lannevel.porostwo.R.id.tv_pack_time;
                                                                                                                                                                                                                        TextView tvPackTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (null != tvPackTime) {
                                                                                                                                                                                                                            id = com.lannevel.porostwo.R.id.voice_btn_view;
                                                                                                                                                                                                                            ImageView voiceBtnView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (null != voiceBtnView) {
                                                                                                                                                                                                                                id = com.lannevel.porostwo.R.id.voice_channel_view_stub;
                                                                                                                                                                                                                                ViewStub voiceChannelViewStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (null != voiceChannelViewStub) {
                                                                                                                                                                                                                                    // Last of the 57 lookups. Reaching the return below
                                                                                                                                                                                                                                    // means every earlier check passed.
                                                                                                                                                                                                                                    id = com.lannevel.porostwo.R.id.voice_cp_channel_view_stub;
                                                                                                                                                                                                                                    ViewStub voiceCpChannelViewStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (null != voiceCpChannelViewStub) {
                                                                                                                                                                                                                                        // Argument order must match the constructor's
                                                                                                                                                                                                                                        // parameter order exactly. Many adjacent parameters
                                                                                                                                                                                                                                        // share a type such as ImageView or ViewStub, so a
                                                                                                                                                                                                                                        // swap still compiles but binds the wrong views.
                                                                                                                                                                                                                                        // rootView_ appears twice, in the first and the
                                                                                                                                                                                                                                        // rootView positions.
                                                                                                                                                                                                                                        return new McVoiceChannelFragmentBinding(rootView_, actionBtnView, bar, barrier, bindPhoneGuideView, bottomView, cancelBtnView, chatBadge, chatChannelViewStub, chatEnter, commonTitleBottomGp, commonTitleGp, contentBgView, contentFl, cpBenefitsFloat, binding_cpHomeTitleLayout, cpHomeViewStub, cpLoveValueFloat, cpRomanceListFloat, cpRoomMember, cpRoomState, editView, functionGroupView, gameBtnView, gameChannelViewStub, gameIcon, giftBtnView, gpPack, inputMask, inputView, inviteBtnView, ivBack, ivCpPack, joinRoomBtnView, kinInviteTip, kinInviteTipSpace, leaderAvatarIv, leaderGp, leaderTv, pagAnim, roomNameView, rootView_, shareBtnView, spacer, stateIconView, statusHolder, statusView, sudLayout, switchRoomBtnView, switchTipView, tencentPubRoomViewStub, tencentWisRoomViewStub, titleBarrier, titleBg, touristView, tvPackTime, voiceBtnView, voiceChannelViewStub, voiceCpChannelViewStub);
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        }
        // Reached only when a null check failed. For example, if tv_pack_time is absent but the 53
        // earlier lookups succeed, id still holds tv_pack_time's value and getResourceName returns
        // a package:type/entry name ending in id/tv_pack_time.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus that full resource name, and the exception type is
        // NullPointerException. Callers of bind or inflate see this type for any missing required
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
