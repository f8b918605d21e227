/*
 * Inflates one row layout for each row the list creates and leaves all filling to the Binder,
 * which receives the holder, the item and its position on every bind. The adapter keeps the
 * caller's list by reference without copying it, so changes to the list show only once the caller
 * notifies the adapter.
 */
package lib.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.R;

import java.util.List;

/**
 * A list of one-line rows, each with a title and a selected mark; the caller's binder fills them.
 */
public class SimpleListAdapter<T> extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder<T>> {
    private final Context context;
    private final List<T> items;
    private final Binder<T> binder;

    public SimpleListAdapter(Context context, List<T> items, Binder<T> binder) {
        this.context = context;
        this.items = items;
        this.binder = binder;
    }

    public interface Binder<T> {
        /**
         * Called on every bind, including rebinds of recycled rows, so it must set each view's
         * state, such as hiding the selected icon, and not only the values that changed.
         */
        void bind(ViewHolder<T> holder, T item, int position);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView selectedIcon;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            selectedIcon = itemView.findViewById(R.id.imgSelected);
        }
    }

    @Override
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        return new ViewHolder<>(LayoutInflater.from(context).inflate(R.layout.row_simple_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        binder.bind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
