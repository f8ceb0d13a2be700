package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * The app-wide coroutine scope that no screen owns: kotlinx's GlobalScope.
 */
public final class GlobalScopeHolder {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private GlobalScopeHolder() {
    }
}
