/*
 * Shows a filtered copy of the caller's list while keeping a reference to the original. Any
 * notifyDataSetChanged runs the filter again with the last typed text, and publishResults swaps
 * the adapter's contents.
 */
package com.fenvorix.common.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down adapter over a list that shows the items the subclass's matchesFilter keeps for the
 * typed text. The list it was given may grow: notifyDataSetChanged filters it again.
 */
public abstract class FilteredAdapter<T> extends ArrayAdapter<T> {
    private final List<T> all;
    /**
     * Kept so a later notifyDataSetChanged can filter with the same text; null keeps every item.
     */
    private volatile CharSequence lastConstraint;
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            lastConstraint = constraint;
            List<T> kept = new ArrayList<>();
            synchronized (all) {
                for (T item : all) {
                    if (constraint == null || matchesFilter(item, constraint.toString())) {
                        kept.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With auto-notify on, clear and addAll would call the overridden
            // notifyDataSetChanged, which filters again without end; calling super's version
            // notifies the view once.
            setNotifyOnChange(false);
            clear();
            addAll((List<T>) results.values);
            FilteredAdapter.super.notifyDataSetChanged();
        }
    };

    public FilteredAdapter(Context context, int resource, List<T> objects) {
        // The adapter works on a copy, so clear and addAll leave the caller's list alone; all
        // keeps the original to filter from.
        super(context, resource, new ArrayList<>(objects));
        all = objects;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        filter.filter(lastConstraint);
    }

    protected abstract boolean matchesFilter(T item, String constraint);
}
