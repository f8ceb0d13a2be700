/*
 * Lists every call of the number in the "NUMBER_KEY" extra. onCreate sets up the list and passes
 * the number to NumberAllCallLogViewModel.load, which starts the read in the view-model scope. It
 * then launches CallLogLifecycleCollector in the lifecycle scope. showCalls swaps the adapter's
 * items for a given list and redraws everything.
 */
package map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityNumberAllCallLogBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.AllCallLogAdapter;
import map.mobile.number.caller.id.blocker.ActivityViewModelProvider3;
import map.mobile.number.caller.id.blocker.CallLogLifecycleCollector;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;
import map.mobile.number.caller.id.blocker.ViewModelFactoryProducer;

/**
 * Every call of one number (extra "NUMBER_KEY"), newest first.
 */
public class NumberAllCallLogActivity extends BaseActivity {
    public static int initMarker;
    public static int INIT_MARKER;

    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(this, 7));
    /**
     * ViewModelLazy with ViewModelFactoryProducer supplying the factory; the view model is created
     * on first getValue() and kept across configuration changes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NumberAllCallLogViewModel.class),
            new ActivityViewModelProvider3(this, 0), new ViewModelFactoryProducer(this),
            new ActivityViewModelProvider3(this, 1));
    /**
     * Taps do nothing here: the callback ignores the item and returns Unit.
     */
    public final AllCallLogAdapter adapter = new AllCallLogAdapter(item -> kotlin.Unit.INSTANCE);

    public ActivityNumberAllCallLogBinding getBinding() {
        return (ActivityNumberAllCallLogBinding) binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNumberAllCallLogBinding b = getBinding();
        setContentView(b.getRoot());
        b.ivBackNacl.setOnClickListener(v -> onBackPressed());
        b.callLogListNacl.setLayoutManager(new LinearLayoutManager(this));
        b.callLogListNacl.setAdapter(adapter);
        ((NumberAllCallLogViewModel) viewModelLazy.getValue()).load(getIntent().getStringExtra("NUMBER_KEY"));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CallLogLifecycleCollector(this).invoke(continuation));
    }

    public void showCalls(List calls) {
        // Stores the given list itself, not a copy, and redraws every row without diffing.
        adapter.items = calls;
        adapter.notifyDataSetChanged();
    }
}
