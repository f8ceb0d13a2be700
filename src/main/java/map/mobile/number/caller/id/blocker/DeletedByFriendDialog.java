package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.DeletedByFriendAdapter;

/** Dialog on the friends map listing the friends who removed this user; OK closes it. */
public final class DeletedByFriendDialog extends Dialog {
    public final Lazy adapter;
    /** The adapter's rows: entries added here show once the adapter is notified. */
    public final ArrayList items;

    public DeletedByFriendDialog(Context context) {
        super(context);
        this.adapter = LazyKt.lazy(() -> new DeletedByFriendAdapter(context));
        this.items = ((DeletedByFriendAdapter) this.adapter.getValue()).items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_deleted_by_friend);
        RecyclerView list = findViewById(R.id.rv_deleted_friends);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter((DeletedByFriendAdapter) this.adapter.getValue());
        findViewById(R.id.btn_deleted_ok).setOnClickListener(view -> dismiss());
    }
}
