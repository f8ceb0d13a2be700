package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.BaseRingtoneFragment;

/**
 * The "set ringtone" sheet's "for a contact" row: keeps the tapped row and goes on to the contact
 * picker once the write-settings permission is there.
 */
public final class ContactRingtoneClickListener implements View.OnClickListener {
    public final BaseRingtoneFragment fragment;
    public final int position;
    public final int kind;

    public ContactRingtoneClickListener(BaseRingtoneFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedPosition = position;
        RingtoneClickListener.requestOrRun(fragment, 354);
    }
}
