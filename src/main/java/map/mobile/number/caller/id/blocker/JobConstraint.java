/*
 * Three device conditions: unmetered network, idle device and charging device.
 */
package map.mobile.number.caller.id.blocker;

public enum JobConstraint
{
  NETWORK_UNMETERED,  DEVICE_IDLE,  DEVICE_CHARGING;
  
  private JobConstraint() {}
}
