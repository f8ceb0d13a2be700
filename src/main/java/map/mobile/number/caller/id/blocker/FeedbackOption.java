/*
 * An immutable value pairing an option id with a string resource id and a selection flag.
 * Equality, hashing and text are built from all three fields.
 */
package map.mobile.number.caller.id.blocker;

public final class FeedbackOption {
   public final String id;
   public final int descStrRes;
   public final boolean isSelected;

   public FeedbackOption(String id, int descStrRes, boolean isSelected) {
      Objects2.checkParameterNotNull(id, "");
      this.id = id;
      this.descStrRes = descStrRes;
      this.isSelected = isSelected;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedbackOption)) {
         return false;
      } else {
         FeedbackOption option = (FeedbackOption)other;
         if (!Objects2.areEqual((Object)this.id, (Object)option.id)) {
            return false;
         } else if (this.descStrRes != option.descStrRes) {
            return false;
         } else {
            return this.isSelected == option.isSelected;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.descStrRes;
      // Uses 1231 and 1237 for true and false, as Boolean.hashCode does. Example: id hash 10,
      // descStrRes 5 and selected give (10*31+5)*31+1231 = 10996.
      return result * 31 + (this.isSelected ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "FeedbackOption(id=" + this.id + ", descStrRes=" + this.descStrRes + ", isSelected=" + this.isSelected + ")";
   }
}
