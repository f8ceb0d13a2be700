package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** The default transition of image loads: none, the resource is shown at once (Glide's NoTransition factory). */
public final class DefaultTransition {
    public static final TransitionFactory instance = NoTransition.getFactory();
}
