/*
 * Performs one of two actions for the number call-log screen, selected by the mode fixed at
 * construction. Modes 0 and 1 both record the same track-now analytics event and launch a
 * CallLogAccountCheckTask in the activity's lifecycle scope on the Main dispatcher, returning
 * UnitValue.INSTANCE. Any other mode inflates the activity_number_call_log layout and builds an
 * ActivityNumberCallLogBinding by looking up each required child, first inside the nested ad
 * layout and then in the root. The first lookup that returns null stops the build with a
 * NullPointerException naming that view's resource.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityNumberCallLogBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.AdPromoteCallLogBinding;
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.CircleProfileView;

/**
 * Each instance is bound to one activity and one mode. invoke can be called repeatedly, and in the
 * default mode each call inflates a fresh view tree rather than reusing one.
 */
public final class NumberCallLogTask implements Supplier2 {
    public final int mode;
    public final NumberCallLogActivity activity;

    /**
     * The argument order is activity first, then mode, the reverse of the field order.
     */
    public NumberCallLogTask(NumberCallLogActivity numberCallLogActivity, int i) {
        this.mode = i;
        this.activity = numberCallLogActivity;
    }

    /**
     * Returns Object so that one method can yield UnitValue.INSTANCE for the launch modes and a
     * new binding for the default mode; callers cast according to the mode they built the task
     * with.
     */
    @Override
    public final Object invoke() {
        // Both launch modes return this same instance, so they report nothing beyond the launch
        // call having returned.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            // Modes 0 and 1 are handled identically, with the same event key and value and the
            // same coroutine target. The event is logged before the launch, so it is recorded even
            // if the launched task never runs.
            case 0:
                NumberCallLogActivity numberCallLogActivity = this.activity;
                int i = NumberCallLogActivity.launchState;
                AnalyticsHelper.trackKeyValueEvent("call_logs_detail_page_click", "track_now");
                // getClass on a null activity throws NullPointerException here, before any
                // coroutine is started.
                numberCallLogActivity.getClass();
                // The lifecycle scope ties the launched CallLogAccountCheckTask to the activity,
                // so it is cancelled when the activity's lifecycle is destroyed; the method
                // returns right after the launch without waiting for the task.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(numberCallLogActivity), DispatcherHolder.Main, null, (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) new CallLogAccountCheckTask(numberCallLogActivity)::run, 2);
                return unit;
            // Mirrors mode 0 line for line, so a change to one branch needs the same change in the
            // other to keep the two modes alike.
            case 1:
                NumberCallLogActivity numberCallLogActivity2 = this.activity;
                AnalyticsHelper.trackKeyValueEvent("call_logs_detail_page_click", "track_now");
                numberCallLogActivity2.getClass();
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(numberCallLogActivity2), DispatcherHolder.Main, null, (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) new CallLogAccountCheckTask(numberCallLogActivity2)::run, 2);
                return unit;
            // Every mode other than 0 and 1, negatives included, builds the screen's view binding.
            default:
                NumberCallLogActivity numberCallLogActivity3 = this.activity;
                // Inflated with no parent and attachToRoot false, so the tree is not attached
                // anywhere until the caller places the binding's root.
                View viewInflate = numberCallLogActivity3.getLayoutInflater().inflate(R.layout.activity_number_call_log, null, false);
                // i4 always holds the id of the root-level view being looked up, and on a null
                // result its resource name becomes the exception message. It starts at adBinding,
                // so a missing ad container is reported under that id.
                int i4 = R.id.adBinding;
                // The ad container is looked up in the root, and its children are then searched
                // inside the container, not in the root.
                View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.adBinding);
                // A missing view inside the ad layout is reported against the ad layout, any other against the root
                outerViews:
                {
                    // A null ad container skips the whole nested block and falls through to the
                    // root-level throw, with i4 still set to adBinding.
                    if (viewFindChildViewById != null) {
                        // i5 plays the role of i4 for lookups inside the ad container, moving to
                        // each id just before that id is searched.
                        int i5 = R.id.btn_ad;
                        Button button = (Button) ViewBindings.findChildViewById(viewFindChildViewById, R.id.btn_ad);
                        if (button != null) {
                            i5 = R.id.cardView_ad;
                            // The card is only checked for presence; it is neither stored nor
                            // passed to AdPromoteCallLogBinding. cv_mediaView_ad and iv_icon_ad
                            // below are handled the same way.
                            if (((CardView) ViewBindings.findChildViewById(viewFindChildViewById, R.id.cardView_ad)) != null) {
                                i5 = R.id.cl_ad;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewFindChildViewById, R.id.cl_ad);
                                if (constraintLayout != null) {
                                    i5 = R.id.cv_mediaView_ad;
                                    if (((CardView) ViewBindings.findChildViewById(viewFindChildViewById, R.id.cv_mediaView_ad)) != null) {
                                        i5 = R.id.iv_icon_ad;
                                        if (((ImageView) ViewBindings.findChildViewById(viewFindChildViewById, R.id.iv_icon_ad)) != null) {
                                            i5 = R.id.iv_image_ad;
                                            // Example trace: if iv_image_ad is absent, i5 already
                                            // equals R.id.iv_image_ad, every enclosing if ends,
                                            // and the ad-level throw reports that id.
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewFindChildViewById, R.id.iv_image_ad);
                                            if (imageView2 != null) {
                                                i5 = R.id.mediaView_ad;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewFindChildViewById, R.id.mediaView_ad);
                                                if (relativeLayout != null) {
                                                    i5 = R.id.mediaView_img;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewFindChildViewById, R.id.mediaView_img);
                                                    if (imageView3 != null) {
                                                        i5 = R.id.tv_describe_ad;
                                                        // Both ad text views are stored. Since they share
                                                        // the TextView type, swapping their order in the
                                                        // constructor call would still compile but bind the
                                                        // wrong views.
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewFindChildViewById, R.id.tv_describe_ad);
                                                        if (textView != null) {
                                                            i5 = R.id.tv_title_ad;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewFindChildViewById, R.id.tv_title_ad);
                                                            if (textView2 != null) {
                                                                // Built once all ten ad children are found. The
                                                                // container itself is cast to ConstraintLayout, so a
                                                                // container of another view type fails with
                                                                // ClassCastException instead of the missing-view
                                                                // error. The constructor takes the container, then
                                                                // btn_ad, cl_ad, iv_image_ad, mediaView_ad,
                                                                // mediaView_img, tv_describe_ad and tv_title_ad, in
                                                                // that order.
                                                                AdPromoteCallLogBinding adPromoteCallLogBinding = new AdPromoteCallLogBinding((ConstraintLayout) viewFindChildViewById, button, constraintLayout, imageView2, relativeLayout, imageView3, textView, textView2);
                                                                // From here on, failures concern root children, so
                                                                // i4 moves on again and any null leads to break
                                                                // outerViews and the root-level throw.
                                                                i4 = R.id.bannerAdNcl;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.bannerAdNcl);
                                                                if (frameLayout != null) {
                                                                    i4 = R.id.btnBackNcl;
                                                                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.btnBackNcl);
                                                                    if (imageButton != null) {
                                                                        i4 = R.id.btnCopyNcl;
                                                                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.btnCopyNcl);
                                                                        if (imageButton2 != null) {
                                                                            i4 = R.id.btnSeeAll;
                                                                            // btnSeeAll is cast to MaterialButton, so the layout
                                                                            // has to declare that class or the cast throws.
                                                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btnSeeAll);
                                                                            if (materialButton != null) {
                                                                                i4 = R.id.btn_track;
                                                                                Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_track);
                                                                                if (button2 != null) {
                                                                                    i4 = R.id.cl_answer;
                                                                                    // cl_answer has to exist, but it is not kept in the
                                                                                    // binding.
                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_answer)) != null) {
                                                                                        i4 = R.id.groupCallLogNcl;
                                                                                        Group group = (Group) ViewBindings.findChildViewById(viewInflate, R.id.groupCallLogNcl);
                                                                                        if (group != null) {
                                                                                            i4 = R.id.ivCallNcl;
                                                                                            // The call, edit-or-add-contact and SMS images are
                                                                                            // all ImageViews, so the same ordering care applies
                                                                                            // to imageView4, imageView5 and imageView6.
                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivCallNcl);
                                                                                            if (imageView4 != null) {
                                                                                                i4 = R.id.ivEditOrAddContactNcl;
                                                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivEditOrAddContactNcl);
                                                                                                if (imageView5 != null) {
                                                                                                    i4 = R.id.ivHeadNcl;
                                                                                                    // The head image is looked up as a CircleProfileView
                                                                                                    // only to confirm it exists; iv_signal below is
                                                                                                    // likewise checked and discarded.
                                                                                                    if (((CircleProfileView) ViewBindings.findChildViewById(viewInflate, R.id.ivHeadNcl)) != null) {
                                                                                                        i4 = R.id.iv_signal;
                                                                                                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_signal)) != null) {
                                                                                                            i4 = R.id.ivSmsNcl;
                                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivSmsNcl);
                                                                                                            if (imageView6 != null) {
                                                                                                                i4 = R.id.nativeAdNcl;
                                                                                                                // nativeAdNcl is a ConstraintLayout separate from
                                                                                                                // the adBinding container, and both end up in the
                                                                                                                // binding.
                                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.nativeAdNcl);
                                                                                                                if (constraintLayout2 != null) {
                                                                                                                    i4 = R.id.numberCallLogBgNcl;
                                                                                                                    // numberCallLogBgNcl and view_location_bg are kept
                                                                                                                    // as plain View, so any view type satisfies them.
                                                                                                                    View viewFindChildViewById2 = ViewBindings.findChildViewById(viewInflate, R.id.numberCallLogBgNcl);
                                                                                                                    if (viewFindChildViewById2 != null) {
                                                                                                                        i4 = R.id.numberCallLogListNcl;
                                                                                                                        // The call-log list is stored as found; no adapter
                                                                                                                        // or layout manager is set here.
                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.numberCallLogListNcl);
                                                                                                                        if (recyclerView != null) {
                                                                                                                            i4 = R.id.numberCallLogTitleAreaNcl;
                                                                                                                            // The title area and the use-case area below are
                                                                                                                            // both presence-only checks.
                                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.numberCallLogTitleAreaNcl)) != null) {
                                                                                                                                i4 = R.id.numberUseCaseArea;
                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.numberUseCaseArea)) != null) {
                                                                                                                                    i4 = R.id.titleBarNcl;
                                                                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.titleBarNcl);
                                                                                                                                    if (constraintLayout3 != null) {
                                                                                                                                        i4 = R.id.tvAddOrEditNcl;
                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAddOrEditNcl);
                                                                                                                                        if (textView3 != null) {
                                                                                                                                            i4 = R.id.tvCallHistory;
                                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCallHistory);
                                                                                                                                            if (textView4 != null) {
                                                                                                                                                i4 = R.id.tvCallNcl;
                                                                                                                                                // tvCallNcl, tvSmsNcl and tv_track are required but
                                                                                                                                                // not stored; their TextView casts still run, so
                                                                                                                                                // each has to be a TextView.
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCallNcl)) != null) {
                                                                                                                                                    i4 = R.id.tvContactNameNcl;
                                                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvContactNameNcl);
                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                        i4 = R.id.tv_location;
                                                                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_location);
                                                                                                                                                        if (textView6 != null) {
                                                                                                                                                            i4 = R.id.tvNumberNcl;
                                                                                                                                                            // Stored views are passed to the binding in this
                                                                                                                                                            // lookup order, which has to match the constructor's
                                                                                                                                                            // parameter order.
                                                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvNumberNcl);
                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                i4 = R.id.tvSmsNcl;
                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSmsNcl)) != null) {
                                                                                                                                                                    i4 = R.id.tv_track;
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_track)) != null) {
                                                                                                                                                                        i4 = R.id.view_location_bg;
                                                                                                                                                                        // view_location_bg is the last lookup, so reaching
                                                                                                                                                                        // it means every earlier required view was found.
                                                                                                                                                                        View viewFindChildViewById3 = ViewBindings.findChildViewById(viewInflate, R.id.view_location_bg);
                                                                                                                                                                        if (viewFindChildViewById3 != null) {
                                                                                                                                                                            // The only successful exit of the default branch.
                                                                                                                                                                            // The root is cast to ConstraintLayout, and the
                                                                                                                                                                            // constructor receives the ad binding and the
                                                                                                                                                                            // nineteen kept root children in lookup order, from
                                                                                                                                                                            // bannerAdNcl through view_location_bg.
                                                                                                                                                                            return new ActivityNumberCallLogBinding((ConstraintLayout) viewInflate, adPromoteCallLogBinding, frameLayout, imageButton, imageButton2, materialButton, button2, group, imageView4, imageView5, imageView6, constraintLayout2, viewFindChildViewById2, recyclerView, constraintLayout3, textView3, textView4, textView5, textView6, textView7, viewFindChildViewById3);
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
                                                                // Reached only when the ad binding was built but
                                                                // some root child was null. The labeled break skips
                                                                // the ad-level throw so that the root-level throw
                                                                // reports i4; for example, with btnCopyNcl absent,
                                                                // i4 is R.id.btnCopyNcl when control arrives here.
                                                                break outerViews;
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
                        // Reached when a child inside the ad container is null. The name is
                        // resolved through the container's resources with i5, so the message names
                        // the inner view, for example a missing tv_title_ad.
                        String resourceName = viewFindChildViewById.getResources().getResourceName(i5);
                        // NullPointerException carries the name from getResourceName, which
                        // Android formats as package:type/entry.
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                // Reached from the labeled break or when the ad container itself is null; in both
                // cases i4 names the root-level view that failed.
                String resourceName = viewInflate.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
