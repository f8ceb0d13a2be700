/*
 * Holds an executor, a request call factory, a response converter and a callback executor in final
 * fields, so they travel together as one value.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Executor;

public final class DependencyBundle {

    public final Executor executor;
    public final RequestCallFactory callFactory;
    public final ResponseConverter converter;
    public final EmptyMarker callbackExecutor;

    public DependencyBundle(Executor executor, RequestCallFactory callFactory, ResponseConverter converter, EmptyMarker callbackExecutor) {
        this.executor = executor;
        this.callFactory = callFactory;
        this.converter = converter;
        this.callbackExecutor = callbackExecutor;
    }
}
