package map.mobile.number.caller.id.blocker;

/**
 * A source of random numbers (kotlin.random.Random), with kotlin's shared default generator.
 */
public abstract class RandomHolder extends kotlin.random.Random {
    public static final kotlin.random.Random.Default INSTANCE = kotlin.random.Random.Default;
    public static final kotlin.random.Random instance = INSTANCE;
    public static final kotlin.random.Random random = INSTANCE;
}
