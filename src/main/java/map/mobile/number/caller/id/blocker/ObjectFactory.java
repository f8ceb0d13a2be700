/*
 * A supplier whose type fixes what invoke returns. Types 0 to 9 give helpers such as a cache,
 * lists, date formats, a string builder, a formatter, a coroutine scope or a language adapter.
 * Every other type gives Unit.
 */
package map.mobile.number.caller.id.blocker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

import map.ly.mobile.number.caller.id.blocker.adapter.LanguageAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;

public final class ObjectFactory implements Supplier2 {
    public final int type;

    public ObjectFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return new MainThreadCache();
            case 1:
                // Types 1 and 2 both produce an empty list.
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                // A coroutine scope on the current dispatcher.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DispatcherProvider.current);
            case 4:
                // 24-hour time, such as 14:05, in the locale current at call time.
                return new SimpleDateFormat("HH:mm", Locale.getDefault());
            case 5:
                return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            case 6:
                // 12-hour time with a day-period marker, such as 02:05 PM in an English locale.
                return new SimpleDateFormat("hh:mm a", Locale.getDefault());
            case 7:
                return new StringBuilder(10);
            case 8:
                // The formatter appends into the builder held by FormatterCache, so its output
                // collects there rather than in a private buffer.
                return new Formatter((StringBuilder) FormatterCache.stringBuilder.getValue(), Locale.getDefault());
            case 9: {
                int state = LangSelectActivity.DEFAULT_VALUE;
                return new LanguageAdapter(0);
            }
            case 10: {
                boolean firstLoad = LocationMapViewModel.firstLoad;
                return Unit.INSTANCE;
            }
            case 11:
                return Unit.INSTANCE;
            default: {
                int state = RealtimeLocatorActivity.CLASS_CONSTANT;
                return Unit.INSTANCE;
            }
        }
    }
}
