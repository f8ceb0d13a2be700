/*
 * Shows the result of adding a friend: the friend's name appears twice, once in a given main
 * color, inside a border of that color, with a description that differs for a new friend and for
 * someone who is already a friend. onCreate and both show methods share one view binding, built
 * lazily on first use. onCreate makes its root the content view and wires the confirm button,
 * close button and key handling. show widens the window to about 78% of the screen. Callers use
 * showSuccess or showAlreadyFriend, and each of these calls show before it fills in the views.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogAddFriendBinding;

public final class AddFriendDialog extends Dialog {
   public final Context context;
   public final Callback2 listener;
   public final LazyValue2 binding;

   public AddFriendDialog(Context context, Callback2 listener) {

      super(context);
      Objects2.checkParameterNotNull(context, "mContext");
      this.context = context;
      this.listener = listener;
      // The binding is built on the first getValue and reused afterwards, so onCreate and the show
      // methods all work on the same view tree.
      this.binding = LazyKt.lazy(new DialogActionHandler(this, 2));
   }

   public final void showSuccess(String friendName, String mainColor) {
      Objects2.checkParameterNotNull(mainColor, "mainColor");
      // An empty name becomes a single space, so both name views get non-empty text.
      if (friendName.length() == 0) {
         friendName = " ";
      }

      // Fall back to the default color when the given one cannot be parsed
      try {
         // The result is thrown away; this call only tests the color, so the second parse below,
         // which sets the text color, cannot throw.
         Color.parseColor(mainColor);
      } catch (Exception e) {
         mainColor = "#5789FF";
      }

      // Dialog.show runs onCreate on the first show, which sets the binding's root as content, so
      // show must come before the views are filled.
      this.show();
      DialogAddFriendBinding value = (DialogAddFriendBinding) this.binding.getValue();
      value.tvName.setText(friendName);
      AppUtils4.setBorderColorByName(value.borderView, mainColor);
      TextView coloredName = value.tvColoredName;
      coloredName.setText(friendName);
      coloredName.setTextColor(Color.parseColor(mainColor));
      value.tvDesc.setText(R.string.add_friend_success_desc);
      value.tvConfirm.setText(R.string.check);
   }

   public final void showAlreadyFriend(String friendName, String mainColor) {
      Objects2.checkParameterNotNull(mainColor, "mainColor");
      if (friendName.length() == 0) {
         friendName = " ";
      }

      // Fall back to the default color when the given one cannot be parsed
      try {
         Color.parseColor(mainColor);
      } catch (Exception e) {
         mainColor = "#5789FF";
      }

      this.show();
      DialogAddFriendBinding value = (DialogAddFriendBinding) this.binding.getValue();
      value.tvName.setText(friendName);
      AppUtils4.setBorderColorByName(value.borderView, mainColor);
      TextView coloredName = value.tvColoredName;
      coloredName.setText(friendName);
      coloredName.setTextColor(Color.parseColor(mainColor));
      // The only difference from showSuccess is this description text; the name, border, color and
      // confirm label are set the same way.
      value.tvDesc.setText(R.string.already_friend_hint);
      value.tvConfirm.setText(R.string.check);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LazyValue2 binding = this.binding;
      this.setContentView(((DialogAddFriendBinding) binding.getValue()).rootView);
      DialogAddFriendBinding value = (DialogAddFriendBinding) binding.getValue();
      // One DialogActionHandler class serves both buttons, picked by its int: 0 for confirm, 1 for
      // close.
      ViewUtils.setClickListener(value.tvConfirm, new DialogActionHandler(this, 0));
      ViewUtils.setClickListener(value.closeView, new DialogActionHandler(this, 1));
      this.setOnKeyListener(new DialogKeyListener(this, 0));
   }

   @Override
   public final void show() {
      super.show();
      Window window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         // Worked example: a 1080 px wide screen gives 1080 * 0.7777 = 839.9, which the int cast
         // truncates to 839 px.
         attributes.width = (int)((double)DensityUtils.getScreenWidth() * 0.7777);
         // Clears the default dialog background so only what the layout itself draws is visible.
         window.setBackgroundDrawableResource(android.R.color.transparent);
         window.setAttributes(attributes);
      }

   }
}
