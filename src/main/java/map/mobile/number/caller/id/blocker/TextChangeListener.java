package map.mobile.number.caller.id.blocker;

import android.text.Editable;

/** Callback told when the text of an edit field has changed. */
public interface TextChangeListener {
    void afterTextChanged(Editable editable);
}
