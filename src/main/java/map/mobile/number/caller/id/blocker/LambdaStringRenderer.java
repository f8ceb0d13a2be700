package map.mobile.number.caller.id.blocker;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Renders a lambda object as Kotlin prints lambdas (kotlin.jvm.internal.Reflection.renderLambdaToString).
 */
public final class LambdaStringRenderer {
    private LambdaStringRenderer() {
    }

    public static String render(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
