package map.mobile.number.caller.id.blocker;

public final class DefaultHolder extends AbstractHolder {
  public static final DefaultHolder INSTANCE = new DefaultHolder();
}
