package map.mobile.number.caller.id.blocker;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import java.io.Closeable;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Holds the app's "settings" preferences DataStore (the builder hands every holder the same
 * store), and the small null and close checks its callers use.
 */
public abstract class DataStoreHolder {
    public static RxDataStore<Preferences> dataStore;
    public static RxDataStore<Preferences> settingsDataStore;
    public static RxDataStore<Preferences> instance;
    public static RxDataStore<Preferences> store;
    /** The equality check of distinctUntilChanged (BillingHelper.objectsEqual, null-safe). */
    public static final BillingHelper defaultTarget = BillingHelper.INSTANCE_PLAIN;

    /** The "settings" store, built from the application context on first use. */
    public static RxDataStore<Preferences> obtain(Context context) {
        if (instance == null) {
            synchronized (DataStoreHolder.class) {
                if (instance == null) {
                    instance = new RxPreferenceDataStoreBuilder(context.getApplicationContext(), "settings").build();
                }
            }
        }
        return instance;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Closes the resource; a failure while closing is added to the cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** Builds a descriptor of the given kind whose elements builderAction adds (kotlinx's buildSerialDescriptor). */
    public static TypeSchema buildDescriptor(String serialName, BuildVersion kind, TypeSchema[] typeParameters, Function1 builderAction) {
        if (StringsKt.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (kind == SizeClass.SMALL) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        DescriptorBuilder builder = new DescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new DescriptorImpl(serialName, kind, typeParameters, builder);
    }

    /** A descriptor's hash from its name, type parameters and its elements' names and kinds (kotlinx's hashCodeImpl). */
    public static int fromParameters(TypeSchema descriptor, TypeSchema[] typeParameters) {
        int namesHash = 1;
        int kindsHash = 1;
        for (int i = 0; i < descriptor.size(); i++) {
            TypeSchema element = descriptor.getChildAt(i);
            namesHash = 31 * namesHash + element.getName().hashCode();
            kindsHash = 31 * kindsHash + element.getKind().hashCode();
        }
        int result = 31 * descriptor.getName().hashCode() + Arrays.hashCode(typeParameters);
        return 31 * (31 * result + namesHash) + kindsHash;
    }
}
