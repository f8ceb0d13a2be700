/*
 * Builds, once at class load, an unchangeable-by-name static collection of coroutine exception
 * handlers, here a single PreHandlerExceptionHandler. Any throwable while building the list is
 * rethrown as ServiceConfigurationError; being an Error, it propagates as is and class
 * initialization fails.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
public static final Collection providers;

    static {
        Iterator iterator;
        try {
            kotlinx.coroutines.CoroutineExceptionHandler[] providers = new kotlinx.coroutines.CoroutineExceptionHandler[]{new PreHandlerExceptionHandler()};
            List providerList = Arrays.asList(providers);
            iterator = providerList.iterator();
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            throw new ServiceConfigurationError(message, throwable);
        }
        
        // The iterator is drained into an Iterable and then copied into a Collection, outside the
        // try.
        Iterable iterable = CollectionUtils.toIterable(iterator);
        Collection providerCollection = CollectionUtils.toCollection(iterable);
        providers = providerCollection;
    }
}
