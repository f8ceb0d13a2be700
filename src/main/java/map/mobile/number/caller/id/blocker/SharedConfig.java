/*
 * Exposes the ThreeArgFunction singleton after checking, when the class loads, that it takes three
 * arguments.
 */
package map.mobile.number.caller.id.blocker;

public abstract class SharedConfig {
   public static final ThreeArgFunction sharedConfig;

   static {
      ThreeArgFunction function = ThreeArgFunction.INSTANCE;
      SystemUtilsKt.checkFunctionArity(3, function);
      sharedConfig = function;
   }
}
