/*
 * Bundles the subscribe screen's callbacks into one Supplier2, where the kind chosen at
 * construction picks which branch invoke runs against the held activity. Kinds 0 to 3 act on the
 * screen (close, restore purchases, show terms, start a subscription) and return
 * UnitValue.INSTANCE. Kinds 4 and 5 and the default branch instead build and return an object: the
 * screen's view binding, a TermsDialog or a SubscribeItemAdapter. Callers must cast the Object
 * result to the type their kind produces. The selected plan is read from the adapter's items at
 * selectedPosition and may be null, which the branches check.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySubscribeBinding;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.adapter.SubscribeItemAdapter;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;

public final class SubscribeActivityAction implements Supplier2 {
    /**
     * Fixed per instance: values 0 to 5 have their own branches, and any other value builds the
     * item adapter.
     */
    public final int kind;
    /**
     * The screen every branch reads from or acts on, held for this object's lifetime.
     */
    public final SubscribeActivity activity;

    public SubscribeActivityAction(SubscribeActivity subscribeActivity, int i) {
        this.kind = i;
        this.activity = subscribeActivity;
    }

    @Override
    public final Object invoke() {
        // Returned by each action branch so that invoke always gives its caller the same shared
        // result.
        UnitValue unit = UnitValue.INSTANCE;
        SubscribeActivity subscribeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int requestCode = SubscribeActivity.REQUEST_CODE;
                // Closing goes through the activity's back handling, so any back-press logic it
                // overrides runs as well.
                subscribeActivity.onBackPressed();
                return unit;
            }
            case 1: {
                // The restore click is logged only when the screen was opened with the normal
                // type; other entry types restore without this event.
                if (Objects2.areEqual(subscribeActivity.type, "EXTRA_TYPE_NORMAL")) {
                    AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "restore");
                }
                // Called for its side effect only; the returned instance is discarded.
                AppConfig.getInstance();
                IconHolder actionHolder = new IconHolder(subscribeActivity, 28);
                // Calling getClass() throws NullPointerException when lock is null, which stops
                // the restore before the request starts; the returned class is not used.
                BillingManager2.lock.getClass();
                // Hands the holder, created with the activity and code 28, to the shared request
                // starter.
                SharedState.shared.startRequest(actionHolder);
                return unit;
            }
            case 2: {
                int requestCode = SubscribeActivity.REQUEST_CODE;
                SubscribeItemAdapter adapter = subscribeActivity.getAdapter();
                // The result may be null when nothing is selected; the check in the next statement
                // handles that case.
                SubsItem subsItem = (SubsItem) ListUtils.getOrNull(adapter.getItems(), adapter.selectedPosition);
                // Discount terms are shown only when discountActive is exactly Boolean.TRUE and
                // the selected plan is WEEKLY. A null or false flag, a null selection or any other
                // plan uses the normal text.
                int contentRes = Objects2.areEqual(subscribeActivity.getViewModel().discountActive.getValue(), Boolean.TRUE)
                        && (subsItem != null ? subsItem.getSubsType() : null) == SubsTypeEnum.WEEKLY
                        ? R.string.terms_and_conditions_content_discount
                        : R.string.terms_and_conditions_content_normal;
                // The lazy dialog is read twice, once to attach the listener and once to show it.
                // The listener is set before show so the chosen content resource and plan are in
                // place when the dialog appears.
                LazyValue lazyView = subscribeActivity.termsDialog;
                ((TermsDialog) lazyView.getValue()).setOnShowListener(new DialogShowListener(subscribeActivity, contentRes, subsItem));
                ((TermsDialog) lazyView.getValue()).show();
                return unit;
            }
            case 3:
                // Pro users, and non-pro users with no selection, fall through with no logging and
                // no subscribe call.
                if (!subscribeActivity.isPro) {
                    SubscribeItemAdapter adapter2 = subscribeActivity.getAdapter();
                    SubsItem subsItem2 = (SubsItem) ListUtils.getOrNull(adapter2.getItems(), adapter2.selectedPosition);
                    if (subsItem2 != null) {
                        String id = subsItem2.getId();
                        int configFlag = AdConfig2.configFlag;
                        // Plan ids map to analytics labels, and the weekly plan logs a discount
                        // variant while the discount is active. An id not listed here logs nothing
                        // but still subscribes.
                        if (Objects2.areEqual(id, "vip_b_2")) {
                            if (Objects2.areEqual(subscribeActivity.getViewModel().discountActive.getValue(), Boolean.TRUE)) {
                                AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "week_discount");
                            } else {
                                AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "week");
                            }
                        } else if (Objects2.areEqual(id, "vip_a")) {
                            AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "3days_free_trial");
                        } else if (Objects2.areEqual(id, "vip_c")) {
                            AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "month");
                        }
                        // The source passed on is fixed for the street-view entry type and is the
                        // activity's fromSource otherwise. The discount flag is read again here
                        // rather than reused from above.
                        subscribeActivity.getViewModel().subscribe(subscribeActivity, subsItem2,
                                Objects2.areEqual(subscribeActivity.getViewModel().discountActive.getValue(), Boolean.TRUE),
                                Objects2.areEqual(subscribeActivity.type, "EXTRA_TYPE_STREET_VIEW") ? "EXTRA_FROM_STREET_VIEW" : subscribeActivity.fromSource);
                        if (Objects2.areEqual(subscribeActivity.type, "EXTRA_TYPE_STREET_VIEW")) {
                            // The street-view click is logged after the subscribe call returns, in
                            // addition to any plan event logged above.
                            AnalyticsHelper.trackKeyValueEvent("street_view_subscription_page_click", "continue");
                        }
                    }
                }
                return unit;
            case 4: {
                int requestCode = SubscribeActivity.REQUEST_CODE;
                // Inflates the layout without a parent and without attaching it, then resolves
                // each required child by id.
                View inflate = subscribeActivity.getLayoutInflater().inflate(R.layout.activity_subscribe, null, false);
                int missingId = R.id.barrir_head;
                // missingId always holds the id being checked, so when a lookup returns null the
                // chain stops and the exception below names that exact view. For example, if
                // cl_continue is absent, the message carries its resource name.
                if (((Barrier) ViewBindings.findChildViewById(inflate, R.id.barrir_head)) != null) {
                    missingId = R.id.cl_content;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_content);
                    if (constraintLayout != null) {
                        missingId = R.id.cl_continue;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_continue);
                        if (constraintLayout2 != null) {
                            missingId = R.id.cl_group_features;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_group_features);
                            if (constraintLayout3 != null) {
                                missingId = R.id.group_normal_head;
                                Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group_normal_head);
                                if (group != null) {
                                    missingId = R.id.group_street_view;
                                    Group group2 = (Group) ViewBindings.findChildViewById(inflate, R.id.group_street_view);
                                    if (group2 != null) {
                                        missingId = R.id.iv_close;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                                        if (imageView != null) {
                                            missingId = R.id.iv_head;
                                            // Some views, such as this one, only need to exist and
                                            // are not kept in the binding.
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_head)) != null) {
                                                missingId = R.id.iv_location_search;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_location_search)) != null) {
                                                    missingId = R.id.iv_no_limit;
                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_no_limit)) != null) {
                                                        missingId = R.id.iv_realtime;
                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_realtime)) != null) {
                                                            missingId = R.id.iv_remove_ad;
                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_remove_ad)) != null) {
                                                                missingId = R.id.iv_street_view_head_foreground;
                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_street_view_head_foreground)) != null) {
                                                                    missingId = R.id.lav_arrow;
                                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lav_arrow);
                                                                    if (lottieAnimationView != null) {
                                                                        missingId = R.id.ll_btm;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_btm);
                                                                        if (linearLayout != null) {
                                                                            missingId = R.id.nsv_content;
                                                                            if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nsv_content)) != null) {
                                                                                missingId = R.id.rv_list;
                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_list);
                                                                                if (recyclerView != null) {
                                                                                    missingId = R.id.tv_continue;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_continue);
                                                                                    if (textView != null) {
                                                                                        missingId = R.id.tv_location_search;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_location_search);
                                                                                        if (textView2 != null) {
                                                                                            missingId = R.id.tv_no_limit;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_no_limit);
                                                                                            if (textView3 != null) {
                                                                                                missingId = R.id.tv_realtime;
                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_realtime);
                                                                                                if (textView4 != null) {
                                                                                                    missingId = R.id.tv_remove_ad;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_remove_ad);
                                                                                                    if (textView5 != null) {
                                                                                                        missingId = R.id.tv_restore;
                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_restore);
                                                                                                        if (textView6 != null) {
                                                                                                            missingId = R.id.tv_subs_hint;
                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subs_hint);
                                                                                                            if (textView7 != null) {
                                                                                                                missingId = R.id.tv_subs_street_view_desc;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subs_street_view_desc)) != null) {
                                                                                                                    missingId = R.id.tv_subs_street_view_title;
                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subs_street_view_title);
                                                                                                                    if (textView8 != null) {
                                                                                                                        missingId = R.id.tv_subscribed_desc;
                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subscribed_desc);
                                                                                                                        if (textView9 != null) {
                                                                                                                            missingId = R.id.tv_terms;
                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_terms);
                                                                                                                            if (textView10 != null) {
                                                                                                                                missingId = R.id.tv_title;
                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    missingId = R.id.view_btm_separator;
                                                                                                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.view_btm_separator);
                                                                                                                                    if (findChildViewById != null) {
                                                                                                                                        missingId = R.id.view_street_view_head;
                                                                                                                                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.view_street_view_head);
                                                                                                                                        if (findChildViewById2 != null) {
                                                                                                                                            // Reached only when all 31 lookups succeed. The root
                                                                                                                                            // is cast to ConstraintLayout, and the 22 kept views
                                                                                                                                            // are passed in the constructor's parameter order.
                                                                                                                                            return new ActivitySubscribeBinding((ConstraintLayout) inflate, constraintLayout, constraintLayout2, constraintLayout3, group, group2, imageView, lottieAnimationView, linearLayout, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, findChildViewById, findChildViewById2);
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
                // Turns the numeric id into its resource name so the error identifies the missing
                // view.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                int requestCode = SubscribeActivity.REQUEST_CODE;
                // Each call builds a new TermsDialog bound to the activity.
                return new TermsDialog(subscribeActivity);
            }
            default: {
                int requestCode = SubscribeActivity.REQUEST_CODE;
                // Any kind not matched above lands here: it builds the plan adapter and sets its
                // listener to a ControllerCenter created with the activity and code 28.
                SubscribeItemAdapter subscribeItemAdapter = new SubscribeItemAdapter(subscribeActivity);
                subscribeItemAdapter.listener = new ControllerCenter(subscribeActivity, 28);
                return subscribeItemAdapter;
            }
        }
    }
}
