/*
 * Two-argument callback that casts its arguments to a String and an Integer. It passes the
 * Integer, the stored list and the code 12 into com.facebook.G, hands that to
 * com.facebook.internal.C.D, and returns Unit.INSTANCE.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public final class ListReportInvoker extends Lambda implements BinaryOperation<Object, Object, Object> {
    public final List $customDataList;

    public ListReportInvoker(List list) {
        super(2);
        $customDataList = list;
    }

    @Override
    public final Object invoke(Object name, Object quantifier) {
        String str = (String) name;
        Integer quantity = (Integer) quantifier;
        com.facebook.internal.C.D(new com.facebook.G(12, quantity, $customDataList));
        return Unit.INSTANCE;
    }
}
