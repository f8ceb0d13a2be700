package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

/** A parsed shape item that builds its drawing content for a layer (null when it draws nothing itself). */
public interface ContentModel {
    NamedObserver toContent(LottieDrawable drawable, AnimationManager layer);
}
