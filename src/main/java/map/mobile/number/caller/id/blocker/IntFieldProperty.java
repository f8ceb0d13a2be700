/*
 * Reads and writes one of six fields of a PropertyDrawable, chosen once by the fieldIndex given at
 * construction, so one class covers alpha, left, radius, top, right and bottom.
 */
package map.mobile.number.caller.id.blocker;

public final class IntFieldProperty extends TypedProperty {
   private final int fieldIndex;

   public IntFieldProperty(String name, int fieldIndex) {
      super(name, 1);
      this.fieldIndex = fieldIndex;
   }

   /** An int property: a float value is set as its whole part. */
   @Override
   public final void setFloatValue(Object target, float value) {
      // The cast truncates toward zero, so 2.9f sets 2 and -2.9f sets -2.
      setIntValue((int) value, target);
   }

   @Override
   public final void setIntValue(int value, Object target) {
      // Index 0 goes through setAlpha, and 1 to 4 write fields directly. Any other index,
      // negatives included, writes bottom.
      switch(this.fieldIndex) {
      case 0:
         ((PropertyDrawable)target).setAlpha(value);
         break;
      case 1:
         ((PropertyDrawable)target).left = value;
         break;
      case 2:
         ((PropertyDrawable)target).radius = value;
         break;
      case 3:
         ((PropertyDrawable)target).top = value;
         break;
      case 4:
         ((PropertyDrawable)target).right = value;
         break;
      default:
         ((PropertyDrawable)target).bottom = value;
      }

   }

   @Override
   public final Object get(Object target) {
      // Uses the same index mapping as setIntValue, except that index 0 reads the alpha field
      // directly instead of going through a method. The value is returned boxed.
      switch(this.fieldIndex) {
      case 0:
         target = ((PropertyDrawable)target).alpha;
         break;
      case 1:
         target = ((PropertyDrawable)target).left;
         break;
      case 2:
         target = ((PropertyDrawable)target).radius;
         break;
      case 3:
         target = ((PropertyDrawable)target).top;
         break;
      case 4:
         target = ((PropertyDrawable)target).right;
         break;
      default:
         target = ((PropertyDrawable)target).bottom;
      }

      return target;
   }
}
