/*
 * Creates four schedulers through CoordinateConverter when the class loads, keeping only the one
 * built from SchedulerTask(1) as REGISTRY.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ServiceRegistry
{
    public static final Scheduler REGISTRY;
    
    static {
        CoordinateConverter.create(new SchedulerTask(3));
        CoordinateConverter.create(new SchedulerTask(0));
        REGISTRY = CoordinateConverter.create(new SchedulerTask(1));
        CoordinateConverter.create(new SchedulerTask(2));
    }
}
