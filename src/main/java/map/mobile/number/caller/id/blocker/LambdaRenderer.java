package map.mobile.number.caller.id.blocker;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Renders a lambda object as Kotlin prints lambdas (kotlin.jvm.internal.Reflection.renderLambdaToString).
 */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String renderLambdaToString(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
