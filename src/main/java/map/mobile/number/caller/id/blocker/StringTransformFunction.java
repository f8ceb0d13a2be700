/*
 * Function over strings chosen by kind: kind 0 passes the string to a_2.b, kind 1 upper-cases it,
 * and any other kind lower-cases it.
 */
package map.mobile.number.caller.id.blocker;


import java.util.function.Function;

public final class StringTransformFunction implements Function {
    public final int kind;

    public StringTransformFunction(int kind) {
        this.kind = kind;
    }

    /**
     * andThen and compose only defer to the interface defaults, so kind has no effect on them.
     */
    public final Function andThen(Function after) {
        int i = this.kind;
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // A non-String argument makes this cast throw ClassCastException. A null argument makes
        // kind 1 and the default case throw NullPointerException.
        String str = (String) obj;
        switch (i) {
            case 0:
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b(str);
            case 1:
                // toUpperCase and toLowerCase without a Locale use the device's default locale, so
                // results can differ by locale, for example the Turkish dotted and dotless i.
                return str.toUpperCase();
            default:
                return str.toLowerCase();
        }
    }

    public final Function compose(Function before) {
        int i = this.kind;
        return Function.super.compose(before);
    }
}
