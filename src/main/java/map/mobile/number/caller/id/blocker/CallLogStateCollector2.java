/*
 * Receives each call-log UI state from a Kotlin flow and applies it to the owning CallLogActivity.
 * A loaded state swaps the adapter's list and animates the change with DiffUtil. The empty state
 * and the two permission-denied states switch the placeholder views, icon, texts and permission
 * button. The two loading states hand off to the activity's loading display. Every state except
 * the loading ones also sets the activity's has-logs flag and logs a call_logs_tab_display
 * analytics event, and a state outside the six known ones throws.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.AllCallLogAdapter;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogListDiffUtilCallBack;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CallLogStateCollector2 implements FlowCollector
{
    /**
     * The activity whose adapter and view binding each emitted state writes to; it is set once in
     * the constructor.
     */
    public final CallLogActivity activity;
    
    public CallLogStateCollector2(final CallLogActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final CallLogActivity activity = this.activity;
        final CallLogUiState callLogUiState = (CallLogUiState)o;
        if (callLogUiState instanceof CallLogUiStateLoaded) {
            final List list = ((CallLogUiStateLoaded)callLogUiState).items;
            // The callback is built before the adapter's list is replaced, so it holds the old
            // items as the before side of the diff and the new list as the after side.
            final CallLogListDiffUtilCallBack callLogListDiffUtilCallBack = new CallLogListDiffUtilCallBack(activity.adapter.items, list);
            final AllCallLogAdapter adapter = activity.adapter;
            adapter.getClass();
            // The adapter gets the new list before the updates are dispatched, so rows rebound by
            // those updates read the new data.
            adapter.items = list;
            final DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff((DiffUtil.Callback)callLogListDiffUtilCallBack);
            Objects2.checkExpressionNotNull(calculateDiff, "calculateDiff(...)");
            calculateDiff.dispatchUpdatesTo(adapter);
            // Has-logs is true exactly when the list is non-empty: three items give true, zero
            // items give false.
            CallLogActivity.setHasLogs(activity, list.isEmpty() ^ true);
            // This event value is sent for every loaded state, including one whose list is empty.
            AnalyticsHelper.trackKeyValueEvent("call_logs_tab_display", "with_logs");
        }
        else if (Objects2.areEqual(callLogUiState, CallLogUiStateKind.EMPTY)) {
            final int requestCode = CallLogActivity.requestCode;
            // The progress bar becomes INVISIBLE, so it keeps its layout space.
            if (activity.getBinding().progressBar.getVisibility() == View.VISIBLE) {
                activity.getBinding().progressBar.setVisibility(View.INVISIBLE);
            }
            if (activity.getBinding().recyclerView.getVisibility() != View.VISIBLE) {
                activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
            }
            if (activity.getBinding().hintContainer.getVisibility() != View.GONE) {
                activity.getBinding().hintText.setVisibility(View.GONE);
            }
            // The empty state removes the permission button, while both permission states show it.
            if (activity.getBinding().permissionButton.getVisibility() != View.GONE) {
                activity.getBinding().permissionButton.setVisibility(View.GONE);
            }
            activity.getBinding().emptyIcon.setImageResource(R.drawable.ic_empty);
            activity.getBinding().emptyTitle.setText(R.string.empty);
            activity.getBinding().hintText.setText(R.string.no_call_log_hint);
            // The empty state always clears has-logs, whatever the adapter still holds.
            CallLogActivity.setHasLogs(activity, false);
            AnalyticsHelper.trackKeyValueEvent("call_logs_tab_display", "empty");
        }
        else if (Objects2.areEqual(callLogUiState, CallLogUiStateKind.PERMISSION_DENIED)) {
            final int requestCode = CallLogActivity.requestCode;
            if (activity.getBinding().progressBar.getVisibility() == View.VISIBLE) {
                activity.getBinding().progressBar.setVisibility(View.INVISIBLE);
            }
            if (activity.getBinding().recyclerView.getVisibility() != View.VISIBLE) {
                activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
            }
            if (activity.getBinding().hintContainer.getVisibility() != View.GONE) {
                activity.getBinding().hintText.setVisibility(View.GONE);
            }
            if (activity.getBinding().permissionButton.getVisibility() != View.VISIBLE) {
                activity.getBinding().permissionButton.setVisibility(View.VISIBLE);
            }
            activity.getBinding().emptyIcon.setImageResource(R.drawable.ic_no_permission);
            activity.getBinding().emptyTitle.setText(R.string.no_permission);
            activity.getBinding().hintText.setText(R.string.no_call_log_permission_denied_hint);
            // The second argument, 0 here and 1 in the ask state, is the only difference between
            // the two permission listeners.
            activity.getBinding().permissionButton.setOnClickListener(new PermissionClickListener(activity, 0));
            CallLogActivity.setHasLogs(activity, false);
            AnalyticsHelper.trackKeyValueEvent("call_logs_tab_display", "without_permission");
        }
        else if (Objects2.areEqual(callLogUiState, CallLogUiStateKind.PERMISSION_DENIED_ASK)) {
            final int requestCode = CallLogActivity.requestCode;
            if (activity.getBinding().progressBar.getVisibility() == View.VISIBLE) {
                activity.getBinding().progressBar.setVisibility(View.INVISIBLE);
            }
            if (activity.getBinding().recyclerView.getVisibility() != View.VISIBLE) {
                activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
            }
            // Unlike the plain denied state, the ask state makes the hint visible, so the
            // denied-hint text is shown.
            if (activity.getBinding().hintContainer.getVisibility() != View.VISIBLE) {
                activity.getBinding().hintText.setVisibility(View.VISIBLE);
            }
            if (activity.getBinding().permissionButton.getVisibility() != View.VISIBLE) {
                activity.getBinding().permissionButton.setVisibility(View.VISIBLE);
            }
            activity.getBinding().emptyIcon.setImageResource(R.drawable.ic_no_permission);
            activity.getBinding().emptyTitle.setText(R.string.no_permission);
            activity.getBinding().hintText.setText(R.string.no_call_log_permission_denied_hint);
            activity.getBinding().permissionButton.setOnClickListener(new PermissionClickListener(activity, 1));
            CallLogActivity.setHasLogs(activity, false);
            // Both permission states log the same without_permission value.
            AnalyticsHelper.trackKeyValueEvent("call_logs_tab_display", "without_permission");
        }
        else if (Objects2.areEqual(callLogUiState, CallLogUiStateKind.LOADING)) {
            CallLogActivity.showLoading(activity);
        }
        else {
            if (!Objects2.areEqual(callLogUiState, CallLogUiStateKind.LOADING_DONE)) {
                // Reached only for a state that none of the branches above matched.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // LOADING_DONE makes the same showLoading call as LOADING.
            CallLogActivity.showLoading(activity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
