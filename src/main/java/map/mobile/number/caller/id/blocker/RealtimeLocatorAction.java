/*
 * Turns an integer action id into one step of the realtime locator screen: the id fixed at
 * construction picks a branch of invoke, which works on the activity passed in with it. Most
 * branches act only for their side effects, such as logging a click event, starting a permission
 * step, opening system settings, sharing the address or launching the add-friend screen, and
 * return the shared unit value. A few branches build and return an object instead: an unstarted
 * rotation animator, a slide animation, a geocoder holder or the screen's view binding. Several
 * click branches store a RealtimeLocatorRunnable in one of the activity's callback fields before
 * asking for a permission, so the request's outcome can run that follow-up. The remaining ids only
 * mark the activity's view model ready.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.location.Geocoder;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import java.util.Arrays;
import java.util.Locale;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityRealtimeLocatorBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.IncludeBottomNativeNoMediaAdHolderLayoutBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

/**
 * Runs one of the realtime locator screen's actions, chosen by its id.
 */
public final class RealtimeLocatorAction implements Supplier2 {
    /**
     * Ids 0 through 23 each have a case; any other value takes the default branch, which only
     * marks the view model ready.
     */
    public final int actionId;
    /**
     * The screen that every branch reads or changes; its binding, view model, inner activity
     * reference, launcher and callback fields are all reached through it.
     */
    public final RealtimeLocatorActivity activity;

    /**
     * Stores both values unchanged; nothing runs until invoke is called, and each call of invoke
     * runs the chosen branch again.
     */
    public RealtimeLocatorAction(RealtimeLocatorActivity realtimeLocatorActivity, int n) {
        this.actionId = n;
        this.activity = realtimeLocatorActivity;
    }

    /**
     * Returns Object because branches differ: most return UnitValue.INSTANCE, while ids 10, 15,
     * 16, 17 and 18 return a binding, a geocoder holder, an animation or an animator, so a caller
     * must know which id it built before casting the result. Case 0 has no body of its own and
     * falls out of the switch into the code after it.
     */
    @Override
    public final Object invoke() {
        // The single instance handed back by every branch that has no object to return.
        UnitValue unit = UnitValue.INSTANCE;
        RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        switch (this.actionId) {
            // Ids outside 0 to 23 land here and do the same as ids 22, 20, 14 and 12: mark the
            // view model ready and nothing else.
            default: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Runs the fine location permission step through PermissionRequest.handlePermission on
            // the inner activity, then marks the view model ready once that call returns; id 19
            // does exactly the same.
            case 23: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                PermissionRequest.handlePermission(realtimeLocatorActivity.activity, "android.permission.ACCESS_FINE_LOCATION");
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Does exactly what the default branch does.
            case 22: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Same pattern as id 23 but for the notification permission; id 11 does the identical
            // thing.
            case 21: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                PermissionRequest.handlePermission(realtimeLocatorActivity.activity, "android.permission.POST_NOTIFICATIONS");
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Only marks the view model ready, like the default branch.
            case 20: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Identical to id 23: fine location permission step, then the view model is marked
            // ready.
            case 19: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                PermissionRequest.handlePermission(realtimeLocatorActivity.activity, "android.permission.ACCESS_FINE_LOCATION");
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            case 18: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                // The refresh icon turns a full 0 to 360 degrees every 500 ms. An INFINITE repeat
                // count spins it until it is cancelled. The animator is returned unstarted, and
                // the caller must start it.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(realtimeLocatorActivity.getBinding().ivRefresh, "rotation", 0.0f, 360.0f);
                objectAnimator.setDuration(500);
                objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                // The listener is built with the activity and selector 0; its behaviour when the
                // spin starts, ends or is cancelled is defined by ActivityAnimatorListener.
                objectAnimator.addListener(new ActivityAnimatorListener(realtimeLocatorActivity, 0));
                return objectAnimator;
            }
            // Loads a new slide-up Animation from resources for the activity and returns it
            // without applying it to any view, so the caller decides where it runs.
            case 17: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                return AnimationUtils.loadAnimation(realtimeLocatorActivity, R.anim.slide_up);
            }
            // Slide-down counterpart of id 17, returned the same way, unapplied.
            case 16: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                return AnimationUtils.loadAnimation(realtimeLocatorActivity, R.anim.slide_down);
            }
            // Builds a new holder on each call, so two invokes give two separate Geocoder
            // instances.
            case 15: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                GeocoderHolder geocoderHolder = new GeocoderHolder();
                // Locale.getDefault() is read at this moment, so this geocoder keeps the device
                // locale in force when the holder was made, not any later change.
                geocoderHolder.geocoder = new Geocoder(realtimeLocatorActivity, Locale.getDefault());
                return geocoderHolder;
            }
            // Only marks the view model ready.
            case 14: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Opens the system location source settings screen; the view model is marked ready
            // after the attempt whether or not the screen could start.
            case 13: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                realtimeLocatorActivity.getClass();
                try {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    // The settings screen's result comes back to the inner activity's
                    // onActivityResult tagged with request code 117, so changing this number means
                    // changing whatever matches on it there.
                    realtimeLocatorActivity.activity.startActivityForResult(intent, 117);
                } catch (Exception e) {
                    // A failure to start, such as no activity handling the action, is only
                    // printed; the branch carries on to markReady.
                    e.printStackTrace();
                }
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Only marks the view model ready.
            case 12: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Same as id 21: notification permission step, then the view model is marked ready.
            case 11: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                PermissionRequest.handlePermission(realtimeLocatorActivity.activity, "android.permission.POST_NOTIFICATIONS");
                LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
                return unit;
            }
            // Unlike the other cases this returns a new ActivityRealtimeLocatorBinding on each
            // call, built from a freshly inflated copy of the screen's layout with no parent
            // attached.
            case 10: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                // Binds the inflated layout; a missing required view ends in an exception naming it.
                View view = realtimeLocatorActivity.getLayoutInflater().inflate(R.layout.activity_realtime_locator, null, false);
                // n2 is set to each id just before its lookup, so when a lookup returns null the
                // chain drops out with n2 still naming the view that was not found. Example: if
                // adRootContainerACallLog is absent, n2 holds R.id.adRootContainerACallLog when
                // control reaches the throw.
                int n2 = R.id.adDividerACallLog;
                MaterialDivider materialDivider = (MaterialDivider)ViewBindings.findChildViewById(view, R.id.adDividerACallLog);
                // Every check below nests inside the previous one, so the binding is built only
                // when all lookups succeed, in this fixed order.
                if (materialDivider != null) {
                    n2 = R.id.adRootContainerACallLog;
                    ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.adRootContainerACallLog);
                    if (constraintLayout != null) {
                        n2 = R.id.bannerAdACallLog;
                        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.bannerAdACallLog);
                        if (frameLayout != null) {
                            n2 = R.id.barrier_detail_bottom;
                            Barrier barrier = (Barrier)ViewBindings.findChildViewById(view, R.id.barrier_detail_bottom);
                            if (barrier != null) {
                                n2 = R.id.barrierHistoryBottom;
                                Barrier barrier2 = (Barrier)ViewBindings.findChildViewById(view, R.id.barrierHistoryBottom);
                                if (barrier2 != null) {
                                    n2 = R.id.bg_notification;
                                    View view2 = ViewBindings.findChildViewById(view, R.id.bg_notification);
                                    if (view2 != null) {
                                        n2 = R.id.btn_add;
                                        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.btn_add);
                                        if (linearLayout != null) {
                                            n2 = R.id.btn_detail_action;
                                            Button button = (Button)ViewBindings.findChildViewById(view, R.id.btn_detail_action);
                                            if (button != null) {
                                                n2 = R.id.callLogTitleBar;
                                                LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.callLogTitleBar);
                                                if (linearLayout2 != null) {
                                                    n2 = R.id.cl_detail;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_detail);
                                                    if (constraintLayout2 != null) {
                                                        n2 = R.id.cl_friend;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_friend);
                                                        if (constraintLayout3 != null) {
                                                            n2 = R.id.cl_notification;
                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_notification);
                                                            if (constraintLayout4 != null) {
                                                                n2 = R.id.iv_add;
                                                                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_add);
                                                                if (imageView != null) {
                                                                    n2 = R.id.iv_back;
                                                                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_back);
                                                                    if (imageView2 != null) {
                                                                        n2 = R.id.iv_delete;
                                                                        ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_delete);
                                                                        if (imageView3 != null) {
                                                                            n2 = R.id.iv_edit;
                                                                            ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_edit);
                                                                            if (imageView4 != null) {
                                                                                n2 = R.id.iv_my_location;
                                                                                AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_my_location);
                                                                                if (appCompatImageView != null) {
                                                                                    n2 = R.id.iv_notification;
                                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_notification);
                                                                                    if (appCompatImageView2 != null) {
                                                                                        n2 = R.id.iv_power;
                                                                                        ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_power);
                                                                                        if (imageView5 != null) {
                                                                                            n2 = R.id.iv_refresh;
                                                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_refresh);
                                                                                            if (appCompatImageView3 != null) {
                                                                                                n2 = R.id.iv_street_view;
                                                                                                ImageView imageView6 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_street_view);
                                                                                                if (imageView6 != null) {
                                                                                                    n2 = R.id.iv_style_mode;
                                                                                                    ImageView imageView7 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_style_mode);
                                                                                                    if (imageView7 != null) {
                                                                                                        n2 = R.id.iv_style_mode2;
                                                                                                        ImageView imageView8 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_style_mode2);
                                                                                                        if (imageView8 != null) {
                                                                                                            n2 = R.id.nativeAdACallLog;
                                                                                                            View view3 = ViewBindings.findChildViewById(view, R.id.nativeAdACallLog);
                                                                                                            if (view3 != null) {
                                                                                                                // The included ad layout is wrapped in its own
                                                                                                                // nested binding with view3 as root, and the outer
                                                                                                                // binding holds that nested binding rather than
                                                                                                                // view3 itself.
                                                                                                                IncludeBottomNativeNoMediaAdHolderLayoutBinding includeBottomNativeNoMediaAdHolderLayoutBinding = IncludeBottomNativeNoMediaAdHolderLayoutBinding.bind(view3);
                                                                                                                n2 = R.id.rv_friends;
                                                                                                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_friends);
                                                                                                                if (recyclerView != null) {
                                                                                                                    n2 = R.id.tv_address;
                                                                                                                    TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_address);
                                                                                                                    if (textView != null) {
                                                                                                                        n2 = R.id.tv_notification;
                                                                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_notification);
                                                                                                                        if (appCompatTextView != null) {
                                                                                                                            n2 = R.id.tv_operation;
                                                                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_operation);
                                                                                                                            if (appCompatTextView2 != null) {
                                                                                                                                n2 = R.id.tv_power;
                                                                                                                                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_power);
                                                                                                                                if (textView2 != null) {
                                                                                                                                    n2 = R.id.tv_time;
                                                                                                                                    TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_time);
                                                                                                                                    if (textView3 != null) {
                                                                                                                                        n2 = R.id.tv_title;
                                                                                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                                                        if (appCompatTextView3 != null) {
                                                                                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                                                                                            // the layout's top-level element must be one;
                                                                                                                                            // arguments must stay in the constructor's parameter
                                                                                                                                            // order, since many share a type and a swap would
                                                                                                                                            // still compile.
                                                                                                                                            return new ActivityRealtimeLocatorBinding((ConstraintLayout)view, constraintLayout, frameLayout, view2, linearLayout, button, constraintLayout2, constraintLayout3, constraintLayout4, imageView, imageView2, imageView3, imageView4, appCompatImageView, appCompatImageView2, imageView5, appCompatImageView3, imageView6, imageView7, imageView8, includeBottomNativeNoMediaAdHolderLayoutBinding, recyclerView, textView, appCompatTextView, appCompatTextView2, textView2, textView3, appCompatTextView3);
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
                // Reached only when a lookup returned null; getResourceName turns the id left in
                // n2 into its full resource name for the message.
                String string = view.getResources().getResourceName(n2);
                // Throwing instead of returning null means a caller never receives a half-built
                // binding.
                throw new NullPointerException("Missing required view with ID: ".concat(string));
            }
            // Logs the share click, then offers the address shown on screen to any app that
            // accepts plain text, with the app name as subject.
            case 9: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "me_share_address");
                // Reads tvAddress as displayed at click time, so whatever the view shows then,
                // even nothing, is what gets shared.
                String string = realtimeLocatorActivity.getBinding().tvAddress.getText().toString();
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", realtimeLocatorActivity.getString(R.string.app_name));
                    String string2 = realtimeLocatorActivity.getString(R.string.share_location_content);
                    String string3 = String.format(string2, Arrays.copyOf(new Object[]{string}, 1));
                    intent.putExtra("android.intent.extra.TEXT", string3);
                    // Any exception while building or starting the chooser is printed, and the
                    // branch still returns unit.
                    realtimeLocatorActivity.startActivity(Intent.createChooser(intent, "Share to"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            }
            // Grant-GPS click: the event is logged under the details page name if either ivEdit or
            // ivDelete is visible, otherwise under the main page name. Example: ivEdit hidden and
            // ivDelete visible gives realtime_locator_details_page_click.
            case 8: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                ImageView imageView = realtimeLocatorActivity.getBinding().ivEdit;
                if (!ViewUtils.isVisible(imageView)) {
                    ImageView imageView2 = realtimeLocatorActivity.getBinding().ivDelete;
                    if (!ViewUtils.isVisible(imageView2)) {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "grant_gps");
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_gps");
                    }
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_gps");
                }
                // The follow-up is stored on the activity before tryRequest runs, so whatever
                // tryRequest leads to can pick up this runnable; a later tap replaces it.
                realtimeLocatorActivity.onGpsEnabled = new RealtimeLocatorRunnable(realtimeLocatorActivity, 1);
                realtimeLocatorActivity.tryRequest();
                return unit;
            }
            // Grant-location click, with the same page-name choice as id 8, logging
            // grant_location.
            case 7: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                ImageView imageView = realtimeLocatorActivity.getBinding().ivEdit;
                if (!ViewUtils.isVisible(imageView)) {
                    ImageView imageView3 = realtimeLocatorActivity.getBinding().ivDelete;
                    if (!ViewUtils.isVisible(imageView3)) {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "grant_location");
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_location");
                    }
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_location");
                }
                // Set before the permission check so that a grant can run this callback. The false
                // argument is passed on to requestLocationPermission.
                realtimeLocatorActivity.onPermissionsGranted = new RealtimeLocatorRunnable(realtimeLocatorActivity, 6);
                realtimeLocatorActivity.requestLocationPermission(false);
                return unit;
            }
            // Battery optimization click, with the same page-name choice as id 8.
            case 6: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                ImageView imageView = realtimeLocatorActivity.getBinding().ivEdit;
                if (!ViewUtils.isVisible(imageView)) {
                    ImageView imageView4 = realtimeLocatorActivity.getBinding().ivDelete;
                    if (!ViewUtils.isVisible(imageView4)) {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "battery_optimization");
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "battery_optimization");
                    }
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "battery_optimization");
                }
                // Stored before the request is made so the result handling can find it; it
                // replaces any runnable left from an earlier tap.
                realtimeLocatorActivity.onBatteryOptimizationIgnored = new RealtimeLocatorRunnable(realtimeLocatorActivity, 2);
                // A new PermissionRequest is built on each tap with this single permission;
                // request hands the outcome to a CallbackAdapter bound to the activity with
                // selector 24.
                PermissionRequest permissionRequest = new PermissionRequest(realtimeLocatorActivity);
                permissionRequest.addPermission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                permissionRequest.request(new CallbackAdapter(realtimeLocatorActivity, 24));
                return unit;
            }
            // Notification click, with the same page-name choice as id 8.
            case 5: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                ImageView imageView = realtimeLocatorActivity.getBinding().ivEdit;
                if (!ViewUtils.isVisible(imageView)) {
                    ImageView imageView5 = realtimeLocatorActivity.getBinding().ivDelete;
                    if (!ViewUtils.isVisible(imageView5)) {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "notification");
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "notification");
                    }
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "notification");
                }
                // Set before the check so a grant can run it. The true argument is passed to
                // requestNotificationPermission.
                realtimeLocatorActivity.onNotificationGranted = new RealtimeLocatorRunnable(realtimeLocatorActivity, 5);
                realtimeLocatorActivity.requestNotificationPermission(true);
                return unit;
            }
            // Logs two events, the details page click and the street view entrance with its source
            // page, before locateSelectedFriend runs, so both are recorded even if that call
            // throws.
            case 4: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "street_view");
                AnalyticsHelper.trackKeyValueEvent("street_view_map_page_entrance", "realtime_locator_details_page");
                realtimeLocatorActivity.locateSelectedFriend();
                return unit;
            }
            // Refresh click. A follow-up runnable is stored only while fine location is not yet
            // granted; if it is granted, onPermissionsGranted keeps whatever it held before.
            case 3: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "icon_refresh");
                if (!PermissionRequest.hasPermission(realtimeLocatorActivity.activity, "android.permission.ACCESS_FINE_LOCATION")) {
                    realtimeLocatorActivity.onPermissionsGranted = new RealtimeLocatorRunnable(realtimeLocatorActivity, 4);
                }
                LocatorPermissionCallback locatorPermissionCallback = new LocatorPermissionCallback(realtimeLocatorActivity);
                // Fine and coarse location are both requested on every refresh, with true passed
                // on and a LocatorPermissionCallback wrapping the activity to receive the outcome.
                realtimeLocatorActivity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, true, locatorPermissionCallback);
                return unit;
            }
            // Delegates to the activity's onBackPressed, the same handler the system back key
            // triggers.
            case 2: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                realtimeLocatorActivity.onBackPressed();
                return unit;
            }
            // Add-friends click logged as the case without friends; id 0 runs the same launch
            // under a different event name.
            case 1: {
                int n = RealtimeLocatorActivity.CLASS_CONSTANT;
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "add_friends_without_friends");
                realtimeLocatorActivity.getClass();
                Intent intent = new Intent(realtimeLocatorActivity.activity, AddFriendActivity.class);
                // Launched through settingsLauncher, so the add-friend screen's result comes back
                // to whatever callback that launcher was registered with.
                realtimeLocatorActivity.settingsLauncher.launch(intent);
                return unit;
            }
            // Id 0 has no body, so control leaves the switch and runs the code below it.
            case 0:
        }
        int n = RealtimeLocatorActivity.CLASS_CONSTANT;
        // Only id 0 reaches here, since every other case returns or throws; it logs
        // add_friends_with_friends and then opens AddFriendActivity exactly as id 1 does.
        AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "add_friends_with_friends");
        realtimeLocatorActivity.getClass();
        Intent intent = new Intent(realtimeLocatorActivity.activity, AddFriendActivity.class);
        realtimeLocatorActivity.settingsLauncher.launch(intent);
        return unit;
    }
}
