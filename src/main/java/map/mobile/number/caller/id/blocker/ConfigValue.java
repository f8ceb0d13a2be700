/*
 * Immutable value holder of two longs and a set of flags, with field-by-field equality.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Set;

public final class ConfigValue {
  public final long delta;
  public final long maxAllowedDelay;
  public final Set flags;

  public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ConfigValue) {
      ConfigValue configValue = (ConfigValue) obj;
      // flags is compared with equals, so a null flags set throws NullPointerException here and in
      // hashCode.
      return this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long delta = this.delta;
    // Each long is folded to an int the way Long.hashCode does it. For example, delta 4294967297
    // has high and low words of 1, so it folds to 0 and hashes the same as delta 0.
    int hash = (((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003;
    long maxAllowedDelay = this.maxAllowedDelay;
    return ((hash ^ ((int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32)))) * 1000003) ^ this.flags.hashCode();
  }

  @Override
  public final String toString() {
    return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
  }
}
