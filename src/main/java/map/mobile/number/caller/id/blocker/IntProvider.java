/*
 * Declares one method that produces an int from an Options value.
 */
package map.mobile.number.caller.id.blocker;

public interface IntProvider extends ProviderBase {

    int provideInt(Options source);

}
