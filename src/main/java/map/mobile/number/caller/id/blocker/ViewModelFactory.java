package map.mobile.number.caller.id.blocker;

import androidx.activity.ComponentActivity;

/**
 * Gives a screen's view models their factory: the activity's default one, which builds
 * application-taking view models.
 */
public final class ViewModelFactory implements Supplier2 {
    public final ComponentActivity activity;

    public ViewModelFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
