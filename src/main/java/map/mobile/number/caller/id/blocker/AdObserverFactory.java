package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.function.Consumer;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;

/**
 * Callbacks of the ad and subscription screens, one per kind. 4: the VIP state of a screen with a
 * bottom native ad (hide it for VIPs, else load it); 5: attach the subscription page's product
 * list to its plans.
 */
public class AdObserverFactory implements Consumer<LifecycleOwner> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public AdObserverFactory(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void accept(LifecycleOwner owner) {
        invoke(owner);
    }

    public Object invoke(Object value) {
        switch (kind) {
            case 4: {
                View root = ((ViewBinding) target).getRoot();
                if (Boolean.TRUE.equals(value)) {
                    root.setVisibility(View.GONE);
                } else {
                    root.setVisibility(View.VISIBLE);
                    AdLauncher.showSmallNativeAd((ComponentActivity) owner, (ViewGroup) root, "permission_page", null);
                }
                break;
            }
            case 5: {
                SubsVM vm = (SubsVM) target;
                // MainObserver type 0 turns the billing products into the weekly/trial/monthly plans.
                vm.allProductListData.observe((LifecycleOwner) owner, new MainObserver((ActionFunction) items -> {
                    vm.subsItems.setValue((java.util.List) items);
                    return Unit.INSTANCE;
                }, 0));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
