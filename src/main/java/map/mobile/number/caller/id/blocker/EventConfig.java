package map.mobile.number.caller.id.blocker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Value object whose equals and hashCode cover all four fields.
 */
public final class EventConfig {

    public final Object rules;

    public final Object standardParams;

    public final HashSet inScopeEventNames;

    public final boolean isShadowEnabled;

    public EventConfig(List list, Set<String> set, HashSet<String> hashSet, boolean z2) {
        // standardParams is checked here; rules is not, yet equals and hashCode dereference it, so
        // it must be non-null too.
        Objects2.checkParameterNotNull(set, "standardParams");
        this.rules = list;
        this.standardParams = set;
        this.inScopeEventNames = hashSet;
        this.isShadowEnabled = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventConfig)) {
            return false;
        }
        EventConfig eventConfig = (EventConfig) obj;
        return this.rules.equals(eventConfig.rules) && Objects2.areEqual(this.standardParams, eventConfig.standardParams) && Objects2.areEqual(this.inScopeEventNames, eventConfig.inScopeEventNames) && this.isShadowEnabled == eventConfig.isShadowEnabled;
    }

    public final int hashCode() {
        // A null inScopeEventNames contributes 0, and the flag adds 1 or 0 at the end.
        int iHashCode = ((this.rules.hashCode() * 31) + this.standardParams.hashCode()) * 31;
        HashSet hashSet = this.inScopeEventNames;
        return ((iHashCode + (hashSet == null ? 0 : hashSet.hashCode())) * 31) + (this.isShadowEnabled ? 1 : 0);
    }

    public final String toString() {
        return "VVPConfig(rules=" + this.rules + ", standardParams=" + this.standardParams + ", inScopeEventNames=" + this.inScopeEventNames + ", isShadowEnabled=" + this.isShadowEnabled + ")";
    }
}
