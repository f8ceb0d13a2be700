/*
 * Pairs a key class and a value class with a Glide ResourceDecoder for them. All three are set
 * once in the constructor.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.ResourceDecoder;

public final class TypeBinding
{
  public final Class keyClass;
  public final ResourceDecoder factory;
  public final Class valueClass;
  
  public TypeBinding(Class paramClass1, Class paramClass2, ResourceDecoder paramResourceDecoder)
  {
    this.keyClass = paramClass1;
    this.valueClass = paramClass2;
    this.factory = paramResourceDecoder;
  }
}
