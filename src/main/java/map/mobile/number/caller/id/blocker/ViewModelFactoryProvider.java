package map.mobile.number.caller.id.blocker;

import androidx.activity.ComponentActivity;

/** Supplies a screen's default ViewModel factory, read when its view model is first made. */
public final class ViewModelFactoryProvider extends Lambda implements Supplier2<Object> {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
