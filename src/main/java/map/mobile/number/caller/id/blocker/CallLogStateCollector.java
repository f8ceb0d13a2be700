/*
 * Collects permission outcomes for CallLogViewModel, each one setting its live data. A granted
 * CallLogSource switches the screen to loading and hands the resolver to CallLogLoader, whose
 * suspending load result is returned to the flow.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogViewModel;

/**
 * Turns each permission outcome handed to CallLogViewModel into its screen state: granted reads
 * the call log, denied shows the matching permission hint.
 */
public final class CallLogStateCollector implements FlowCollector {
    public final CallLogViewModel viewModel;

    public CallLogStateCollector(CallLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return handleCommand(value, continuation);
    }

    public Object handleCommand(Object value, Continuation continuation) {
        if (value instanceof CallLogSource) {
            viewModel.liveData.setValue(CallLogUiStateKind.LOADING);
            // Returns load's result as is, so a suspension marker reaches the collecting flow.
            return new CallLogLoader(viewModel, ((CallLogSource) value).resolver).load(continuation);
        }
        // PermanentlyDenied gets the no-ask hint; any other non-null value, Denied or Empty alike,
        // gets the ask-again hint, and null changes nothing.
        if (value == CallLogState.PermanentlyDenied) {
            viewModel.liveData.setValue(CallLogUiStateKind.PERMISSION_DENIED);
        } else if (value != null) {
            viewModel.liveData.setValue(CallLogUiStateKind.PERMISSION_DENIED_ASK);
        }
        return kotlin.Unit.INSTANCE;
    }
}
