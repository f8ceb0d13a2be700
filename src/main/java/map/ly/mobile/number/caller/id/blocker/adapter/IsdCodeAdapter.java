/*
 * Reads rows from items when it is set, else from isdCodes, so assigning items changes what is
 * shown without touching isdCodes. Each row is a String[] holding the short name, full name and
 * ISD code at indexes 0, 1 and 2. A tap stores the short name in CountrySelection, returns all
 * three as extras with result -1 and finishes context, which must be set before any tap.
 */
package map.ly.mobile.number.caller.id.blocker.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.mobile.number.caller.id.blocker.CountrySelection;
import map.mobile.number.caller.id.blocker.R;

/**
 * The country picker's list: each row a country {country_short, country_full, isd_code}. A tap
 * returns the country to the screen that asked for it (Locator 233, Settings 232) and closes.
 */
public final class IsdCodeAdapter extends RecyclerView.Adapter<IsdCodeAdapter.Holder> {
    public BaseActivity context;
    public ArrayList isdCodes;
    public List items;
    /** The host's listener; the adapter itself returns the choice. */
    public Object onItemClickListener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_isd_code, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String[] code = (String[]) rows().get(position);
        holder.name.setText(code[1]);
        // Example: a row {"IN", "India", "91"} shows "India" as the name and "IN +91" as the code.
        holder.code.setText(code[0] + " +" + code[2]);
        // Rebound on every bind with this row's array, so a recycled holder returns the row it
        // shows now.
        holder.itemView.setOnClickListener(v -> choose(code));
    }

    @Override
    public int getItemCount() {
        // When both lists are null the list is empty instead of throwing.
        return rows() == null ? 0 : rows().size();
    }

    private List rows() {
        return items != null ? items : isdCodes;
    }

    private void choose(String[] code) {
        CountrySelection.selectedCountryShort = code[0];
        Intent data = new Intent();
        data.putExtra("country_short", code[0]);
        data.putExtra("country_full", code[1]);
        data.putExtra("isd_code", code[2]);
        // -1 is Activity.RESULT_OK; the calling screen reads the three extras from the returned
        // Intent.
        context.setResult(-1, data);
        context.finish();
    }

    /** One country row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView code;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_country_name);
            code = view.findViewById(R.id.tv_country_code);
        }
    }
}
