/*
 * Reads one integer from a preferences snapshot, returning 1 when the key has no stored value.
 */
package map.mobile.number.caller.id.blocker;

import androidx.datastore.preferences.core.Preferences;

public final class IntPreferenceReader implements ValueFunction {
    @Override
    public final Object apply(Object preferences) {
        Integer code = (Integer) ((Preferences) preferences).get(DataStoreKeys.intKey);
        return code == null ? 1 : code;
    }
}
