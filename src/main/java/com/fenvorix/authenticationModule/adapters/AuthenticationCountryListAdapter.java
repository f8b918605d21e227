/*
 * Binds countries to rows showing the name and the phone code with a leading "+". A tap on a row
 * passes the row's position and country to the listener. updateList swaps in a new list and
 * redraws all rows.
 */
package com.fenvorix.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.R;

import lib.core.model.Country;

import java.util.List;

/**
 * The country picker's rows: name and phone code; a tap hands the country to the listener.
 */
public class AuthenticationCountryListAdapter extends RecyclerView.Adapter<AuthenticationCountryListAdapter.CountryHolder> {
    private final Context context;
    /**
     * Replaced whole by updateList; the adapter reads from whichever list it holds now.
     */
    private List<Country> countries;
    private final CountryClickListener listener;

    public interface CountryClickListener {
        void onCountryClick(int position, Country country);
    }

    public AuthenticationCountryListAdapter(Context context, List<Country> countries, CountryClickListener listener) {
        this.context = context;
        this.countries = countries;
        this.listener = listener;
    }

    /**
     * Changes every row at once, since the adapter cannot tell which entries changed.
     */
    public void updateList(List<Country> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    static class CountryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        CountryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtCountryName);
            code = itemView.findViewById(R.id.txtCountryCode);
        }
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as RecyclerView
        // requires.
        return new CountryHolder(LayoutInflater.from(context).inflate(R.layout.row_country, parent, false));
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        Country country = countries.get(position);
        holder.name.setText(country.getCountryName());
        // For example, a phone code of 91 shows as "+91".
        holder.code.setText("+" + country.getPhoneCode());
        // The listener is set again on each bind, so a reused row reports its current country.
        holder.itemView.setOnClickListener(v -> listener.onCountryClick(position, country));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }
}
