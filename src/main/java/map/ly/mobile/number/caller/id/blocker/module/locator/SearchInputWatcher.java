/*
 * Keeps the search controls in step with the number field as text changes. Non-empty text enables
 * the search button with its gradient background, shows the remove icon and hides the title, and
 * empty text reverts these. It also logs an enter_number event only while launchGuard is false,
 * and moves searchState from 1 to 2.
 */
package map.ly.mobile.number.caller.id.blocker.module.locator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.R;

public final class SearchInputWatcher implements TextWatcher {
   public final LocatorActivity activity;

   public SearchInputWatcher(LocatorActivity mActivity) {
      this.activity = mActivity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      boolean hasText;
      // Any single character, a space included, counts as text.
      if(sequence.length() > 0) {
         hasText = true;
      } else {
         hasText = false;
      }

      LocatorActivity mActivity = this.activity;
      // Setting launchGuard right after reading it limits the event to once, until something sets
      // the flag back to false.
      if(!mActivity.launchGuard.get()) {
         mActivity.launchGuard.set(true);
         AnalyticsHelper.trackKeyValueEvent("search_number_page_click", "enter_number");
      }

      mActivity.mBtnSearch.setEnabled(hasText);
      mActivity.mBtnSearch.setBackgroundResource(hasText ? R.drawable.shape_gradient_6599fc_4e6df5_r4 : R.drawable.shape_btn_grey_r4);
      if(hasText) {
         mActivity.mIvRemove.setVisibility(View.VISIBLE);
         // The title goes INVISIBLE and keeps its layout space, while the remove icon switches
         // between VISIBLE and GONE.
         mActivity.mTvTitle.setVisibility(View.INVISIBLE);
         // searchState only moves from 1 to 2. Other values are left alone, and clearing the text
         // does not move it back.
         if(mActivity.searchState == 1) {
            mActivity.searchState = 2;
         }
      } else {
         mActivity.mIvRemove.setVisibility(View.GONE);
         mActivity.mTvTitle.setVisibility(View.VISIBLE);
      }

   }
}
