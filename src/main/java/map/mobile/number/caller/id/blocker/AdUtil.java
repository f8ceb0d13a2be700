package map.mobile.number.caller.id.blocker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * Logs the codeless app event a binding names when its view is clicked or touched, with the
 * binding's fixed-value parameters (values read from views along a path are not collected).
 */
public final class AdUtil {
    private AdUtil() {
    }

    public static void track(CodelessEventMapping mapping, View rootView, View hostView) {
        Bundle parameters = new Bundle();
        for (Object item : mapping.parameters) {
            MappingParameter parameter = (MappingParameter) item;
            if (!TextUtils.isEmpty(parameter.value)) {
                parameters.putString(parameter.name, parameter.value);
            }
        }
        parameters.putString("_is_fb_codeless", "1");
        com.facebook.internal.C.D(() -> new com.facebook.appevents.m(com.facebook.A.a(), null).d(parameters, mapping.eventName));
    }
}
