/*
 * Contract for objects that report an integer through getNumber.
 */
package map.mobile.number.caller.id.blocker;

public interface Numbered
{
  public abstract int getNumber();
}
