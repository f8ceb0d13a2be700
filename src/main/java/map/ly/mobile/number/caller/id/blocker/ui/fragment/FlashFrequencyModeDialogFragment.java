/*
 * An AlertDialog with a single-choice list keeps the highlighted index in selected and sets
 * confirmed only from OK. onDismiss, which runs however the dialog closes, writes the preference
 * and updates CallFlashAlertActivity only when both hold.
 */
package map.ly.mobile.number.caller.id.blocker.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import map.ly.mobile.number.caller.id.blocker.module.callflash.CallFlashAlertActivity;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.R;

/**
 * Picks the call flash mode, rhythm or continuous. The choice is stored as "flash_frequency_mode"
 * ("rhythm" or "continous", the values CallFlashAlertActivity and CallTimer read) once confirmed.
 */
public class FlashFrequencyModeDialogFragment extends DialogFragment {
    /**
     * Cancel, back and outside taps also reach onDismiss, and this flag is what tells them apart
     * from OK.
     */
    public boolean confirmed;
    /**
     * Index into labels: 0 is rhythm, 1 is continuous.
     */
    public int selected;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String stored = AppUtils3.getStringPref(requireContext(), "flash_frequency_mode", "rhythm");
        // Any stored value other than "continous", including an unknown one, opens with rhythm
        // highlighted.
        selected = "continous".equals(stored) ? 1 : 0;
        String[] labels = {getString(R.string.rhythm_), getString(R.string.continuous_)};
        // A tap on a list item only records the index; nothing is stored until OK closes the
        // dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.flash_frequency_mode_)
                .setSingleChoiceItems(labels, selected, (dialog, which) -> selected = which)
                .setNegativeButton(R.string.cancel_, null)
                .setPositiveButton(R.string.ok_, (dialog, which) -> confirmed = true)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A confirmed choice is dropped as well when the host is not a CallFlashAlertActivity.
        if (!confirmed || !(getActivity() instanceof CallFlashAlertActivity)) {
            return;
        }
        AppUtils3.putStringPref(requireContext(), "flash_frequency_mode", selected == 1 ? "continous" : "rhythm");
        CallFlashAlertActivity activity = (CallFlashAlertActivity) getActivity();
        // The shown label comes from the same string resources as the list, so it matches the
        // stored choice.
        activity.setFrequencyMode(getString(selected == 1 ? R.string.continuous_ : R.string.rhythm_));
        // A running test picks up the new mode.
        if (activity.mTesting) {
            activity.setTesting(true);
        }
    }
}
