package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Fragment that forwards start, stop and destroy to its lifecycle dispatcher and registers itself
 * as a child of the root fragment of its activity.
 */
public final class RequestManagerFragment extends Fragment {

    public final LifecycleDispatcher lifecycle;

    public final IconHolder actionHolder;

    public final HashSet childFragments;

    public RequestManager requestManager;

    public RequestManagerFragment rootFragment;

    public RequestManagerFragment() {
        IconHolder holder = new IconHolder(this, 24);
        LifecycleDispatcher dispatcher = new LifecycleDispatcher();
        this.actionHolder = holder;
        this.childFragments = new HashSet();
        this.lifecycle = dispatcher;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An earlier root link is dropped first, so the fragment is never registered under two
        // roots.
        RequestManagerFragment requestManagerFragment = this.rootFragment;
        if (requestManagerFragment != null) {
            requestManagerFragment.childFragments.remove(this);
            this.rootFragment = null;
        }
        // If the root cannot be added in this state, the fragment simply stays without a root.
        try {
            ManagerRetriever retriever = ManagerRetriever.instance;
            retriever.getClass();
            RequestManagerFragment root = retriever.getFragment(activity.getFragmentManager());
            this.rootFragment = root;
            // The root is not added to its own child set.
            if (equals(root)) {
                return;
            }
            this.rootFragment.childFragments.add(this);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Listeners hear of destruction before the root link is dropped.
        this.lifecycle.destroy();
        RequestManagerFragment requestManagerFragment = this.rootFragment;
        if (requestManagerFragment != null) {
            requestManagerFragment.childFragments.remove(this);
            this.rootFragment = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Unlinking here and in onDestroy is harmless when already unlinked, since rootFragment is
        // then null.
        RequestManagerFragment requestManagerFragment = this.rootFragment;
        if (requestManagerFragment != null) {
            requestManagerFragment.childFragments.remove(this);
            this.rootFragment = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleDispatcher dispatcher = this.lifecycle;
        // The flag is set before notifying, and listeners run over a snapshot so they may
        // unregister during the callback.
        dispatcher.started = true;
        Iterator it = ((ArrayList) ListUtils.snapshot(dispatcher.listeners)).iterator();
        while (it.hasNext()) {
            ((BaseEventListener) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleDispatcher dispatcher = this.lifecycle;
        dispatcher.started = false;
        Iterator it = ((ArrayList) ListUtils.snapshot(dispatcher.listeners)).iterator();
        while (it.hasNext()) {
            ((BaseEventListener) it.next()).onStop();
        }
    }

    @Override
    public final String toString() {
        return super.toString() + "{parent=" + getParentFragment() + "}";
    }
}
