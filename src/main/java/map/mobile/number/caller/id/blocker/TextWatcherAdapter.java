package map.mobile.number.caller.id.blocker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogRenameBinding;

/** Watches the rename dialog's name field (kind 2): the clear icon shows only while there is text to clear. */
public final class TextWatcherAdapter implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextWatcherAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        ((DialogRenameBinding) this.target).ivClear.setVisibility(text == null || text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
