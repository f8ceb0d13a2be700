/*
 * Value object naming an encoding; a null name is rejected in the constructor.
 */
package map.mobile.number.caller.id.blocker;

public final class Encoding {
   public final String name;

   public Encoding(String name) {
      if (name == null) {
         throw new NullPointerException("name is null");
      } else {
         this.name = name;
      }
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof Encoding)) {
         return false;
      } else {
         String otherName = ((Encoding) object).name;
         return this.name.equals(otherName);
      }
   }

   @Override
   public final int hashCode() {
      // Derived only from name, which keeps it consistent with equals, so two encodings with equal
      // names hash alike.
      return this.name.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      // For example, the name utf-8 renders as Encoding{name="utf-8"}.
      return PriceFormatter.appendAll(
              new StringBuilder("Encoding{name=\""),
              this.name,
              "\"}");
   }
}
