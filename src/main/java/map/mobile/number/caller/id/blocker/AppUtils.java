/*
 * Static helpers that share no state. The sRGB transfer curve is applied in both directions so
 * that interpolateColor can blend color channels in linear light. The coroutine helpers either
 * suspend a caller until a callback resumes a LoadFunction, or claim a reusable LoadFunction. The
 * component helpers build registrations and check a component list for duplicate providers and for
 * cycles. The remaining helpers cover overlay permission setup, visibility diagnostics, toasts and
 * a serialization error.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AppUtils {

    /**
     * Channel values at or below 0.04045, negatives included, are divided by 12.92. Larger values
     * follow the 2.4 power curve, so 0.5 gives about 0.214.
     */
    public static float toLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of toLinear. Small values are scaled by 12.92; larger ones are raised to 1/2.4,
     * scaled by 1.055 and lowered by 0.055, so 0.214 returns about 0.5.
     */
    public static float toSrgb(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Returns null only when the view is attached, VISIBLE and its alpha is not zero.
     * Otherwise it returns why not.
     */
    public static String describeVisibility(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == View.GONE) {
            return "viewGone";
        }
        if (visibility == View.INVISIBLE) {
            return "viewInvisible";
        }
        if (visibility != View.VISIBLE) {
            return "viewNotVisible";
        }
        // Only an alpha of exactly zero is reported; any positive alpha counts as visible.
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }

    /**
     * Suspends until the subscribed callback resumes the LoadFunction. COROUTINE_SUSPENDED is
     * passed up so the caller waits. Any other result is replaced by UnitValue, so the resumed
     * value never reaches the caller.
     */
    public static final Object awaitListener(SourceOnSubscribe sourceOnSubscribe, Continuation2 continuation2) {
        LoadFunction loadFunction = new LoadFunction(1, SystemUtilsKt.interceptedOrSelf(continuation2));
        loadFunction.initCancellability();
        sourceOnSubscribe.subscribe(new ResumeCallback(loadFunction, 0));
        Object result = loadFunction.getResult();
        return result == SuspendMarker2.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    /**
     * Takes the same path as awaitListener, with the callback registered as an AsyncResult
     * listener with second argument 1. Here getResult is returned unchanged, whether it is a value
     * or the suspension marker.
     */
    public static final Object awaitSignal(AsyncResult asyncResult, Continuation2 continuation2) {
        LoadFunction loadFunction = new LoadFunction(1, SystemUtilsKt.interceptedOrSelf(continuation2));
        loadFunction.initCancellability();
        asyncResult.addListener(new ResumeCallback(loadFunction, 1));
        Object result = loadFunction.getResult();
        return result;
    }

    /**
     * Registers a type-1 component for LibraryVersion. Its factory is an ActionDispatcher2 around
     * the LibraryVersion built from name and description.
     */
    public static Component createComponent(String name, String description) {
        LibraryVersion info = new LibraryVersion(name, description);
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ActionDispatcher2(info, 13);
        return builder.build();
    }

    /**
     * Indexes the provided interfaces, links the dependency edges, then peels off nodes, starting
     * from those that nothing depends on (Kahn's topological sort). If fewer nodes are peeled than
     * there are components, the rest are in a cycle or are needed by one, and the method throws.
     */
    public static void checkDependencyCycles(ArrayList list) {
        int size = list.size();
        HashMap hashMap = new HashMap(size);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            ComponentNode node = new ComponentNode(component);
            for (DependencyKey type : (Set<DependencyKey>) component.providedInterfaces) {
                InterfaceKey key = new InterfaceKey(type, !(component.componentType == 0));
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet());
                }
                Set set = (Set) hashMap.get(key);
                // The condition reduces to a non-empty set plus a type-0 component, so two type-0
                // providers of interface X throw. Non-zero types are keyed (X, true), separate
                // from type 0's (X, false), so two type-1 providers of X share one set.
                if (!set.isEmpty() && !(!(component.componentType == 0))) {
                    throw new IllegalArgumentException("Multiple components provide " + type + ".");
                }
                set.add(node);
            }
        }
        Iterator it2 = hashMap.values().iterator();
        while (it2.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) it2.next()) {
                for (DependencySpec dependency : (Set<DependencySpec>) node.component.dependencies) {
                    // Only dependencies with injection 0 become edges, and their key flag is true
                    // when kind is 2. A dependency with no provider adds no edge and raises no
                    // error here.
                    if (dependency.injection == 0) {
                        InterfaceKey key = new InterfaceKey(dependency.type, dependency.kind == 2);
                        if (hashMap.containsKey(key)) {
                            for (ComponentNode provider : (Set<ComponentNode>) hashMap.get(key)) {
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet();
        for (Set nodes : (Collection<Set>) hashMap.values()) {
            allNodes.addAll(nodes);
        }
        HashSet pending = new HashSet();
        Iterator it3 = allNodes.iterator();
        while (it3.hasNext()) {
            ComponentNode node = (ComponentNode) it3.next();
            if (node.dependents.isEmpty()) {
                pending.add(node);
            }
        }
        int i = 0;
        // Example: A needs B and B needs A. Neither starts free, so i stays 0, differs from 2, and
        // both are named in the exception.
        while (!pending.isEmpty()) {
            ComponentNode node = (ComponentNode) pending.iterator().next();
            pending.remove(node);
            i++;
            for (ComponentNode dependency : (HashSet<ComponentNode>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    pending.add(dependency);
                }
            }
        }
        if (i != list.size()) {
            ArrayList arrayList = new ArrayList();
            Iterator it4 = allNodes.iterator();
            while (it4.hasNext()) {
                ComponentNode node = (ComponentNode) it4.next();
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    arrayList.add(node.component);
                }
            }
            String message = "Dependency cycle detected: " + Arrays.toString(arrayList.toArray());
            throw new IllegalStateException(message);
        }
    }

    /**
     * Alpha is blended directly. Each RGB channel is linearized, blended, and turned back through
     * toSrgb before rounding and repacking. For a start color 0xFFFF8040, the red, green and blue
     * bytes 255, 128 and 64 become 1.0, about 0.502 and about 0.251 before toLinear.
     */
    public static int interpolateColor(float f, int i, int i2) {
        float startAlpha = ((i >> 24) & 255) / 255.0f;
        float linear = toLinear(((i >> 16) & 255) / 255.0f);
        float linear2 = toLinear(((i >> 8) & 255) / 255.0f);
        float linear3 = toLinear((i & 255) / 255.0f);
        float linear4 = toLinear(((i2 >> 16) & 255) / 255.0f);
        float linear5 = toLinear(((i2 >> 8) & 255) / 255.0f);
        float linear6 = toLinear((i2 & 255) / 255.0f);
        float c = TextHelper.blend(((i2 >> 24) & 255) / 255.0f, startAlpha, f, startAlpha);
        float c2 = TextHelper.blend(linear4, linear, f, linear);
        float c3 = TextHelper.blend(linear5, linear2, f, linear2);
        float c4 = TextHelper.blend(linear6, linear3, f, linear3);
        float red = toSrgb(c2) * 255.0f;
        float green = toSrgb(c3) * 255.0f;
        float blue = toSrgb(c4) * 255.0f;
        int alpha = Math.round(c * 255.0f) << 24;
        int redGreen = Math.round(red) << 16 | alpha | Math.round(green) << 8;
        return Math.round(blue) | redGreen;
    }

    /**
     * Like createComponent, but declares a required Context dependency and uses a TaskDispatcher2
     * built from str and functionWrapper as its factory.
     */
    public static Component createContextComponent(String str, FunctionWrapper functionWrapper) {
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new TaskDispatcher2(17, str, functionWrapper);
        return builder.build();
    }

    /**
     * A continuation that is not a ReusableContinuation gets a new LoadFunction with first
     * argument 1. A ReusableContinuation's slot is claimed by writing claimedMarker into it. An
     * empty slot simply takes the marker. A stored LoadFunction is swapped out by compareAndSet,
     * retried while the slot still holds it. A marker or Throwable in the slot makes the loop read
     * it again, and any other value throws.
     */
    public static final LoadFunction claimContinuation(Continuation2 continuation2) {
        if (!(continuation2 instanceof ReusableContinuation)) {
            return new LoadFunction(1, continuation2);
        }
        ReusableContinuation reusable = (ReusableContinuation) continuation2;
        LoadFunction claimed;
        LoadFunction loadFunction;
        claim:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ReusableContinuation.REUSABLE_UPDATER;
            Object obj = atomicReferenceFieldUpdater.get(reusable);
            MarkerSymbol marker = CoroutineLauncher.claimedMarker;
            claimed = null;
            if (obj == null) {
                atomicReferenceFieldUpdater.set(reusable, marker);
                loadFunction = null;
                break;
            }
            if (obj instanceof LoadFunction) {
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(reusable, obj, marker)) {
                        loadFunction = (LoadFunction) obj;
                        break claim;
                    }
                } while (atomicReferenceFieldUpdater.get(reusable) == obj);
                continue;
            }
            if (obj != marker && !(obj instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        }
        // A claimed LoadFunction is reused unless its state is a CompletedState with a cancel
        // cause; reuse resets DECISION and sets ActiveState. A cancelled one is detached and, like
        // an empty slot, ends in a new LoadFunction with first argument 2.
        if (loadFunction != null) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = LoadFunction.STATE;
            Object state = atomicReferenceFieldUpdater2.get(loadFunction);
            if ((state instanceof CompletedState) && ((CompletedState) state).cancelCause != null) {
                loadFunction.detach();
            } else {
                LoadFunction.DECISION.set(loadFunction, 536870911);
                atomicReferenceFieldUpdater2.set(loadFunction, ActiveState.INSTANCE);
                claimed = loadFunction;
            }
            if (claimed != null) {
                return claimed;
            }
        }
        return new LoadFunction(2, continuation2);
    }

    /**
     * The request's checker is the denied callback. A kind-22 CallbackAdapter over multiRoleHelper
     * is the granted callback, and its onLoaded shows the dialog from helper.getFirst().
     */
    public static void startSetup(Context context, MultiRoleHelper multiRoleHelper) {
        CallbackAdapter manager = PermissionSource.with(context).callbacks();
        Object obj = PermissionRequest3.handlerHolder;
        ContextHelper helper = (ContextHelper) manager.target;
        PermissionRequest3 request = new PermissionRequest3();
        request.contextHolder = helper;
        request.checker = new PermissionChecker2(multiRoleHelper);
        request.callbackAdapter = new CallbackAdapter(multiRoleHelper, 22);
        // With the basic permission granted, the special permissions decide between the granted
        // and denied callbacks. Without it, the permission screen is opened first.
        if (helper.hasOverlayPermission()) {
            ContextHelper checkHelper = request.contextHolder;
            // Both the helper's check and the system overlay setting for the Context in secondary
            // must pass. A null callback field drops the outcome.
            if (checkHelper.hasOverlayPermission() && android.provider.Settings.canDrawOverlays((Context) checkHelper.secondary)) {
                CallbackAdapter granted = request.callbackAdapter;
                if (granted != null) {
                    granted.onLoaded((java.util.List) null);
                }
            } else {
                PermissionChecker2 denied = request.checker;
                if (denied != null) {
                    denied.onLoaded(null);
                }
            }
        } else {
            request.execute();
        }
    }

    public static final void showToast(Context context, int i) {
        Objects2.checkParameterNotNull(context, "<this>");
        Toast.makeText(context, i, Toast.LENGTH_SHORT).show();
    }

    /**
     * Always throws SerializationException. A null str means there is no discriminator and no
     * default serializer; otherwise str names a class missing from the polymorphic registrations.
     * Both messages end with the scope, such as in the scope of 'Base'.
     */
    public static final void throwMissingDiscriminator(String str, TypeSchema descriptor) {
        String str2 = "in the scope of '" + descriptor.getName() + '\'';
        throw new kotlinx.serialization.SerializationException(str == null ? TextHelper.concat("Class discriminator was missing and no default polymorphic serializers were registered ", str2) : TextHelper.concat("Class '", str, "' is not registered for polymorphic serialization ", str2, ".\nMark the base class as 'sealed' or register the serializer explicitly."));
    }
}
