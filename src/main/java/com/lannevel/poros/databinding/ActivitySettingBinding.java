/*
 * Wraps the settings screen layout, whose root is a LinearLayout, and exposes twenty of its child
 * views as final fields so callers reach them without repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or hand an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when every lookup succeeds. The first absent id aborts with an exception naming it.
 * The instance keeps no state beyond these view references, which stay tied to the root they were
 * found under.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the root cannot be swapped after binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGotoDebug;

  /**
   * Held as a plain View, so only View members such as visibility and click listeners are
   * reachable without a cast.
   */
  @NonNull
  public final View layoutApiDebug;

  @NonNull
  public final RelativeLayout rlFeedBackGroup;

  @NonNull
  public final View convertCoin;

  @NonNull
  public final TextView tvYouthMode;

  @NonNull
  public final RelativeLayout rlFamilyListGroup;

  @NonNull
  public final RelativeLayout rlVoiceListGroup;

  @NonNull
  public final RelativeLayout rlAudioAdjustGroup;

  @NonNull
  public final RelativeLayout rlPersonalInfoBrowseExport;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final RelativeLayout rlAdventureBellGroup;

  @NonNull
  public final RelativeLayout rlClearCache;

  /**
   * The only CheckBox in this layout, so it is the one child here that carries checked state.
   */
  @NonNull
  public final CheckBox cbAdventureBellBox;

  @NonNull
  public final RelativeLayout rlAboutPoros;

  @NonNull
  public final RelativeLayout rlPrivacySettings;

  @NonNull
  public final RelativeLayout rlPersonalInfoCollectList;

  @NonNull
  public final RelativeLayout rlBlackListGroup;

  @NonNull
  public final RelativeLayout rlPersonalInfoThirdPartyList;

  @NonNull
  public final TextView tvLogout;

  /**
   * Also held as a plain View, like layoutApiDebug and convertCoin.
   */
  @NonNull
  public final View netDetection;

  /**
   * Private so instances come only from bind, which passes a view here only after that view's
   * lookup returned non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGotoDebug,
      @NonNull View layoutApiDebug, @NonNull RelativeLayout rlFeedBackGroup,
      @NonNull View convertCoin, @NonNull TextView tvYouthMode,
      @NonNull RelativeLayout rlFamilyListGroup, @NonNull RelativeLayout rlVoiceListGroup,
      @NonNull RelativeLayout rlAudioAdjustGroup,
      @NonNull RelativeLayout rlPersonalInfoBrowseExport, @NonNull TextView tvCacheSize,
      @NonNull RelativeLayout rlAdventureBellGroup, @NonNull RelativeLayout rlClearCache,
      @NonNull CheckBox cbAdventureBellBox, @NonNull RelativeLayout rlAboutPoros,
      @NonNull RelativeLayout rlPrivacySettings, @NonNull RelativeLayout rlPersonalInfoCollectList,
      @NonNull RelativeLayout rlBlackListGroup,
      @NonNull RelativeLayout rlPersonalInfoThirdPartyList, @NonNull TextView tvLogout,
      @NonNull View netDetection) {
    this.rootView = rootView;
    this.tvGotoDebug = tvGotoDebug;
    this.layoutApiDebug = layoutApiDebug;
    this.rlFeedBackGroup = rlFeedBackGroup;
    this.convertCoin = convertCoin;
    this.tvYouthMode = tvYouthMode;
    this.rlFamilyListGroup = rlFamilyListGroup;
    this.rlVoiceListGroup = rlVoiceListGroup;
    this.rlAudioAdjustGroup = rlAudioAdjustGroup;
    this.rlPersonalInfoBrowseExport = rlPersonalInfoBrowseExport;
    this.tvCacheSize = tvCacheSize;
    this.rlAdventureBellGroup = rlAdventureBellGroup;
    this.rlClearCache = rlClearCache;
    this.cbAdventureBellBox = cbAdventureBellBox;
    this.rlAboutPoros = rlAboutPoros;
    this.rlPrivacySettings = rlPrivacySettings;
    this.rlPersonalInfoCollectList = rlPersonalInfoCollectList;
    this.rlBlackListGroup = rlBlackListGroup;
    this.rlPersonalInfoThirdPartyList = rlPersonalInfoThirdPartyList;
    this.tvLogout = tvLogout;
    this.netDetection = netDetection;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a container,
   * and the view is not attached; the caller must place it itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout that lacks a required id fails here
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup; when the labeled block is left early, it still names
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, so only a run in
    // which all twenty lookups succeed returns. Example: if tv_goto_debug is found but
    // layout_api_debug is not, id stays at R.id.layout_api_debug and the exception below reports
    // that name.
    missingId: {
      id = R.id.tv_goto_debug;
      // The generic lookup returns the found view already typed as the declared variable, so a
      // view of another class under this id throws ClassCastException at this assignment.
      TextView tvGotoDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDebug == null) {
        break missingId;
      }

      id = R.id.layout_api_debug;
      View layoutApiDebug = ViewBindings.findChildViewById(rootView, id);
      if (layoutApiDebug == null) {
        break missingId;
      }

      id = R.id.rl_feed_back_group;
      RelativeLayout rlFeedBackGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBackGroup == null) {
        break missingId;
      }

      id = R.id.convert_coin;
      View convertCoin = ViewBindings.findChildViewById(rootView, id);
      if (convertCoin == null) {
        break missingId;
      }

      id = R.id.tv_youth_mode;
      TextView tvYouthMode = ViewBindings.findChildViewById(rootView, id);
      if (tvYouthMode == null) {
        break missingId;
      }

      id = R.id.rl_family_list_group;
      RelativeLayout rlFamilyListGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlFamilyListGroup == null) {
        break missingId;
      }

      id = R.id.rl_voice_list_group;
      RelativeLayout rlVoiceListGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceListGroup == null) {
        break missingId;
      }

      id = R.id.rl_audio_adjust_group;
      RelativeLayout rlAudioAdjustGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioAdjustGroup == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_browse_export;
      RelativeLayout rlPersonalInfoBrowseExport = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoBrowseExport == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.rl_adventure_bell_group;
      RelativeLayout rlAdventureBellGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlAdventureBellGroup == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.cb_adventure_bell_box;
      CheckBox cbAdventureBellBox = ViewBindings.findChildViewById(rootView, id);
      if (cbAdventureBellBox == null) {
        break missingId;
      }

      id = R.id.rl_about_poros;
      RelativeLayout rlAboutPoros = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutPoros == null) {
        break missingId;
      }

      id = R.id.rl_privacy_settings;
      RelativeLayout rlPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacySettings == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_collect_list;
      RelativeLayout rlPersonalInfoCollectList = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoCollectList == null) {
        break missingId;
      }

      id = R.id.rl_black_list_group;
      RelativeLayout rlBlackListGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackListGroup == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_third_party_list;
      RelativeLayout rlPersonalInfoThirdPartyList = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoThirdPartyList == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.net_detection;
      View netDetection = ViewBindings.findChildViewById(rootView, id);
      if (netDetection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException,
      // but only after every child lookup has passed.
      return new ActivitySettingBinding((LinearLayout) rootView, tvGotoDebug, layoutApiDebug,
          rlFeedBackGroup, convertCoin, tvYouthMode, rlFamilyListGroup, rlVoiceListGroup,
          rlAudioAdjustGroup, rlPersonalInfoBrowseExport, tvCacheSize, rlAdventureBellGroup,
          rlClearCache, cbAdventureBellBox, rlAboutPoros, rlPrivacySettings,
          rlPersonalInfoCollectList, rlBlackListGroup, rlPersonalInfoThirdPartyList, tvLogout,
          netDetection);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers need no try
    // block and get no compile-time hint that bind can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
