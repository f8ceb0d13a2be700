package map.mobile.number.caller.id.blocker;

/** Converts one loaded resource into another kind of resource (a drawable into its bitmap or bytes). */
public interface ResourceConverter {
    AdStatus convert(AdStatus resource, Options options);
}
