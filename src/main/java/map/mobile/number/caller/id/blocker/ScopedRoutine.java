/*
 * Combines CoroutineScoped and ResultTransformer into one type without adding any members.
 */
package map.mobile.number.caller.id.blocker;

public interface ScopedRoutine extends CoroutineScoped, ResultTransformer {
}
