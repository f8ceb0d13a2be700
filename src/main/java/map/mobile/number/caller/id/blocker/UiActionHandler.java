package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;

/**
 * The app's merged screen callbacks: 4 a row picked in the language list (language, position);
 * 6 a cancelled wait drops its scheduled task; 9 a purchase result on the retention page.
 */
public final class UiActionHandler implements ActionFunction, kotlin.jvm.functions.Function2 {
    public final Object target;
    public final int kind;

    public UiActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 6) {
            ((Disposable2) target).dispose();
        } else if (kind == 9 && Boolean.TRUE.equals(value)) {
            SubsRetentionActivity activity = (SubsRetentionActivity) target;
            Toast.makeText(activity, R.string.subscribe_successfully, Toast.LENGTH_LONG).show();
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object language, Object position) {
        ((LangSelectActivity) target).selectLanguage((Language) language, (Integer) position);
        return kotlin.Unit.INSTANCE;
    }
}
