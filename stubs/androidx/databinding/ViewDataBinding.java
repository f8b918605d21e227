package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.fenvorix.R;

/**
 * Stand-in for the data binding library's base binding (not served here): maps an inflated view
 * tree into slots by view id and runs pending bindings once the root is ready.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** Layouts pulled in through include tags; the bindings here map none. */
    protected static class IncludedLayouts {
    }

    /**
     * Walks the tree under root; slot 0 holds root, each view whose id the table lists fills that
     * id's slot (the first one found wins).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings once the root's message queue gets to them. */
    protected void requestRebind() {
        root.post(this::executePendingBindings);
    }

    /** Lets the root view lead back to this binding. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }
}
