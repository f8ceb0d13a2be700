package map.mobile.number.caller.id.blocker;

import kotlin.jvm.internal.TypeIntrinsics;

/** Calls and checks on function values, and number text, for the app's Kotlin helpers. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Calls a suspending block that is no generated continuation with receiver and its completion. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object callWithContinuation(BinaryOperation block, Object receiver, Object completion) {
        return block.invoke(receiver, completion);
    }

    /** Throws ClassCastException unless block is a function taking arity arguments. */
    public static void checkFunctionArity(int arity, Object block) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** The value as Kotlin prints a Double, 85.0 giving "85.0". */
    public static String formatDecimal(double value) {
        return String.valueOf(value);
    }
}
