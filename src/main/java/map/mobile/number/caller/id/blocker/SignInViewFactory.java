/*
 * Supplies lazily built objects for SignInActivity, chosen by index. Index 0 yields a
 * MessageDialog on the activity's base activity, and any other index inflates the sign-in layout
 * and binds it. The binding path looks up each required child view in a fixed order and records
 * the id being checked. The first missing view is then reported by resource name in a
 * NullPointerException. Nothing is attached to the activity here; the caller receives the dialog
 * or binding.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySignInBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.IncludeBottomNativeNoMediaAdHolderLayoutBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

public final class SignInViewFactory implements Supplier2 {
   public final int index;
   public final SignInActivity activity;

   public SignInViewFactory(SignInActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      final SignInActivity activity = this.activity;
      switch (this.index) {
      // Each call builds a new dialog; nothing is cached in this factory.
      case 0: {
         int resultNone = SignInActivity.RESULT_NONE;
         BaseActivity mActivity = activity.mActivity;
         Objects2.checkExpressionNotNull(mActivity, "mActivity");
         // The dialog is built on mActivity, which must be non-null; dismissing it is handled by
         // DismissListener type 2.
         Dialog dialog = new MessageDialog(mActivity);
         dialog.setOnDismissListener(new DismissListener(activity, 2));
         return dialog;
      }
      default: {
         int resultNone = SignInActivity.RESULT_NONE;
         // Inflated with no parent and without attaching, so the returned root is not yet part of
         // any view hierarchy.
         View root = activity.getLayoutInflater().inflate(R.layout.activity_sign_in, null, false);
         // Tracks the view being looked up so a missing one can be named.
         int missingId = R.id.adDividerACallLog;
         // The divider, head image and title must exist, but they are not passed into the binding.
         if ((MaterialDivider) ViewBindings.findChildViewById(root, R.id.adDividerACallLog) != null) {
            missingId = R.id.adRootContainerACallLog;
            ConstraintLayout adRootContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.adRootContainerACallLog);
            if (adRootContainer != null) {
               missingId = R.id.bannerAdACallLog;
               FrameLayout bannerAd = (FrameLayout) ViewBindings.findChildViewById(root, R.id.bannerAdACallLog);
               if (bannerAd != null) {
                  missingId = R.id.btn_start;
                  Button startButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_start);
                  if (startButton != null) {
                     missingId = R.id.et_name;
                     EditText nameInput = (EditText) ViewBindings.findChildViewById(root, R.id.et_name);
                     if (nameInput != null) {
                        missingId = R.id.iv_back;
                        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
                        if (backIcon != null) {
                           missingId = R.id.iv_head;
                           if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_head) != null) {
                              missingId = R.id.nativeAdACallLog;
                              View nativeAdView = ViewBindings.findChildViewById(root, R.id.nativeAdACallLog);
                              if (nativeAdView != null) {
                                 // The native ad slot is bound as its own included layout binding,
                                 // which throws if that layout's children are missing.
                                 IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAd = IncludeBottomNativeNoMediaAdHolderLayoutBinding.bind(nativeAdView);
                                 missingId = R.id.tv_limit;
                                 TextView limitText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_limit);
                                 if (limitText != null) {
                                    missingId = R.id.tv_title;
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_title) != null) {
                                       missingId = R.id.view_bg;
                                       View background = ViewBindings.findChildViewById(root, R.id.view_bg);
                                       if (background != null) {
                                          // The inflated root must be a ConstraintLayout, and
                                          // another root type throws ClassCastException.
                                          ConstraintLayout rootLayout = (ConstraintLayout) root;
                                          return new ActivitySignInBinding(rootLayout, adRootContainer, bannerAd, startButton, nameInput, backIcon, nativeAd, limitText, background);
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

         // For example, if btn_start is absent, missingId was set to R.id.btn_start just before
         // that lookup, so the message names that id.
         String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }
      }
   }
}
