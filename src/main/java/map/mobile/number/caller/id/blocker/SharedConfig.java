package map.mobile.number.caller.id.blocker;

public abstract class SharedConfig {
   public static final ThreeArgFunction sharedConfig;

   static {
      // The single shared instance is checked as a three-argument function when the class
      // initializes.
      ThreeArgFunction function = ThreeArgFunction.INSTANCE;
      InlineMarker.isFunctionOfArity(3, function);
      sharedConfig = function;
   }
}
