/*
 * One callback class serves four string-driven updates of the feedback screen, chosen by kind.
 * Kinds 0 and 2 fill in a value only while it is still unset: the "null" string for the live data,
 * or empty text for the description field. Kind 1 marks the selected id in the option list,
 * enables submit and shows that option's text. Any other kind stores the selected problem id and
 * collapses the options. The string "null" means no selection throughout.
 */
package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;

import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;

public final class FeedbackCallback implements ActionFunction {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // map.mobile.number.caller.id.blocker.ActionFunction
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FeedbackActivity feedbackActivity = this.activity;
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
            if (Objects2.areEqual(this.activity.descriptionLiveData.getValue(), "null")) {
                this.activity.descriptionLiveData.setValue(str);
            }
            return unit;
            case 1: {
                Objects2.checkNotNull(str);
                ListAdapter listAdapter = feedbackActivity.optionAdapter;
                if (listAdapter == null) {
                    // Fails with an uninitialized-property error when the adapter has not been
                    // assigned yet.
                    Objects2.throwUninitializedProperty("mOptionAdapter");
                    throw null;
                }
                List<FeedbackOption> list = feedbackActivity.feedbackOptions;
                List<FeedbackOption> options;
                // With no selection, the original list is submitted unchanged. Otherwise each
                // option is copied, with its selected flag true only where its id equals str.
                if (Objects2.areEqual(str, "null")) {
                    options = list;
                } else {
                    // The initial capacity is taken from the list, with 10 passed as the default.
                    ArrayList<FeedbackOption> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
                    options = arrayList;
                    for (FeedbackOption feedbackOption : list) {
                        boolean zAreEqual = Objects2.areEqual(feedbackOption.id, str);
                        String str2 = feedbackOption.id;
                        Objects2.checkParameterNotNull(str2, "");
                        arrayList.add(new FeedbackOption(str2, feedbackOption.descStrRes, zAreEqual));
                    }
                }
                listAdapter.submitList(options);
                // Submit is enabled exactly when an id other than "null" is chosen. The button is
                // written only when its state changes.
                boolean z = !str.equals("null");
                if (feedbackActivity.getBinding().btnSubmit.isEnabled() != z) {
                    feedbackActivity.getBinding().btnSubmit.setEnabled(z);
                }
                // If no option's id matches, the selector label keeps its previous text.
                for (FeedbackOption feedbackOption2 : list) {
                    if (Objects2.areEqual(feedbackOption2.id, str)) {
                        feedbackActivity.getBinding().tvOptionSelector.setText(feedbackOption2.descStrRes);
                        break;
                    }
                }
                return unit;
            }
            case 2:
                if (TextUtils.isEmpty(this.activity.getBinding().etDescription.getText())) {
                    this.activity.getBinding().etDescription.setText(str);
                }
                return unit;
            default:
                FeedbackActivity feedbackActivity3 = this.activity;
                // Unlike kind 0, this overwrites any value already stored.
                Objects2.checkParameterNotNull(str, "selectedProblemId");
                feedbackActivity3.descriptionLiveData.setValue(str);
                this.activity.collapseOptions();
                return unit;
        }
    }
}
