package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityLangSelectBinding;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;

/**
 * Lazy values of a screen (kind 0: the language page's binding; 1: the application it changes
 * the language of), and the lazy-value makers other classes call.
 */
public final class LazyFactory implements Supplier2 {
    public final Object owner;
    public final int kind;

    public LazyFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public static LazyValue2 lazy(Supplier2 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static LazyValue2 create(Supplier2 initializer) {
        return LazyKt.lazy(initializer);
    }

    @Override
    public final Object invoke() {
        LangSelectActivity activity = (LangSelectActivity) owner;
        if (kind == 0) {
            return ActivityLangSelectBinding.inflate(activity.getLayoutInflater());
        }
        return activity.getApplication();
    }
}
