/*
 * Holds a constant zero, and loading the class also queries its class loader.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ClassLoaderHolder {
   public static final int ZERO;

   static {
      ZERO = 0;
      ClassLoaderHolder.class.getClassLoader();
   }
}
