/*
 * Presents a TypeSchema that forwards names, children, elements, kind, size and optional flags to
 * another schema held in a LazyValue2 built from the supplier passed in. Annotations, inline and
 * nullable are answered here instead, as an empty list, false and false.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public final class DelegatingDescriptor implements TypeSchema {
   public final LazyValue2 delegate;

   public DelegatingDescriptor(Supplier2 getDelegate) {
      this.delegate = LazyFactory.create(getDelegate);
   }

   public final TypeSchema getDelegate() {
      // Every forwarding method goes through this cast, so a value that is not a TypeSchema fails
      // with ClassCastException on the first query.
      return (TypeSchema)this.delegate.getValue();
   }

   @Override
   public List getAnnotations() {
      return java.util.Collections.EMPTY_LIST;
   }

   @Override
   public TypeSchema getChildAt(int index) {
      return this.getDelegate().getChildAt(index);
   }

   @Override
   public List getElementsAt(int index) {
      return this.getDelegate().getElementsAt(index);
   }

   @Override
   public BuildVersion getKind() {
      return this.getDelegate().getKind();
   }

   @Override
   public String getName() {
      return this.getDelegate().getName();
   }

   @Override
   public String getNameAt(int index) {
      return this.getDelegate().getNameAt(index);
   }

   @Override
   public int indexOfName(String name) {
      Objects2.checkParameterNotNull(name, "name");
      return this.getDelegate().indexOfName(name);
   }

   @Override
   public boolean isInline() {
      return false;
   }

   @Override
   public boolean isNullable() {
      return false;
   }

   @Override
   public boolean isOptionalAt(int index) {
      return this.getDelegate().isOptionalAt(index);
   }

   @Override
   public int size() {
      return this.getDelegate().size();
   }
}
