package map.mobile.number.caller.id.blocker;

import android.content.Context;

/**
 * Holder that ties a Context to a primary and a secondary TimestampSource, all set once in the
 * constructor and exposed as final fields.
 */
public final class ServiceBundle {
    public final Context context;
    public final TimestampSource primaryDependency;
    public final TimestampSource secondaryDependency;

    public ServiceBundle(
            Context context,
            TimestampSource primaryDependency,
            TimestampSource secondaryDependency) {
        this.context = context;
        this.primaryDependency = primaryDependency;
        this.secondaryDependency = secondaryDependency;
    }
}
