/*
 * Builds, once at class load, an int array sized to KVariance.values() whose slots 0, 1 and 2 hold
 * 1, 2 and 3.
 */
package map.mobile.number.caller.id.blocker;

// Switch lookup table indexed by variance ordinal.
public abstract class VarianceMapping {
   public static final int[] $SwitchMap$map$ly$mobile$number$caller$id$blocker$TypeVariance;

   static {
      int[] ordinals = new int[kotlin.reflect.KVariance.values().length];
      // Each assignment has its own NoSuchFieldError guard, so one failing step leaves its slot at
      // zero while the rest still run.
      try {
         kotlin.reflect.KVariance variance = kotlin.reflect.KVariance.INVARIANT;
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         kotlin.reflect.KVariance variance = kotlin.reflect.KVariance.INVARIANT;
         ordinals[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         kotlin.reflect.KVariance variance = kotlin.reflect.KVariance.INVARIANT;
         ordinals[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$map$ly$mobile$number$caller$id$blocker$TypeVariance = ordinals;
   }
}
