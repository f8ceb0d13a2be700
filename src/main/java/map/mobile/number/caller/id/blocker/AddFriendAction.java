/*
 * Turns one AddFriendActivity action code, fixed at construction, into work done when invoke is
 * called. Action 0 logs an analytics click and builds a Play Store link whose URL-encoded referrer
 * carries the invite code, the saved account name and the avatar colour. It then opens a share
 * chooser with that text and shows a toast with the code. Action 1 finishes the activity and
 * action 2 returns a new MessageDialog. Any other code inflates the add-friend layout into an
 * ActivityAddFriendBinding, throwing if a required view is absent.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityAddFriendBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.IncludeBottomNativeNoMediaAdHolderLayoutBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;

public final class AddFriendAction implements Supplier2 {
    /**
     * Chooses the branch in invoke: 0 shares, 1 finishes, 2 makes a dialog, and any other value
     * builds the view binding.
     */
    public final int action;
    /**
     * Every branch uses this activity's view model, contexts or resources, so it must be non-null.
     */
    public final AddFriendActivity activity;

    public AddFriendAction(AddFriendActivity addFriendActivity, int i) {
        this.action = i;
        this.activity = addFriendActivity;
    }

    /**
     * The result type depends on the action: Unit.INSTANCE for 0 and 1, a MessageDialog for 2, an
     * ActivityAddFriendBinding otherwise, so callers cast by the action they chose.
     */
    @Override
    public final Object invoke() {
        Object obj;
        switch (this.action) {
            case 0:
                AddFriendActivity addFriendActivity = this.activity;
                int i = AddFriendActivity.RESULT_NONE;
                // The click is recorded before any share work, so it is logged even when the share
                // chooser fails to open.
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_add_friends_page_click", "send_code");
                addFriendActivity.runOnUiThread(new com.facebook.f(addFriendActivity, 3));
                // The invite code is read twice, once for utm_medium and once for shareCode. A
                // null code becomes an empty string in both places.
                String str = (String) addFriendActivity.getViewModel().inviteCode.getValue();
                if (str == null) {
                    str = "";
                }
                BaseActivity baseActivity2 = addFriendActivity.mContext;
                Objects2.checkExpressionNotNull(baseActivity2, "mContext");
                // The saved account value becomes shareName, with an empty string when the
                // preference is unset.
                String stringPref = FlowUtils.getStringPref(baseActivity2, "account", "");
                String str2 = (String) addFriendActivity.getViewModel().inviteCode.getValue();
                if (str2 == null) {
                    str2 = "";
                }
                BaseActivity baseActivity3 = addFriendActivity.mContext;
                Objects2.checkExpressionNotNull(baseActivity3, "mContext");
                // The leading '#' is stripped from the saved colour, so "#3A7BFF" becomes
                // "3A7BFF". A null preference leaves obj null, and string concatenation then
                // writes the word "null".
                String stringPref2 = FlowUtils.getStringPref(baseActivity3, "SAVE_AVATAR_BG_COLOR", "");
                if (stringPref2 != null) {
                    obj = stringPref2.replace("#", "");
                } else {
                    obj = null;
                }
                String encode;
                // The whole query is URL-encoded so it travels as one referrer value:
                // "utm_source=shareCode&" becomes "utm_source%3DshareCode%26". UTF-8 is always
                // supported, so the catch only exists to satisfy the checked exception.
                try {
                    encode = URLEncoder.encode(PriceFormatter.newBuilder("utm_source=shareCode&utm_medium=", str, "&shareName=", stringPref, "&shareCode=") + str2 + "&avatarColor=" + obj, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw rethrowUnchecked(e);
                }
                // The share template receives two arguments: the store link built from this
                // package name plus the encoded referrer, and the raw invite code, which formats
                // as "null" when unset.
                String format = String.format(addFriendActivity.getString(R.string.share_invitation_code_template), Arrays.copyOf(new Object[]{TextHelper.concat("https://play.google.com/store/apps/details?id=", addFriendActivity.getPackageName(), "&referrer=", encode), addFriendActivity.getViewModel().inviteCode.getValue()}, 2));
                Context context = addFriendActivity.mActivity;
                Objects2.checkExpressionNotNull(context, "mActivity");
                // Failures to start the chooser are printed and swallowed, so the toast below
                // still appears.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", addFriendActivity.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", format);
                    context.startActivity(Intent.createChooser(intent, "Share To"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast is shown after every share attempt, whether or not the chooser opened.
                String charSequence = addFriendActivity.getString(R.string.copied_template) + addFriendActivity.getViewModel().inviteCode.getValue();
                Objects2.checkParameterNotNull(charSequence, "charSequence");
                Toast.makeText(addFriendActivity, charSequence, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 1:
                AddFriendActivity addFriendActivity2 = this.activity;
                addFriendActivity2.finish();
                return Unit.INSTANCE;
            case 2:
                AddFriendActivity addFriendActivity3 = this.activity;
                BaseActivity baseActivity4 = addFriendActivity3.mActivity;
                Objects2.checkExpressionNotNull(baseActivity4, "mActivity");
                // The dialog is only constructed here; showing it is left to the caller.
                return new MessageDialog(baseActivity4);
            default:
                AddFriendActivity addFriendActivity4 = this.activity;
                // Inflating with a null parent and no attach returns the layout root itself, which
                // must be a ConstraintLayout for the cast in the constructor call below.
                View inflate = addFriendActivity4.getLayoutInflater().inflate(R.layout.activity_add_friend, (ViewGroup) null, false);
                // missingId is set before each lookup, so a failed lookup leaves it naming that
                // view. For example, if et_code is absent, the exception reports et_code's
                // resource name.
                int missingId = R.id.adDividerACallLog;
                // Some views, such as this divider and the enter/send title, subtitle and
                // expired-hint texts, are only checked for presence and are not passed to the
                // binding.
                if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.adDividerACallLog)) != null) {
                    missingId = R.id.adRootContainerACallLog;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.adRootContainerACallLog);
                    if (constraintLayout != null) {
                        missingId = R.id.bannerAdACallLog;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bannerAdACallLog);
                        if (frameLayout != null) {
                            missingId = R.id.btn_copy_and_send;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_copy_and_send);
                            if (button != null) {
                                missingId = R.id.btn_submit;
                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_submit);
                                if (button2 != null) {
                                    missingId = R.id.et_code;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_code);
                                    if (editText != null) {
                                        missingId = R.id.group_enter;
                                        Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group_enter);
                                        if (group != null) {
                                            missingId = R.id.group_send_code;
                                            Group group2 = (Group) ViewBindings.findChildViewById(inflate, R.id.group_send_code);
                                            if (group2 != null) {
                                                missingId = R.id.iv_back;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                                                if (imageView != null) {
                                                    missingId = R.id.iv_paste;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_paste);
                                                    if (imageView2 != null) {
                                                        missingId = R.id.nativeAdACallLog;
                                                        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.nativeAdACallLog);
                                                        if (findChildViewById != null) {
                                                            // The native-ad container gets its own nested
                                                            // binding, which is created only after its view is
                                                            // found.
                                                            IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdBinding = IncludeBottomNativeNoMediaAdHolderLayoutBinding.bind(findChildViewById);
                                                            missingId = R.id.tv_code;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_code);
                                                            if (textView != null) {
                                                                missingId = R.id.tv_code_hint;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_code_hint);
                                                                if (textView2 != null) {
                                                                    missingId = R.id.tv_enter_code;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_enter_code);
                                                                    if (textView3 != null) {
                                                                        missingId = R.id.tv_enter_subtitle;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_enter_subtitle)) != null) {
                                                                            missingId = R.id.tv_enter_title;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_enter_title)) != null) {
                                                                                missingId = R.id.tv_expired_hint;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_expired_hint)) != null) {
                                                                                    missingId = R.id.tv_send_code;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_send_code);
                                                                                    if (textView4 != null) {
                                                                                        missingId = R.id.tv_send_subtitle;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_send_subtitle)) != null) {
                                                                                            missingId = R.id.tv_send_title;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_send_title)) != null) {
                                                                                                missingId = R.id.view_enter_bg;
                                                                                                View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.view_enter_bg);
                                                                                                if (findChildViewById2 != null) {
                                                                                                    missingId = R.id.view_indicator;
                                                                                                    View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.view_indicator);
                                                                                                    if (findChildViewById3 != null) {
                                                                                                        missingId = R.id.view_send_bg;
                                                                                                        View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.view_send_bg);
                                                                                                        if (findChildViewById4 != null) {
                                                                                                            // The arguments must follow the binding
                                                                                                            // constructor's order; the root is the inflated view
                                                                                                            // itself.
                                                                                                            return new ActivityAddFriendBinding((ConstraintLayout) inflate, constraintLayout, frameLayout, button, button2, editText, group, group2, imageView, imageView2, nativeAdBinding, textView, textView2, textView3, textView4, findChildViewById2, findChildViewById3, findChildViewById4);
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
                // This is reached only when some lookup returned null, and getResourceName turns
                // the id into a readable name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged. The RuntimeException return type lets callers write "throw
        // rethrowUnchecked(e)".
        throw (T) thrown;
    }
}
