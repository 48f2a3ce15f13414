/*
 * Binds the views of the activity_debug_info layout to typed final fields, so callers reach each
 * one without their own lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order and passes all of
 * them, with the root, to the private constructor. A lookup that returns null stops the search and
 * throws a NullPointerException naming that id, so a binding object only exists with every field
 * set. getRoot returns the RelativeLayout that bind cast from its argument.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds one reference per required view. All fields are final and set once in the constructor, so
 * they keep pointing at the views found at bind time.
 */
public final class ActivityDebugInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout. It is not looked up by id, so it has no
   * entry in the missing-view check.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields take the layout id in camel case, so btn_api becomes btnApi, while H5Url keeps
   * its id unchanged.
   */
  @NonNull
  public final EditText H5Url;

  @NonNull
  public final TextView btnApi;

  @NonNull
  public final TextView btnGame;

  @NonNull
  public final TextView btnHost;

  @NonNull
  public final EditText etActiveName;

  @NonNull
  public final EditText etGotoMessage;

  @NonNull
  public final EditText etLottieName;

  @NonNull
  public final EditText etSvgaName;

  @NonNull
  public final Button goToWebView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlActive;

  @NonNull
  public final RelativeLayout rlGotoMessage;

  @NonNull
  public final RelativeLayout rlLottie;

  @NonNull
  public final RelativeLayout rlSvga;

  @NonNull
  public final RelativeLayout rlToast;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvDeviceIdLog;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvLottie;

  @NonNull
  public final TextView tvNimKey;

  @NonNull
  public final TextView tvP2pUser;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvStartActive;

  @NonNull
  public final TextView tvStartLottie;

  @NonNull
  public final TextView tvStartSvga;

  @NonNull
  public final TextView tvSvga;

  @NonNull
  public final TextView tvTxId;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Animation view from the Lottie library, found under id view_lottie and required like every
   * other child.
   */
  @NonNull
  public final LottieAnimationView viewLottie;

  /**
   * Player view from the svgaplayer library, found under id view_svga; it is the last lookup in
   * bind.
   */
  @NonNull
  public final SVGAImageView viewSvga;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * argument for null. The constructor itself does no checks and only stores each view.
   */
  private ActivityDebugInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText H5Url,
      @NonNull TextView btnApi, @NonNull TextView btnGame, @NonNull TextView btnHost,
      @NonNull EditText etActiveName, @NonNull EditText etGotoMessage,
      @NonNull EditText etLottieName, @NonNull EditText etSvgaName, @NonNull Button goToWebView,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlActive,
      @NonNull RelativeLayout rlGotoMessage, @NonNull RelativeLayout rlLottie,
      @NonNull RelativeLayout rlSvga, @NonNull RelativeLayout rlToast,
      @NonNull TextView textVersion, @NonNull TextView tvActive, @NonNull TextView tvDeviceIdLog,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvLottie, @NonNull TextView tvNimKey,
      @NonNull TextView tvP2pUser, @NonNull TextView tvPort, @NonNull TextView tvStartActive,
      @NonNull TextView tvStartLottie, @NonNull TextView tvStartSvga, @NonNull TextView tvSvga,
      @NonNull TextView tvTxId, @NonNull TextView tvVersionName,
      @NonNull LottieAnimationView viewLottie, @NonNull SVGAImageView viewSvga) {
    this.rootView = rootView;
    this.H5Url = H5Url;
    this.btnApi = btnApi;
    this.btnGame = btnGame;
    this.btnHost = btnHost;
    this.etActiveName = etActiveName;
    this.etGotoMessage = etGotoMessage;
    this.etLottieName = etLottieName;
    this.etSvgaName = etSvgaName;
    this.goToWebView = goToWebView;
    this.ivLogo = ivLogo;
    this.rlActive = rlActive;
    this.rlGotoMessage = rlGotoMessage;
    this.rlLottie = rlLottie;
    this.rlSvga = rlSvga;
    this.rlToast = rlToast;
    this.textVersion = textVersion;
    this.tvActive = tvActive;
    this.tvDeviceIdLog = tvDeviceIdLog;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvLottie = tvLottie;
    this.tvNimKey = tvNimKey;
    this.tvP2pUser = tvP2pUser;
    this.tvPort = tvPort;
    this.tvStartActive = tvStartActive;
    this.tvStartLottie = tvStartLottie;
    this.tvStartSvga = tvStartSvga;
    this.tvSvga = tvSvga;
    this.tvTxId = tvTxId;
    this.tvVersionName = tvVersionName;
    this.viewLottie = viewLottie;
    this.viewSvga = viewSvga;
  }

  /**
   * Returns the same root instance on every call: the top of the inflated tree, which the caller
   * attaches or displays.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_* attributes of the root get no
   * parent to resolve against. The caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build layout params
    // for the root. Attaching happens below through addView, which keeps root as the layout's own
    // root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_debug_info, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Every child id is required. The check order decides which id is reported when several are
   * missing, and only the first missing one is reported.
   */
  @NonNull
  public static ActivityDebugInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: any break jumps past the return to the throw below, with id still holding
    // the id that was not found.
    missingId: {
      // Example: if H5Url is found but btn_api is not, id is R.id.btn_api at the break, and the
      // exception message ends with id/btn_api.
      id = R.id.H5Url;
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // another type throws ClassCastException instead of taking the missing-id path.
      EditText H5Url = ViewBindings.findChildViewById(rootView, id);
      if (H5Url == null) {
        break missingId;
      }

      id = R.id.btn_api;
      TextView btnApi = ViewBindings.findChildViewById(rootView, id);
      if (btnApi == null) {
        break missingId;
      }

      id = R.id.btn_game;
      TextView btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btn_host;
      TextView btnHost = ViewBindings.findChildViewById(rootView, id);
      if (btnHost == null) {
        break missingId;
      }

      id = R.id.et_active_name;
      EditText etActiveName = ViewBindings.findChildViewById(rootView, id);
      if (etActiveName == null) {
        break missingId;
      }

      id = R.id.et_goto_message;
      EditText etGotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (etGotoMessage == null) {
        break missingId;
      }

      id = R.id.et_lottie_name;
      EditText etLottieName = ViewBindings.findChildViewById(rootView, id);
      if (etLottieName == null) {
        break missingId;
      }

      id = R.id.et_svga_name;
      EditText etSvgaName = ViewBindings.findChildViewById(rootView, id);
      if (etSvgaName == null) {
        break missingId;
      }

      id = R.id.go_to_web_view;
      Button goToWebView = ViewBindings.findChildViewById(rootView, id);
      if (goToWebView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_active;
      RelativeLayout rlActive = ViewBindings.findChildViewById(rootView, id);
      if (rlActive == null) {
        break missingId;
      }

      id = R.id.rl_goto_message;
      RelativeLayout rlGotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlGotoMessage == null) {
        break missingId;
      }

      id = R.id.rl_lottie;
      RelativeLayout rlLottie = ViewBindings.findChildViewById(rootView, id);
      if (rlLottie == null) {
        break missingId;
      }

      id = R.id.rl_svga;
      RelativeLayout rlSvga = ViewBindings.findChildViewById(rootView, id);
      if (rlSvga == null) {
        break missingId;
      }

      id = R.id.rl_toast;
      RelativeLayout rlToast = ViewBindings.findChildViewById(rootView, id);
      if (rlToast == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_device_id_log;
      TextView tvDeviceIdLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdLog == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_lottie;
      TextView tvLottie = ViewBindings.findChildViewById(rootView, id);
      if (tvLottie == null) {
        break missingId;
      }

      id = R.id.tv_nim_key;
      TextView tvNimKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNimKey == null) {
        break missingId;
      }

      id = R.id.tv_p2p_user;
      TextView tvP2pUser = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pUser == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_start_active;
      TextView tvStartActive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartActive == null) {
        break missingId;
      }

      id = R.id.tv_start_lottie;
      TextView tvStartLottie = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLottie == null) {
        break missingId;
      }

      id = R.id.tv_start_svga;
      TextView tvStartSvga = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSvga == null) {
        break missingId;
      }

      id = R.id.tv_svga;
      TextView tvSvga = ViewBindings.findChildViewById(rootView, id);
      if (tvSvga == null) {
        break missingId;
      }

      id = R.id.tv_tx_id;
      TextView tvTxId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxId == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view_lottie;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      id = R.id.view_svga;
      SVGAImageView viewSvga = ViewBindings.findChildViewById(rootView, id);
      if (viewSvga == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeed. The cast assumes the layout root is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ActivityDebugInfoBinding((RelativeLayout) rootView, H5Url, btnApi, btnGame,
          btnHost, etActiveName, etGotoMessage, etLottieName, etSvgaName, goToWebView, ivLogo,
          rlActive, rlGotoMessage, rlLottie, rlSvga, rlToast, textVersion, tvActive, tvDeviceIdLog,
          tvDeviceInfo, tvLottie, tvNimKey, tvP2pUser, tvPort, tvStartActive, tvStartLottie,
          tvStartSvga, tvSvga, tvTxId, tvVersionName, viewLottie, viewSvga);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract, and callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
