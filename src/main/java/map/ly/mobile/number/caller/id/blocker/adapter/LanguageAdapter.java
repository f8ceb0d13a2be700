package map.ly.mobile.number.caller.id.blocker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import map.ly.mobile.number.caller.id.blocker.databinding.ItemLanguageBinding;
import map.mobile.number.caller.id.blocker.Language;

/**
 * The language page's list: one row per Language with its own-language name; the selected row is
 * marked and a tap reports the language and its position to clickListener.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final int kind;
    /** The marked row, or -1 when the system language is chosen instead. */
    public int selectedPosition = -1;
    public Function2 clickListener;

    public LanguageAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return Language.ALL.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Language language = Language.ALL.get(position);
        holder.binding.tvLanguageName.setText(language.getDisplayName());
        holder.binding.selectIndicator.setSelected(position == selectedPosition);
        holder.binding.rootLayout.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && clickListener != null) {
                clickListener.invoke(Language.ALL.get(at), at);
            }
        });
    }

    /** One language row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemLanguageBinding binding;

        public Holder(ItemLanguageBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
