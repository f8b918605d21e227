/*
 * Holds final references to the views of a wallet screen. These are the current, credit and debit
 * amount text views, a transaction list with a filter row and an empty-state panel, a plain View
 * named viewBlur, and a clans FloatingActionMenu with add and deduct buttons. The abstract class
 * only stores what its protected constructor receives. WalletBindingImpl locates each view and
 * passes them in the fixed parameter order, while the ViewDataBinding base keeps the root and
 * rebinding state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class WalletBinding extends ViewDataBinding {

    /**
     * Arguments bind by position, and txtCreditWallet comes before txtCurrentWallet here. A caller
     * passing the amounts in a different order would put each value in the other field.
     */
    protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout
        , CoordinatorLayout coordinatorLayout, FloatingActionButton fabAddMoney
        , FloatingActionButton fabDeductMoney, FloatingActionMenu famCalendar, ImageView imgFilter
        , ImageView ivEmpty, LinearLayout linearRecyclerViewContainer, LinearLayout
        llFilterContainer, NestedScrollView nestedInclude, RecyclerView recyclerViewWalletTransaction
        , RelativeLayout rlEmptyView, TextView txtCreditWallet, TextView txtCurrentWallet
        , TextView txtDebitWallet, TextView txtNoDataFound, View viewBlur) {
        // _localFieldCount goes straight to the base; WalletBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        // Each field is written only here, since all are final.
        this.fabAddMoney = fabAddMoney;
        this.fabDeductMoney = fabDeductMoney;
        this.famCalendar = famCalendar;
        this.imgFilter = imgFilter;
        this.ivEmpty = ivEmpty;
        this.linearRecyclerViewContainer = linearRecyclerViewContainer;
        this.llFilterContainer = llFilterContainer;
        this.nestedInclude = nestedInclude;
        this.recyclerViewWalletTransaction = recyclerViewWalletTransaction;
        this.rlEmptyView = rlEmptyView;
        this.txtCreditWallet = txtCreditWallet;
        this.txtCurrentWallet = txtCurrentWallet;
        this.txtDebitWallet = txtDebitWallet;
        this.txtNoDataFound = txtNoDataFound;
        this.viewBlur = viewBlur;
    }

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final FloatingActionButton fabAddMoney;

    public final FloatingActionButton fabDeductMoney;

    public final FloatingActionMenu famCalendar;

    public final ImageView imgFilter;

    public final ImageView ivEmpty;

    public final LinearLayout linearRecyclerViewContainer;

    public final LinearLayout llFilterContainer;

    public final NestedScrollView nestedInclude;

    public final RecyclerView recyclerViewWalletTransaction;

    public final RelativeLayout rlEmptyView;

    public final TextView txtCreditWallet;

    public final TextView txtCurrentWallet;

    public final TextView txtDebitWallet;

    public final TextView txtNoDataFound;

    /**
     * viewBlur is typed as plain View, so any view found at its slot is accepted without a
     * narrower cast.
     */
    public final View viewBlur;
}
