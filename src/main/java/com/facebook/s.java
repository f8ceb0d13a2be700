package com.facebook;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import map.mobile.number.caller.id.blocker.AsyncResult;
import map.mobile.number.caller.id.blocker.PreferenceKeys;
import map.mobile.number.caller.id.blocker.Transformer;

/**
 * A settings-store update that writes one string: kind 2 the feedback text under the primary key,
 * kind 1 the chosen feedback option under the secondary key.
 */
public final class s implements Transformer {
    public final String value;
    public final int kind;

    public s(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        MutablePreferences preferences = ((Preferences) obj).toMutablePreferences();
        Preferences.Key key = this.kind == 2 ? PreferenceKeys.primaryKey : PreferenceKeys.secondaryKey;
        preferences.set(key, this.value);
        return AsyncResult.of(preferences);
    }
}
