/*
 * Builds a StudentProfileBinding from an inflated view tree in three steps. A static
 * SparseIntArray maps 47 view ids to slots 1 through 47. ViewDataBinding.mapBindings then walks
 * the root and fills a 48-slot array. Finally, the private constructor casts each slot to its
 * field type and passes it up in the base constructor's order. Slot 0 holds the root FrameLayout,
 * which is kept privately rather than exposed. With no bound variables, the dirty flag only
 * records whether a rebind is pending: the constructor marks it, executeBindings clears it and
 * hasPendingBindings reports it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenvorix.R;

public class StudentProfileBindingImpl extends StudentProfileBinding  {

    /**
     * sIncludes stays null, so mapBindings treats no child as a nested binding. Even the view with
     * id include is mapped as an ordinary NestedScrollView at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indexes must be distinct and below 48, the array length passed to mapBindings. An index
        // of 48 or more falls outside that array, and two ids sharing an index would leave one of
        // the views out.
        sViewsWithIds.put(R.id.profileContainer, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.constraintCard1, 6);
        sViewsWithIds.put(R.id.valueContainer1, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.contactLinerCard, 9);
        sViewsWithIds.put(R.id.txtEmail, 10);
        sViewsWithIds.put(R.id.txtStudentPhoneNumber, 11);
        sViewsWithIds.put(R.id.txtStudentUniqueNumber, 12);
        sViewsWithIds.put(R.id.txtStudentJoiningDate, 13);
        sViewsWithIds.put(R.id.guideLine60, 14);
        sViewsWithIds.put(R.id.ivHostelWings, 15);
        sViewsWithIds.put(R.id.txtWingName, 16);
        sViewsWithIds.put(R.id.ivHostelFloor, 17);
        sViewsWithIds.put(R.id.txtFloorName, 18);
        sViewsWithIds.put(R.id.ivHostelRoom, 19);
        sViewsWithIds.put(R.id.txtRoomName, 20);
        sViewsWithIds.put(R.id.ivHostelBed, 21);
        sViewsWithIds.put(R.id.txtBedName, 22);
        sViewsWithIds.put(R.id.txtParentDetails, 23);
        sViewsWithIds.put(R.id.contactCard, 24);
        sViewsWithIds.put(R.id.imgCallDoubleContact, 25);
        sViewsWithIds.put(R.id.imgCallSingleContact, 26);
        sViewsWithIds.put(R.id.parent1ContectCard, 27);
        sViewsWithIds.put(R.id.linearLayout, 28);
        sViewsWithIds.put(R.id.txtParent1Name, 29);
        sViewsWithIds.put(R.id.txtParent1Contact, 30);
        sViewsWithIds.put(R.id.parent2ContectCard, 31);
        sViewsWithIds.put(R.id.txtParent2Name, 32);
        sViewsWithIds.put(R.id.txtParent2Contact, 33);
        sViewsWithIds.put(R.id.cardViewQRCode, 34);
        sViewsWithIds.put(R.id.imgQRCode, 35);
        sViewsWithIds.put(R.id.imgBarCode, 36);
        sViewsWithIds.put(R.id.constraintCard6, 37);
        sViewsWithIds.put(R.id.txtClassDetails, 38);
        sViewsWithIds.put(R.id.rvClassDetails, 39);
        sViewsWithIds.put(R.id.cardViewInstituteProfile, 40);
        sViewsWithIds.put(R.id.cardViewUserDetails, 41);
        sViewsWithIds.put(R.id.txtUserDetails, 42);
        sViewsWithIds.put(R.id.cardViewWalletTransaction, 43);
        sViewsWithIds.put(R.id.txtWalletTransaction, 44);
        sViewsWithIds.put(R.id.relativeLayout2, 45);
        sViewsWithIds.put(R.id.civProfilePic, 46);
        sViewsWithIds.put(R.id.progressbar, 47);
    }
    // views
    private final FrameLayout rootLayout;

    /**
     * mapBindings searches root for every id in sViewsWithIds and returns an Object[48]. A slot
     * whose id is not found stays null, and the matching field is then null.
     */
    public StudentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root) {
        // 48 is one more than the highest slot used, because slot 0 is reserved for the root.
        // Adding an id at slot 48 would require raising this count as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 48, sIncludes, sViewsWithIds));
    }
    private StudentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each cast index must match the slot its id was given above; for example, R.id.txtName is
        // put at 8 and bindings[8] is passed as txtName. A wrong index throws ClassCastException
        // here when the types differ, or silently swaps views when they match. The 0 is the local
        // field count, since this binding observes no fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[46]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            );
        // initialize components
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, so the root no longer carries it
        // once its views are mapped.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, which is how a later lookup starting from that
        // view finds the binding again.
        setRootTag(root);
        // Ensures one pending pass, so hasPendingBindings reports true until executeBindings has
        // run once.
        invalidateAll();
    }

    /**
     * Clears every dirty bit under the instance lock, which invalidateAll and hasPendingBindings also hold, so no
     * update is lost between a reset and a set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else is applied because the binding has no variables; the only visible
            // effect is that hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 written
            // by invalidateAll. Reading under the lock sees the latest write from executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty by setting bit 0, then calls requestRebind(). The assignment happens
     * under the lock, while requestRebind() runs outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough, because bit 0 is the only flag this
                // binding uses.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;
}
