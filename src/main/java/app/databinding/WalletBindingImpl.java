/*
 * Builds a WalletBinding from an inflated view tree by mapping 18 view ids to slots 1 through 18.
 * ViewDataBinding.mapBindings fills a 19-slot array from the root, and each slot is cast into the
 * base constructor's positional arguments. Slot 0 is the root RelativeLayout, kept privately. With
 * no bound variables, a single dirty bit tracks whether a rebind is pending; it is set at
 * construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenvorix.R;

public class WalletBindingImpl extends WalletBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These ids are spelled as the layout resources define them, not as the fields are named.
        // For example, famCalender feeds famCalendar and collapsing_toolbar feeds
        // collapsingToolbarLayout.
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.txtCurrentWallet, 4);
        sViewsWithIds.put(R.id.txtCreditWallet, 5);
        sViewsWithIds.put(R.id.txtDebitWallet, 6);
        sViewsWithIds.put(R.id.nestedInclude, 7);
        sViewsWithIds.put(R.id.linearRecyclerViewContainer, 8);
        sViewsWithIds.put(R.id.llFilterContainer, 9);
        sViewsWithIds.put(R.id.imgFilter, 10);
        sViewsWithIds.put(R.id.txtNoDataFound, 11);
        sViewsWithIds.put(R.id.recyclerViewWalletTransaction, 12);
        sViewsWithIds.put(R.id.rlEmptyView, 13);
        sViewsWithIds.put(R.id.ivEmpty, 14);
        sViewsWithIds.put(R.id.viewBlur, 15);
        sViewsWithIds.put(R.id.famCalender, 16);
        sViewsWithIds.put(R.id.fabAddMoney, 17);
        sViewsWithIds.put(R.id.fabDeductMoney, 18);
    }
    // views
    private final RelativeLayout rootLayout;

    public WalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot, 18, because slot 0 holds the root. An id that is
        // not found leaves its slot null, and the matching field null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes must match the table above. For example, R.id.txtCurrentWallet was given
        // slot 4, and bindings[4] fills txtCurrentWallet, the fifteenth view argument. A wrong
        // index either throws ClassCastException or silently swaps two same-typed views.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.github.clans.fab.FloatingActionButton) bindings[17]
            , (com.github.clans.fab.FloatingActionButton) bindings[18]
            , (com.github.clans.fab.FloatingActionMenu) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            );
        // initialize components
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that mapBindings read from the root once the views are mapped.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so it can later be found starting from that view.
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Resets all dirty bits under the same lock that hasPendingBindings and invalidateAll use.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated here because the binding has no variables; only the pending
            // state is reset.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, whether the initial -1 or the 1 from invalidateAll, means a pass is
            // still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets dirtyFlags to 1 under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 1 rather than OR-ing it in is equivalent, because bit 0 is the only
                // flag in use.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;
}
