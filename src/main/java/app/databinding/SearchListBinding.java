/*
 * Holds typed, final references to the views of a search-list screen, so callers reach each widget
 * without looking it up by id. The views include an app bar with a collapsing toolbar, a search
 * view, a recycler view, twelve card views, four image views, four linear layouts and ten text
 * views. The class is abstract: a subclass resolves the views from the inflated root and hands
 * them to the protected constructor in its fixed parameter order. After that, every reference is
 * set exactly once. The root view and rebinding state stay with the ViewDataBinding base, which
 * the super call reaches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class SearchListBinding extends ViewDataBinding {

    /**
     * Parameters are matched by position, not by name, so a subclass must pass each view in
     * exactly this order. Swapping two same-typed arguments, say cardView3 and cardView4, still
     * compiles but wires each field to the other widget.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout
        , CoordinatorLayout coordinatorLayout, CardView cardView1, CardView cardView2
        , CardView cardView3, CardView cardView4, CardView cardView5, CardView cardView6
        , CardView cardView7, CardView cardView8, CardView cardView9, CardView cardView10
        , CardView cardView11, CardView cardView12, Guideline guideline, ImageView imageView1
        , ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout
        linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout
        linearLayout4, RelativeLayout relativeLayout, RecyclerView recyclerView
        , SearchView searchView, Toolbar toolbar, TextView textView1, TextView textView2
        , TextView textView3, TextView textView4, TextView textView5, TextView textView6
        , TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        // Runs first so the base class records the binding component, the root view and
        // _localFieldCount before any field is assigned. _localFieldCount is the number of
        // observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores a reference only. Because the fields are final, these are their
        // only writes and they cannot be pointed at other views later.
        this.appBar = appBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.cardView7 = cardView7;
        this.cardView8 = cardView8;
        this.cardView9 = cardView9;
        this.cardView10 = cardView10;
        this.cardView11 = cardView11;
        this.cardView12 = cardView12;
        this.guideline = guideline;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
    }

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * cardView1 through cardView12 are twelve same-typed slots that only their argument position
     * tells apart.
     */
    public final CardView cardView1;

    public final CardView cardView2;

    public final CardView cardView3;

    public final CardView cardView4;

    public final CardView cardView5;

    public final CardView cardView6;

    public final CardView cardView7;

    public final CardView cardView8;

    public final CardView cardView9;

    public final CardView cardView10;

    public final CardView cardView11;

    public final CardView cardView12;

    public final Guideline guideline;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    public final RelativeLayout relativeLayout;

    /**
     * This class attaches no adapter to recyclerView and no listener to searchView; it only
     * exposes them.
     */
    public final RecyclerView recyclerView;

    public final SearchView searchView;

    public final Toolbar toolbar;

    /**
     * textView1 through textView10, like the card views, are distinguished only by the position at
     * which the constructor received them.
     */
    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;
}
