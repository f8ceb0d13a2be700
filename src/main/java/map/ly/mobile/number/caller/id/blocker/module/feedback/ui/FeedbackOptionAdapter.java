/*
 * ListAdapter that shows FeedbackOption items as CheckedTextView rows. Submitted lists are diffed
 * in the background by the ItemCallback built in the constructor, which matches rows by id and
 * rebinds when equals differs. A bind only mirrors option.isSelected and reports taps. A row's
 * check changes only when a list with a new selection is submitted.
 */
package map.ly.mobile.number.caller.id.blocker.module.feedback.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import map.mobile.number.caller.id.blocker.FeedbackCallback;
import map.mobile.number.caller.id.blocker.FeedbackOption;
import map.mobile.number.caller.id.blocker.R;

/**
 * The feedback screen's problem types: one checkable row each; a tap reports the option's id.
 */
public final class FeedbackOptionAdapter extends ListAdapter<FeedbackOption, FeedbackOptionAdapter.Holder> {
    public final FeedbackCallback callback;

    public FeedbackOptionAdapter(FeedbackCallback callback) {
        super(new DiffUtil.ItemCallback<FeedbackOption>() {
            @Override
            public boolean areItemsTheSame(FeedbackOption oldItem, FeedbackOption newItem) {
                // Compared with equals, so every option's id must be non-null.
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(FeedbackOption oldItem, FeedbackOption newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_option, parent, false);
        // The item layout's root must be a CheckedTextView, since the inflated view is cast
        // directly.
        return new Holder((CheckedTextView) view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeedbackOption option = getItem(position);
        holder.text.setText(option.descStrRes);
        holder.text.setChecked(option.isSelected);
        // The listener captures this row's option, so after a rebind the newly bound option's id
        // is reported.
        holder.text.setOnClickListener(v -> callback.invoke(option.id));
    }

    /** One option row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public Holder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }
}
