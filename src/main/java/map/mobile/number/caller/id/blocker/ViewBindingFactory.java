/*
 * Each instance pairs a target object with an integer kind, and invoke casts the target to the
 * type that kind expects and performs one action. The actions are building a list, running or
 * dismissing something, clearing a text field, launching a billing coroutine, returning the
 * back-press dispatcher or the target itself, or inflating a screen layout and binding its views.
 * Every inflating branch follows one pattern: inflate with no parent, look up each required child
 * by ID in a fixed order, and build the generated binding only if every lookup returned a view. A
 * tracking variable holds the ID of the lookup in progress, so a failed lookup ends in a
 * NullPointerException naming that resource. Both fields are final, so one instance repeats the
 * same action on the same target each time invoke is called.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityCallLogBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityFeedbackBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityNumberAllCallLogBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityPermissionBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySubsRetentionBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogFreeTrialRetentionBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogRenameBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.IncludeBottomNativeNoMediaAdHolderLayoutBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.IncludeBottomNativeNoMediaAdHolderLayoutNewBinding;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.DeletedByFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.dialog.SubsFreeTrialRetentionDialog;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;

// Runs one of several deferred actions, chosen by kind, on the stored target.
public final class ViewBindingFactory implements Supplier2 {
    /**
     * Selects the branch of invoke. Values 0 to 12 have their own cases, and every other value,
     * negative ones included, falls to the default branch that builds the subscription retention
     * binding.
     */
    public final int kind;
    /**
     * Object the chosen action works on. invoke casts it to the type its kind expects, so a
     * mismatched pair fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so the caller must supply a target of the type that the
     * kind's branch casts to.
     */
    public ViewBindingFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Shared by all inflating branches. It is read again when the error message is built,
        // which is why each branch assigns it before any lookup.
        View inflate;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Needs an Object array target; the array goes to AppUtils2.asList and that call's
                // result is returned as is.
                return AppUtils2.asList((Object[]) obj);
            // Calls run on the target and then returns Unit.INSTANCE. Any exception from run
            // propagates out of invoke.
            case 1:
                ((com.facebook.e) obj).run();
                return Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.CoroutineDispatcher coroutineContext3 = Dispatchers.context;
                BillingManager2 billingManager2 = (BillingManager2) obj;
                // Launches BillingRefreshBlock through CoroutineLauncher with the billing manager
                // as receiver, and a context built from Dispatchers.context plus the manager's own
                // scope. invoke returns Unit once the launch call returns.
                CoroutineLauncher.launch(billingManager2, coroutineContext3.plus(billingManager2.getScope()), null, new BillingRefreshBlock(billingManager2, null, 0), 2);
                return Unit.INSTANCE;
            case 3:
                CallLogActivity callLogActivity = (CallLogActivity) obj;
                // Inflating with a null parent and attachToRoot false makes the returned view the
                // layout's own top element, which is later cast to ConstraintLayout for the
                // binding.
                inflate = callLogActivity.getLayoutInflater().inflate(R.layout.activity_call_log, null, false);
                // Holds the ID of the lookup about to run. Each nested step overwrites it before
                // its own lookup, so a null result leaves the failing ID here. For example, if
                // callLogList is absent, the chain stops with callLogMissingId equal to
                // R.id.callLogList.
                int callLogMissingId = R.id.adDividerACallLog;
                // The divider only has to exist; it is not passed to the binding.
                if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.adDividerACallLog)) != null) {
                    callLogMissingId = R.id.adRootContainerACallLog;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.adRootContainerACallLog);
                    if (constraintLayout != null) {
                        callLogMissingId = R.id.bannerAdACallLog;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bannerAdACallLog);
                        if (frameLayout != null) {
                            callLogMissingId = R.id.btnCallLogPermissionGrant;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCallLogPermissionGrant);
                            if (button != null) {
                                callLogMissingId = R.id.callLogList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.callLogList);
                                if (recyclerView != null) {
                                    callLogMissingId = R.id.callLogTitleBar;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.callLogTitleBar);
                                    if (linearLayout != null) {
                                        callLogMissingId = R.id.groupNoCallLogHintMainWidget;
                                        Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.groupNoCallLogHintMainWidget);
                                        if (group != null) {
                                            callLogMissingId = R.id.ivBackCL;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBackCL);
                                            if (imageView != null) {
                                                callLogMissingId = R.id.ivNoCallLogHint;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivNoCallLogHint);
                                                if (imageView2 != null) {
                                                    callLogMissingId = R.id.nativeAdACallLog;
                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.nativeAdACallLog);
                                                    if (findChildViewById != null) {
                                                        // The included native ad holder is wrapped in its
                                                        // own binding before the remaining checks run. If a
                                                        // later lookup fails, this binding is discarded
                                                        // along with the rest.
                                                        IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdBinding = IncludeBottomNativeNoMediaAdHolderLayoutBinding.bind(findChildViewById);
                                                        callLogMissingId = R.id.tvNoCallLogHintMainDesc;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoCallLogHintMainDesc);
                                                        if (textView != null) {
                                                            callLogMissingId = R.id.tvNoCallLogHintMoreDesc;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoCallLogHintMoreDesc);
                                                            if (textView2 != null) {
                                                                callLogMissingId = R.id.tvNoCallLogHintTitle;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoCallLogHintTitle);
                                                                if (textView3 != null) {
                                                                    callLogMissingId = R.id.view_number_searching;
                                                                    NumberSearchAnimationView numberSearchAnimationView = (NumberSearchAnimationView) ViewBindings.findChildViewById(inflate, R.id.view_number_searching);
                                                                    if (numberSearchAnimationView != null) {
                                                                        // Reached only when every lookup above succeeded.
                                                                        // The divider is the one checked view left out of
                                                                        // the constructor arguments.
                                                                        return new ActivityCallLogBinding((ConstraintLayout) inflate, constraintLayout, frameLayout, button, recyclerView, linearLayout, group, imageView, imageView2, nativeAdBinding, textView, textView2, textView3, numberSearchAnimationView);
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
                // Every failed lookup in the call log chain ends here. getResourceName turns the
                // stored int ID into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(callLogMissingId)));
            case 4:
                // target must be a ComponentActivity; its back-press dispatcher is returned.
                return ((ComponentActivity) obj).getOnBackPressedDispatcher();
            // The cast and getClass call throw ClassCastException for a wrong type or
            // NullPointerException for null; otherwise the branch just returns Unit.
            case 5:
                ((DeletedByFriendAdapter) obj).getClass();
                return Unit.INSTANCE;
            case 6:
                FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
                // Same inflate-then-check pattern as the call log branch, applied to the feedback
                // layout.
                inflate = feedbackActivity.getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
                int feedbackMissingId = R.id.btnBackAf;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnBackAf);
                if (imageView3 != null) {
                    feedbackMissingId = R.id.btnSelectProblemTypeAf;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSelectProblemTypeAf);
                    if (textView4 != null) {
                        feedbackMissingId = R.id.btnSubmitAf;
                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSubmitAf);
                        if (button2 != null) {
                            feedbackMissingId = R.id.endGuidelineAf;
                            // Both guidelines, the illustration, mainContentAf, the title bar and
                            // the three description texts are presence checks only. None of them
                            // is handed to ActivityFeedbackBinding.
                            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.endGuidelineAf)) != null) {
                                feedbackMissingId = R.id.etProblemDescAf;
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.etProblemDescAf);
                                if (editText != null) {
                                    feedbackMissingId = R.id.ivIllustrationAf;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivIllustrationAf)) != null) {
                                        // This root cast runs before the remaining checks. If the
                                        // layout's top view is not a ConstraintLayout, it throws
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                        feedbackMissingId = R.id.mainContentAf;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mainContentAf)) != null) {
                                            feedbackMissingId = R.id.rvProblemOptionAf;
                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvProblemOptionAf);
                                            if (recyclerView2 != null) {
                                                feedbackMissingId = R.id.startGuidelineAf;
                                                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.startGuidelineAf)) != null) {
                                                    feedbackMissingId = R.id.titleBarAf;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.titleBarAf)) != null) {
                                                        feedbackMissingId = R.id.tvPageDescAf;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPageDescAf)) != null) {
                                                            feedbackMissingId = R.id.tvProblemDescAf;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvProblemDescAf)) != null) {
                                                                feedbackMissingId = R.id.tvProblemTitleAf;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvProblemTitleAf)) != null) {
                                                                    // The binding gets the root plus the five views kept
                                                                    // here: back button, problem type selector, submit
                                                                    // button, description input and option list.
                                                                    return new ActivityFeedbackBinding(constraintLayout2, imageView3, textView4, button2, editText, recyclerView2);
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
                // The message names the last ID stored in feedbackMissingId. For example, a
                // missing tvPageDescAf reports R.id.tvPageDescAf.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(feedbackMissingId)));
            case 7:
                NumberAllCallLogActivity numberAllCallLogActivity = (NumberAllCallLogActivity) obj;
                inflate = numberAllCallLogActivity.getLayoutInflater().inflate(R.layout.activity_number_all_call_log, null, false);
                // The shortest chain: only the list, back icon and title bar are required, and all
                // three go into the binding.
                int numberCallLogMissingId = R.id.callLogListNacl;
                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.callLogListNacl);
                if (recyclerView3 != null) {
                    numberCallLogMissingId = R.id.ivBackNacl;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBackNacl);
                    if (imageView4 != null) {
                        numberCallLogMissingId = R.id.titleBarNacl;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.titleBarNacl);
                        if (linearLayout2 != null) {
                            // Root cast to ConstraintLayout as in the other branches; all three
                            // looked-up children are kept.
                            return new ActivityNumberAllCallLogBinding((ConstraintLayout) inflate, recyclerView3, imageView4, linearLayout2);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(numberCallLogMissingId)));
            case 8:
                PermissionActivity permissionActivity = (PermissionActivity) obj;
                // Inflates the permission page, whose chain also reaches into an included ad
                // holder with its own required children.
                inflate = permissionActivity.getLayoutInflater().inflate(R.layout.activity_permission, null, false);
                // Outer tracker for the page root. A second tracker, adHolderMissingId, covers the
                // lookups inside the included ad holder.
                int permissionMissingId = R.id.adBarrierPermission;
                if (((Barrier) ViewBindings.findChildViewById(inflate, R.id.adBarrierPermission)) != null) {
                    permissionMissingId = R.id.bannerAdContainerPermission;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bannerAdContainerPermission);
                    if (frameLayout2 != null) {
                        permissionMissingId = R.id.btnGrantPermission;
                        Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnGrantPermission);
                        if (button3 != null) {
                            permissionMissingId = R.id.group_ad_ap;
                            Group group2 = (Group) ViewBindings.findChildViewById(inflate, R.id.group_ad_ap);
                            if (group2 != null) {
                                permissionMissingId = R.id.ivCallLogPermission;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCallLogPermission)) != null) {
                                    permissionMissingId = R.id.ivContactsPermission;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivContactsPermission)) != null) {
                                        permissionMissingId = R.id.nativeAdPermission;
                                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.nativeAdPermission);
                                        if (findChildViewById2 != null) {
                                            // Lookups in this block search findChildViewById2, the
                                            // included ad holder, not the page root. An ID such as
                                            // btn_ad is therefore found only within that include.
                                            int adHolderMissingId = R.id.btn_ad;
                                            Button button4 = (Button) ViewBindings.findChildViewById(findChildViewById2, R.id.btn_ad);
                                            if (button4 != null) {
                                                adHolderMissingId = R.id.btnBarrierIBNNMAHL;
                                                if (((Barrier) ViewBindings.findChildViewById(findChildViewById2, R.id.btnBarrierIBNNMAHL)) != null) {
                                                    adHolderMissingId = R.id.cardView_ad;
                                                    if (((CardView) ViewBindings.findChildViewById(findChildViewById2, R.id.cardView_ad)) != null) {
                                                        adHolderMissingId = R.id.iv_icon_ad;
                                                        if (((ImageView) ViewBindings.findChildViewById(findChildViewById2, R.id.iv_icon_ad)) != null) {
                                                            adHolderMissingId = R.id.iv_image_ad;
                                                            if (((ImageView) ViewBindings.findChildViewById(findChildViewById2, R.id.iv_image_ad)) != null) {
                                                                adHolderMissingId = R.id.tv_describe_ad;
                                                                if (((TextView) ViewBindings.findChildViewById(findChildViewById2, R.id.tv_describe_ad)) != null) {
                                                                    adHolderMissingId = R.id.tv_title_ad;
                                                                    if (((TextView) ViewBindings.findChildViewById(findChildViewById2, R.id.tv_title_ad)) != null) {
                                                                        // The include's root is cast to ConstraintLayout and
                                                                        // passed twice to the include binding: once as its
                                                                        // root and once as a later view argument.
                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) findChildViewById2;
                                                                        IncludeBottomNativeNoMediaAdHolderLayoutNewBinding includeBottomNativeNoMediaAdHolderLayoutNewBinding = new IncludeBottomNativeNoMediaAdHolderLayoutNewBinding(constraintLayout3, button4, constraintLayout3);
                                                                        // Checking on the page root resumes only after the
                                                                        // whole include has passed. Until this line,
                                                                        // permissionMissingId still holds
                                                                        // nativeAdPermission.
                                                                        permissionMissingId = R.id.tvCallLogPermission;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvCallLogPermission)) != null) {
                                                                            permissionMissingId = R.id.tvCallLogRequireReasonPermission;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvCallLogRequireReasonPermission)) != null) {
                                                                                permissionMissingId = R.id.tvPageDescPermission;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPageDescPermission)) != null) {
                                                                                    permissionMissingId = R.id.tvPageTitlePermission;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPageTitlePermission)) != null) {
                                                                                        permissionMissingId = R.id.tvReadContactsPermission;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvReadContactsPermission)) != null) {
                                                                                            permissionMissingId = R.id.tvReadContactsRequireReasonPermission;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvReadContactsRequireReasonPermission)) != null) {
                                                                                                // Only the root, banner container, grant button, ad
                                                                                                // group and the include binding are kept; the icons,
                                                                                                // barrier and text views were presence checks.
                                                                                                return new ActivityPermissionBinding((ConstraintLayout) inflate, frameLayout2, button3, group2, includeBottomNativeNoMediaAdHolderLayoutNewBinding);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Failure in a page check made after the include
                                                                        // passed. The tracker names the text view whose
                                                                        // lookup returned null.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(permissionMissingId)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Failure inside the include. The name is resolved
                                            // through the include view's resources and the inner
                                            // tracker, so a missing iv_image_ad reports
                                            // R.id.iv_image_ad.
                                            throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById2.getResources().getResourceName(adHolderMissingId)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Failure in a page lookup made before the include was inspected, a missing
                // nativeAdPermission included.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(permissionMissingId)));
            case 9:
                ((DialogRenameBinding) obj).etName.setText("");
                return Unit.INSTANCE;
            case 10:
                ((FriendActionDialog) obj).dismiss();
                return Unit.INSTANCE;
            case 11:
                // Identity case: the target is returned unchanged and without a cast, so any
                // object, null included, works.
                return obj;
            case 12:
                SubsFreeTrialRetentionDialog subsFreeTrialRetentionDialog = (SubsFreeTrialRetentionDialog) obj;
                // Same pattern for the free-trial retention dialog, inflated through the dialog's
                // own layout inflater.
                inflate = subsFreeTrialRetentionDialog.getLayoutInflater().inflate(R.layout.dialog_free_trial_retention, null, false);
                // Unlike the other chains, the iv_head lookup below does not update the tracker
                // first. Instead, the else branch sets it only when that lookup fails.
                int trialMissingId = R.id.btn_give_up;
                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_give_up);
                if (textView5 != null) {
                    trialMissingId = R.id.btn_grab;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_grab);
                    if (textView6 != null) {
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_head)) != null) {
                            trialMissingId = R.id.tv_desc;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc)) != null) {
                                trialMissingId = R.id.tv_title;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                                    // Only the two buttons are kept; the head image, description
                                    // and title are presence checks.
                                    return new DialogFreeTrialRetentionBinding((ConstraintLayout) inflate, textView5, textView6);
                                }
                            }
                        } else {
                            // Without this assignment, a missing iv_head would be reported as
                            // btn_grab, the value stored before it.
                            trialMissingId = R.id.iv_head;
                        }
                    }
                }
                // Named after the view whose lookup returned null, as in the other branches.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(trialMissingId)));
            default:
                // Also handles any kind above 12 or below 0. An unexpected kind therefore ends in
                // ClassCastException unless the target happens to be a SubsRetentionActivity.
                SubsRetentionActivity subsRetentionActivity = (SubsRetentionActivity) obj;
                inflate = subsRetentionActivity.getLayoutInflater().inflate(R.layout.activity_subs_retention, null, false);
                int retentionMissingId = R.id.btn_continue;
                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
                if (textView7 != null) {
                    retentionMissingId = R.id.cl_content;
                    // cl_content, iv_head and view_content_bg are held as plain View values, so no
                    // widget type is imposed on them here.
                    View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.cl_content);
                    if (findChildViewById3 != null) {
                        retentionMissingId = R.id.iv_close;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                        if (imageView5 != null) {
                            retentionMissingId = R.id.iv_head;
                            View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.iv_head);
                            if (findChildViewById4 != null) {
                                retentionMissingId = R.id.tv_desc;
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                                if (textView8 != null) {
                                    retentionMissingId = R.id.tv_hour;
                                    // The hour, minute and second text views are all required and
                                    // passed to the binding separately.
                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_hour);
                                    if (textView9 != null) {
                                        retentionMissingId = R.id.tv_minute;
                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_minute);
                                        if (textView10 != null) {
                                            retentionMissingId = R.id.tv_price;
                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_price);
                                            if (textView11 != null) {
                                                retentionMissingId = R.id.tv_renews_role;
                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_renews_role);
                                                if (textView12 != null) {
                                                    retentionMissingId = R.id.tv_second;
                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_second);
                                                    if (textView13 != null) {
                                                        retentionMissingId = R.id.tv_separator_01;
                                                        // The two separators, subtitle and title must exist
                                                        // but are not stored in the binding.
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_separator_01)) != null) {
                                                            retentionMissingId = R.id.tv_separator_02;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_separator_02)) != null) {
                                                                retentionMissingId = R.id.tv_subtitle;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtitle)) != null) {
                                                                    retentionMissingId = R.id.tv_title;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                                                                        retentionMissingId = R.id.view_content_bg;
                                                                        View findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.view_content_bg);
                                                                        if (findChildViewById5 != null) {
                                                                            // The constructor gets the root and eleven child
                                                                            // views in lookup order, skipping the four
                                                                            // presence-only text views.
                                                                            return new ActivitySubsRetentionBinding((ConstraintLayout) inflate, textView7, findChildViewById3, imageView5, findChildViewById4, textView8, textView9, textView10, textView11, textView12, textView13, findChildViewById5);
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
                // Reports the last ID stored in retentionMissingId. For example, a missing
                // tv_price yields R.id.tv_price.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(retentionMissingId)));
        }
    }

    /**
     * Overload for adapters. The stored kind is always 5, so invoke on this instance runs the
     * DeletedByFriendAdapter branch.
     */
    public ViewBindingFactory(DeletedByFriendAdapter adapter, int i) {
        this.kind = 5;
        this.target = adapter;
    }
}
