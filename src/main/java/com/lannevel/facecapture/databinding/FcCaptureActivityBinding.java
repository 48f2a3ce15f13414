/*
 * Connects the capture screen's layout to typed references for its thirty-one child views plus the
 * root ConstraintLayout. inflate turns the layout resource into a view tree and hands it to bind,
 * which looks up every required view by the id constants in R$id and casts each to its expected
 * class. bind calls the private constructor only when every lookup succeeds, so each public field
 * of a returned instance is non-null. The first lookup that returns null stops the chain, and the
 * id of that view is turned into a resource name for the NullPointerException message.
 */
package com.lannevel.facecapture.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.facecapture.R$id;
import com.lannevel.facecapture.R$layout;
import com.lannevel.facecapture.view.LivenessConnectionIndicatorView;
import com.lannevel.facecapture.view.LivenessProgressRingView;
import com.lannevel.facecapture.view.LivenessSpatialGuidanceView;

/**
 * Implements ViewBinding so callers can get the root through getRoot; instances come only from
 * bind, through the private constructor.
 */
public final class FcCaptureActivityBinding implements ViewBinding {
   /**
    * The inflated layout's top view; kept private and returned by getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Public fields are final and set once in the constructor, so they stay bound to the views of
    * this one inflated tree.
    */
   @NonNull
   public final AppCompatImageButton btnVoice;
   @NonNull
   public final LivenessConnectionIndicatorView connectionIndicator;
   /**
    * The Guideline fields are looked up and required like the other views, so a layout that lacks
    * any one of them also makes bind fail.
    */
   @NonNull
   public final Guideline glCountdownTop;
   @NonNull
   public final Guideline glPersonTop;
   @NonNull
   public final Guideline glProgressTop;
   @NonNull
   public final Guideline glResultButton;
   @NonNull
   public final Guideline glResultIcon;
   @NonNull
   public final Guideline glResultLink;
   @NonNull
   public final Guideline glResultText;
   @NonNull
   public final LinearLayout guidancePrompt;
   @NonNull
   public final ImageView ivClose;
   @NonNull
   public final LinearLayout layoutDots;
   @NonNull
   public final ConstraintLayout layoutResult;
   @NonNull
   public final ProgressBar pbCapture;
   /**
    * Typed as plain View, so bind accepts any view class under this id.
    */
   @NonNull
   public final View previewPlaceholder;
   @NonNull
   public final LivenessProgressRingView ringProgress;
   @NonNull
   public final LivenessSpatialGuidanceView spatialGuidance;
   @NonNull
   public final TextureView surfacePreview;
   @NonNull
   public final TextView tvCancel;
   @NonNull
   public final TextView tvNetworkRetry;
   @NonNull
   public final TextView tvPageTitle;
   @NonNull
   public final AppCompatTextView tvPrompt;
   @NonNull
   public final AppCompatTextView tvPromptSub;
   @NonNull
   public final TextView tvResultDesc;
   /**
    * Declared as ImageView, so bind casts the view with this id to ImageView.
    */
   @NonNull
   public final ImageView tvResultIcon;
   @NonNull
   public final TextView tvResultPrimary;
   @NonNull
   public final TextView tvResultSecondary;
   @NonNull
   public final TextView tvResultTitle;
   @NonNull
   public final TextView tvSeconds;
   @NonNull
   public final TextView tvStep;
   /**
    * Last field and last lookup in bind; fields, constructor parameters and lookups all follow the
    * same order.
    */
   @NonNull
   public final FrameLayout windowOverlay;

   /**
    * Private so that the only caller is bind, which passes arguments only after checking each one
    * for null; the fields are assigned once and never change.
    */
   private FcCaptureActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnVoice, @NonNull LivenessConnectionIndicatorView connectionIndicator, @NonNull Guideline glCountdownTop, @NonNull Guideline glPersonTop, @NonNull Guideline glProgressTop, @NonNull Guideline glResultButton, @NonNull Guideline glResultIcon, @NonNull Guideline glResultLink, @NonNull Guideline glResultText, @NonNull LinearLayout guidancePrompt, @NonNull ImageView ivClose, @NonNull LinearLayout layoutDots, @NonNull ConstraintLayout layoutResult, @NonNull ProgressBar pbCapture, @NonNull View previewPlaceholder, @NonNull LivenessProgressRingView ringProgress, @NonNull LivenessSpatialGuidanceView spatialGuidance, @NonNull TextureView surfacePreview, @NonNull TextView tvCancel, @NonNull TextView tvNetworkRetry, @NonNull TextView tvPageTitle, @NonNull AppCompatTextView tvPrompt, @NonNull AppCompatTextView tvPromptSub, @NonNull TextView tvResultDesc, @NonNull ImageView tvResultIcon, @NonNull TextView tvResultPrimary, @NonNull TextView tvResultSecondary, @NonNull TextView tvResultTitle, @NonNull TextView tvSeconds, @NonNull TextView tvStep, @NonNull FrameLayout windowOverlay) {
      this.rootView = rootView;
      this.btnVoice = btnVoice;
      this.connectionIndicator = connectionIndicator;
      this.glCountdownTop = glCountdownTop;
      this.glPersonTop = glPersonTop;
      this.glProgressTop = glProgressTop;
      this.glResultButton = glResultButton;
      this.glResultIcon = glResultIcon;
      this.glResultLink = glResultLink;
      this.glResultText = glResultText;
      this.guidancePrompt = guidancePrompt;
      this.ivClose = ivClose;
      this.layoutDots = layoutDots;
      this.layoutResult = layoutResult;
      this.pbCapture = pbCapture;
      this.previewPlaceholder = previewPlaceholder;
      this.ringProgress = ringProgress;
      this.spatialGuidance = spatialGuidance;
      this.surfacePreview = surfacePreview;
      this.tvCancel = tvCancel;
      this.tvNetworkRetry = tvNetworkRetry;
      this.tvPageTitle = tvPageTitle;
      this.tvPrompt = tvPrompt;
      this.tvPromptSub = tvPromptSub;
      this.tvResultDesc = tvResultDesc;
      this.tvResultIcon = tvResultIcon;
      this.tvResultPrimary = tvResultPrimary;
      this.tvResultSecondary = tvResultSecondary;
      this.tvResultTitle = tvResultTitle;
      this.tvSeconds = tvSeconds;
      this.tvStep = tvStep;
      this.windowOverlay = windowOverlay;
   }

   /**
    * Returns the ConstraintLayout that bind received as its root view, the same object that was
    * passed in.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates without a parent and without attaching, so the returned root gets no layout
    * parameters from a container; the caller must add getRoot to a view hierarchy itself, for
    * example through setContentView.
    */
   @NonNull
   public static FcCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to the three-argument form with a null parent and attachToParent false, so the
      // non-null parent precondition never applies here.
      return inflate(inflater, null, false);
   }

   /**
    * Precondition: when attachToParent is true, parent must be non-null because addView is called
    * on it; when false, parent may be null and is only passed on to the inflater.
    */
   @NonNull
   public static FcCaptureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot always false so that the call returns the layout's own root
      // view rather than parent; a non-null parent only supplies layout parameters for that root.
      View var4 = inflater.inflate(R$layout.fcCaptureActivity, parent, false);
      // Attaching by hand after inflation keeps var4 pointing at the layout root, which bind
      // needs, whatever value attachToParent has.
      if (attachToParent) {
         parent.addView(var4);
      }

      // A missing or mistyped view surfaces here as an exception from bind, possibly after the
      // view has already been added to parent.
      return bind(var4);
   }

   /**
    * Can also bind a view tree inflated elsewhere, provided its root is a ConstraintLayout and it
    * contains every required id; otherwise it throws instead of returning null.
    */
   @NonNull
   public static FcCaptureActivityBinding bind(@NonNull View rootView) {
      // id always holds the id of the view currently being looked up, so when a lookup fails and
      // the nesting unwinds, the code after it still knows which view was missing.
      int id = R$id.btnVoice;
      // ViewBindings.findChildViewById returns null when no view with the id is found under
      // rootView; a view that is found but has another class fails this cast with
      // ClassCastException and never reaches the error message.
      AppCompatImageButton btnVoice = (AppCompatImageButton)ViewBindings.findChildViewById(rootView, id);
      // Each check guards the next lookup, so lookups stop at the first null: for example, if
      // btnVoice is found but connectionIndicator is not, id equals R$id.connectionIndicator and
      // none of the remaining twenty-nine views is searched.
      if (btnVoice != null) {
         id = R$id.connectionIndicator;
         // The cast needs the layout to declare this custom indicator class, or a subclass of it,
         // under this id.
         LivenessConnectionIndicatorView connectionIndicator = (LivenessConnectionIndicatorView)ViewBindings.findChildViewById(rootView, id);
         if (connectionIndicator != null) {
            id = R$id.glCountdownTop;
            // Guidelines are checked the same way as visible views; their place in this order
            // decides which id is reported when several are missing.
            Guideline glCountdownTop = (Guideline)ViewBindings.findChildViewById(rootView, id);
            if (glCountdownTop != null) {
               id = R$id.glPersonTop;
               Guideline glPersonTop = (Guideline)ViewBindings.findChildViewById(rootView, id);
               if (glPersonTop != null) {
                  id = R$id.glProgressTop;
                  Guideline glProgressTop = (Guideline)ViewBindings.findChildViewById(rootView, id);
                  if (glProgressTop != null) {
                     id = R$id.glResultButton;
                     Guideline glResultButton = (Guideline)ViewBindings.findChildViewById(rootView, id);
                     if (glResultButton != null) {
                        id = R$id.glResultIcon;
                        Guideline glResultIcon = (Guideline)ViewBindings.findChildViewById(rootView, id);
                        if (glResultIcon != null) {
                           id = R$id.glResultLink;
                           Guideline glResultLink = (Guideline)ViewBindings.findChildViewById(rootView, id);
                           if (glResultLink != null) {
                              id = R$id.glResultText;
                              Guideline glResultText = (Guideline)ViewBindings.findChildViewById(rootView, id);
                              if (glResultText != null) {
                                 id = R$id.guidancePrompt;
                                 LinearLayout guidancePrompt = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (guidancePrompt != null) {
                                    id = R$id.ivClose;
                                    ImageView ivClose = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (ivClose != null) {
                                       id = R$id.layoutDots;
                                       // layoutDots and guidancePrompt are both cast to
                                       // LinearLayout, so the layout must use LinearLayout or a
                                       // subclass for each.
                                       LinearLayout layoutDots = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (layoutDots != null) {
                                          id = R$id.layoutResult;
                                          // layoutResult is a nested ConstraintLayout; the class
                                          // of the root is checked separately, at construction.
                                          ConstraintLayout layoutResult = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (layoutResult != null) {
                                             id = R$id.pbCapture;
                                             ProgressBar pbCapture = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                                             if (pbCapture != null) {
                                                id = R$id.previewPlaceholder;
                                                // No cast is applied, so the only requirement for
                                                // previewPlaceholder is that a view with this id
                                                // exists.
                                                View previewPlaceholder = ViewBindings.findChildViewById(rootView, id);
                                                if (previewPlaceholder != null) {
                                                   id = R$id.ringProgress;
                                                   LivenessProgressRingView ringProgress = (LivenessProgressRingView)ViewBindings.findChildViewById(rootView, id);
                                                   if (ringProgress != null) {
                                                      id = R$id.spatialGuidance;
                                                      LivenessSpatialGuidanceView spatialGuidance = (LivenessSpatialGuidanceView)ViewBindings.findChildViewById(rootView, id);
                                                      if (spatialGuidance != null) {
                                                         id = R$id.surfacePreview;
                                                         // surfacePreview must be a TextureView or a
                                                         // subclass; a SurfaceView under the same id would
                                                         // fail the cast.
                                                         TextureView surfacePreview = (TextureView)ViewBindings.findChildViewById(rootView, id);
                                                         if (surfacePreview != null) {
                                                            id = R$id.tvCancel;
                                                            TextView tvCancel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCancel != null) {
                                                               id = R$id.tvNetworkRetry;
                                                               TextView tvNetworkRetry = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (tvNetworkRetry != null) {
                                                                  id = R$id.tvPageTitle;
                                                                  TextView tvPageTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (tvPageTitle != null) {
                                                                     id = R$id.tvPrompt;
                                                                     // tvPrompt and tvPromptSub must be AppCompatTextView
                                                                     // instances; a plain TextView under either id would
                                                                     // fail the cast.
                                                                     AppCompatTextView tvPrompt = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (tvPrompt != null) {
                                                                        id = R$id.tvPromptSub;
                                                                        AppCompatTextView tvPromptSub = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvPromptSub != null) {
                                                                           id = R$id.tvResultDesc;
                                                                           TextView tvResultDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                           if (tvResultDesc != null) {
                                                                              id = R$id.tvResultIcon;
                                                                              // tvResultIcon is cast to ImageView, not TextView,
                                                                              // so the layout must declare an image view under
                                                                              // this id.
                                                                              ImageView tvResultIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (tvResultIcon != null) {
                                                                                 id = R$id.tvResultPrimary;
                                                                                 TextView tvResultPrimary = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (tvResultPrimary != null) {
                                                                                    id = R$id.tvResultSecondary;
                                                                                    TextView tvResultSecondary = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvResultSecondary != null) {
                                                                                       id = R$id.tvResultTitle;
                                                                                       TextView tvResultTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (tvResultTitle != null) {
                                                                                          id = R$id.tvSeconds;
                                                                                          TextView tvSeconds = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (tvSeconds != null) {
                                                                                             id = R$id.tvStep;
                                                                                             TextView tvStep = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                             if (tvStep != null) {
                                                                                                id = R$id.windowOverlay;
                                                                                                // windowOverlay is the last lookup; reaching its
                                                                                                // null check means the other thirty lookups have all
                                                                                                // succeeded.
                                                                                                FrameLayout windowOverlay = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (windowOverlay != null) {
                                                                                                   // The root itself is cast to ConstraintLayout here,
                                                                                                   // after all child lookups, so a root of another
                                                                                                   // class throws ClassCastException only once every
                                                                                                   // child has been found.
                                                                                                   return new FcCaptureActivityBinding((ConstraintLayout)rootView, btnVoice, connectionIndicator, glCountdownTop, glPersonTop, glProgressTop, glResultButton, glResultIcon, glResultLink, glResultText, guidancePrompt, ivClose, layoutDots, layoutResult, pbCapture, previewPlaceholder, ringProgress, spatialGuidance, surfacePreview, tvCancel, tvNetworkRetry, tvPageTitle, tvPrompt, tvPromptSub, tvResultDesc, tvResultIcon, tvResultPrimary, tvResultSecondary, tvResultTitle, tvSeconds, tvStep, windowOverlay);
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

      // Reached only when a lookup returned null, since the success path returns inside the
      // nesting; getResourceName turns the failing id into its resource name and throws
      // Resources.NotFoundException if the id is absent from the app's resources.
      String missingId = rootView.getResources().getResourceName(id);
      // concat joins the fixed prefix and the resource name; the exception type is
      // NullPointerException even though nothing was dereferenced.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
