package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.request.transition.TransitionFactory;

/** The transition options a load starts with (Glide's TransitionOptions): the factory of the transition shown when a resource arrives. */
public final class RequestDefaults {
    public TransitionFactory transition;
}
