/*
 * Runs one action of the subscription trial screen, chosen by caseID, against the
 * SubsTrialActivity it holds. Cases 0 to 3 handle back, restore, showing the terms and
 * subscribing, and return Unit.INSTANCE. Case 4 inflates the screen's layout, checks that every
 * required child view is present and builds its ActivitySubsTrialBinding. Any other caseID creates
 * a TermsDialog for the activity. Each instance does the same thing on every invoke call, because
 * caseID and the activity are fixed at construction.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySubsTrialBinding;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;

public final class SubsTrialBinderTask implements Supplier2 {
	/**
	 * Chooses which branch of invoke runs; values outside 0 to 4 fall to the default branch.
	 */
	public final int caseID;
	/**
	 * Activity that every branch reads from or acts on.
	 */
	public final SubsTrialActivity vbRef;

	public SubsTrialBinderTask(SubsTrialActivity subsTrialActivity, int caseId) {
		this.caseID = caseId;
		this.vbRef = subsTrialActivity;
	}

	@Override
	public final Object invoke() {
		// Stays null so a missing subsItem compares as no type in case 2.
		SubsTypeEnum subsTypeEnum = null;
		// Always false; it is the flag's value when the item is neither a week trial nor
		// discounted.
		boolean fallback = false;
		SubsTrialActivity subsTrialActivity = this.vbRef;
		switch (this.caseID) {
			case 0:
				// Passes the back action to the activity's own handling.
				subsTrialActivity.onBackPressed();
				return Unit.INSTANCE;
			case 1:
				// Logs the restore click before the request starts, so the event is recorded even
				// if the request fails.
				AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "restore");
				// getClass throws NullPointerException here if the activity is null, before a
				// callback is built around it.
				subsTrialActivity.getClass();
				AppConfig.getInstance();
				// Wraps the activity with the value 29 as the callback that the request started
				// below will use.
				CallbackAdapter callback = new CallbackAdapter(subsTrialActivity, 29);
				BillingManager2.lock.getClass();
				// Hands the callback to the shared state's request; this branch returns at once
				// without waiting for a result.
				SharedState.shared.startRequest(callback);
				return Unit.INSTANCE;
			case 2:
				SubsItem subsItem = subsTrialActivity.subsItem;
				// A WEEK_TRIAL item picks the week-trial terms text; any other type, or no item at
				// all (compared as null), picks the normal text.
				int termsResId = (subsItem != null ? subsItem.getSubsType() : subsTypeEnum) == SubsTypeEnum.WEEK_TRIAL ? R.string.terms_and_conditions_content_week_trial : R.string.terms_and_conditions_content_normal;
				// The TermsDialog is taken from this lazy value on each of the two following
				// calls.
				LazyValue2 lazyValue2 = subsTrialActivity.lazyFlag$delegate;
				((TermsDialog) lazyValue2.getValue()).setOnShowListener(new TrialDialogShowListener(subsTrialActivity, termsResId));
				((TermsDialog) lazyValue2.getValue()).show();
				// The listener is set before show, so it receives this show event with the chosen
				// text id.
				return Unit.INSTANCE;
			case 3:
				SubsItem subsItem2 = subsTrialActivity.subsItem;
				// With no selected item, nothing is subscribed and the branch still returns
				// Unit.INSTANCE.
				if (subsItem2 != null) {
					boolean trialOrDiscount;
					// The flag is true for a week trial or when price and originPrice are not
					// equal; for example, a price of 4.99 against an originPrice of 9.99 sets it.
					if (subsItem2.getSubsType() == SubsTypeEnum.WEEK_TRIAL || !Objects2.areEqual(subsItem2.getPrice(), subsItem2.getOriginPrice())) {
						trialOrDiscount = true;
					} else {
						trialOrDiscount = fallback;
					}
					// Passes the activity, item, flag and the screen's fromSource to the view
					// model's subscribe.
					subsTrialActivity.getViewModel().subscribe(subsTrialActivity, subsItem2, trialOrDiscount, subsTrialActivity.fromSource);
				}
				return Unit.INSTANCE;
			case 4:
				// Inflated with no parent and without attaching, so the new view tree stands alone
				// until the binding's root is used.
				View inflate = subsTrialActivity.getLayoutInflater().inflate(R.layout.activity_subs_trial, null, false);
				// The id of the view being checked, reported if it is missing
				int viewId = R.id.btn_continue;
				// Each lookup below searches the inflated tree for one id, in a fixed order.
				// viewId is updated before each search, so when a search fails it still holds the
				// id that was missing.
				TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
				if (textView != null) {
					viewId = R.id.cl;
					// Views that are only tested for null, such as this one, are required by the
					// layout but not kept in the binding.
					if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
						viewId = R.id.cl_continue;
						// Kept, like the other views stored in locals, to be passed to the
						// binding's constructor.
						ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId);
						if (constraintLayout != null) {
							viewId = R.id.cl_feature;
							ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId);
							if (constraintLayout2 != null) {
								viewId = R.id.cl_header;
								ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId);
								if (constraintLayout3 != null) {
									viewId = R.id.iv_close;
									// Each cast requires the found view to be of that class; a
									// view of another class throws ClassCastException here rather
									// than reaching the missing-view message.
									ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
									if (imageView != null) {
										// The five owned and five right images are checked one
										// after another; the first one absent ends the chain.
										viewId = R.id.iv_owned_01;
										if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
											viewId = R.id.iv_owned_02;
											if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
												viewId = R.id.iv_owned_03;
												if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
													viewId = R.id.iv_owned_04;
													if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
														viewId = R.id.iv_owned_05;
														if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
															viewId = R.id.iv_right_01;
															if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																viewId = R.id.iv_right_02;
																if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																	viewId = R.id.iv_right_03;
																	if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																		viewId = R.id.iv_right_04;
																		if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																			viewId = R.id.iv_right_05;
																			if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																				// The secured image and the five unowned images
																				// follow, and each must also be present.
																				viewId = R.id.iv_secured;
																				if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																					viewId = R.id.iv_unowned_01;
																					if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																						viewId = R.id.iv_unowned_02;
																						if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																							viewId = R.id.iv_unowned_03;
																							if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																								viewId = R.id.iv_unowned_04;
																								if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																									viewId = R.id.iv_unowned_05;
																									if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																										// Checked as an ImageView like the others; only its
																										// presence matters here.
																										viewId = R.id.lav;
																										if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																											// The bottom layout and the scroll view come next;
																											// only the scroll view is kept.
																											viewId = R.id.ll_btm;
																											if (((LinearLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																												viewId = R.id.nsv_content;
																												NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, viewId);
																												if (nestedScrollView != null) {
																													viewId = R.id.row_feature_01;
																													// The five feature rows and their header row must
																													// all exist, but none is kept.
																													if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																														viewId = R.id.row_feature_02;
																														if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																															viewId = R.id.row_feature_03;
																															if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																viewId = R.id.row_feature_04;
																																if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																	viewId = R.id.row_feature_05;
																																	if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																		viewId = R.id.row_feature_header;
																																		if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																			// The basic and premium spacer columns, six of each
																																			// including the headers, are required only as Space
																																			// views.
																																			viewId = R.id.space_basic_01;
																																			if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																				viewId = R.id.space_basic_02;
																																				if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																					viewId = R.id.space_basic_03;
																																					if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																						viewId = R.id.space_basic_04;
																																						if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																							viewId = R.id.space_basic_05;
																																							if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																								viewId = R.id.space_basic_header;
																																								if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																									viewId = R.id.space_premium_01;
																																									if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																										viewId = R.id.space_premium_02;
																																										if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																											viewId = R.id.space_premium_03;
																																											if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																												viewId = R.id.space_premium_04;
																																												if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																													viewId = R.id.space_premium_05;
																																													if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																														viewId = R.id.space_premium_header;
																																														if (((Space) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																															viewId = R.id.tv_basic_header;
																																															// Header and feature texts are checked next; of the
																																															// text views, only the price, renewal, restore and
																																															// terms texts below are kept, with the continue
																																															// button found first.
																																															if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																viewId = R.id.tv_feature_01;
																																																if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																	viewId = R.id.tv_feature_02;
																																																	if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																		viewId = R.id.tv_feature_03;
																																																		if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																			viewId = R.id.tv_feature_04;
																																																			if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																				viewId = R.id.tv_feature_05;
																																																				if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																					viewId = R.id.tv_feature_name_header;
																																																					if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																						viewId = R.id.tv_premium_header;
																																																						if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																							// Kept for the binding; the lookups that follow
																																																							// still run in order.
																																																							viewId = R.id.tv_price_role;
																																																							TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
																																																							if (textView2 != null) {
																																																								viewId = R.id.tv_renewal_role;
																																																								TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
																																																								if (textView3 != null) {
																																																									// Kept so that restore can be wired through the
																																																									// binding.
																																																									viewId = R.id.tv_restore;
																																																									TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
																																																									if (textView4 != null) {
																																																										viewId = R.id.tv_subtitle;
																																																										if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																											// Kept for the binding along with the other stored
																																																											// texts.
																																																											viewId = R.id.tv_terms;
																																																											TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
																																																											if (textView5 != null) {
																																																												viewId = R.id.tv_title;
																																																												if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
																																																													// The two plain views last in the chain are kept
																																																													// without a cast to a narrower class.
																																																													viewId = R.id.view_btm_separator;
																																																													View findChildViewById = ViewBindings.findChildViewById(inflate, viewId);
																																																													if (findChildViewById != null) {
																																																														viewId = R.id.view_scroll_mask;
																																																														View findChildViewById2 = ViewBindings.findChildViewById(inflate, viewId);
																																																														if (findChildViewById2 != null) {
																																																															// Reached only when every lookup succeeds. The root
																																																															// is cast to ConstraintLayout, and the 13 kept views
																																																															// go to the constructor in this order.
																																																															return new ActivitySubsTrialBinding((ConstraintLayout) inflate, textView, constraintLayout, constraintLayout2, constraintLayout3, imageView, nestedScrollView, textView2, textView3, textView4, textView5, findChildViewById, findChildViewById2);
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
					}
				}
				// viewId is the first id whose lookup returned null, for example R.id.iv_close if
				// the close image is missing. getResourceName gives its full package:type/entry
				// name.
				String resourceName = inflate.getResources().getResourceName(viewId);
				// A missing view ends this branch with an exception instead of a binding that
				// holds nulls.
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			default:
				// Reached for any caseID other than 0 to 4; each call builds a new dialog.
				return new TermsDialog(subsTrialActivity);
		}
	}
}
