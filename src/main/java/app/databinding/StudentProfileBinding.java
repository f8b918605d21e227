/*
 * Exposes the views of a student profile screen as final, typed fields. These cover personal
 * detail rows; hostel wing, floor, room and bed rows; two parent contact cards with call icons; QR
 * and bar code images; and a class-details recycler. They also include cards for the institute
 * profile, user details and wallet transactions, a circular profile picture and a progress bar.
 * The abstract class only stores references: StudentProfileBindingImpl finds each view in the
 * inflated layout and passes it to the protected constructor, whose parameter order it must
 * follow. Once the constructor returns, every field is fixed for the life of the binding, while
 * root-view tracking and rebinding stay with the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StudentProfileBinding extends ViewDataBinding {

    /**
     * Arguments bind by position, and many share a type: eight CardView parameters and seventeen
     * TextView parameters. A misordered pair such as txtParent1Name and txtParent1Contact compiles
     * but shows each value in the other's view.
     */
    protected StudentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, CardView cardInstituteProfile, CardView cardQrCode, CardView cardUserDetails
        , CardView cardWalletTransaction, CircleImageView profilePicture, CollapsingToolbarLayout
        collapsingToolbarLayout, CardView cardConstraint1, CardView cardConstraint6
        , ConstraintLayout contactCard, LinearLayout contactLinerCard, Guideline guideline60
        , ImageView imgBarCode, AppCompatImageView imgCallDoubleContact, AppCompatImageView
        imgCallSingleContact, ImageView imgQRCode, NestedScrollView nestedScrollView
        , ImageView ivHostelBed, ImageView ivHostelFloor, ImageView ivHostelRoom, ImageView
        ivHostelWings, LinearLayout linearLayout, CardView parent1ContactCard, CardView
        parent2ContactCard, CoordinatorLayout profileContainer, ProgressBar progressBar
        , RelativeLayout relativeLayout2, RecyclerView classDetailsRecycler, Toolbar toolbar
        , TextView txtBedName, TextView txtClassDetails, TextView txtEmail, TextView txtFloorName
        , TextView txtName, TextView txtParent1Contact, TextView txtParent1Name, TextView
        txtParent2Contact, TextView txtParent2Name, TextView txtParentDetails, TextView txtRoomName
        , TextView txtStudentJoiningDate, TextView txtStudentPhoneNumber, TextView
        txtStudentUniqueNumber, TextView txtUserDetails, TextView txtWalletTransaction
        , TextView txtWingName, LinearLayout valueContainer1) {
        // _localFieldCount is forwarded untouched. StudentProfileBindingImpl passes 0, so the base
        // class tracks no observable fields for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cardInstituteProfile = cardInstituteProfile;
        this.cardQrCode = cardQrCode;
        this.cardUserDetails = cardUserDetails;
        this.cardWalletTransaction = cardWalletTransaction;
        // profilePicture is typed as the hdodenhof CircleImageView, so the subclass's cast throws
        // ClassCastException at construction if the view in that slot is of another type.
        this.profilePicture = profilePicture;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.cardConstraint1 = cardConstraint1;
        this.cardConstraint6 = cardConstraint6;
        this.contactCard = contactCard;
        this.contactLinerCard = contactLinerCard;
        this.guideline60 = guideline60;
        this.imgBarCode = imgBarCode;
        // The two call icons are AppCompatImageView, which extends ImageView, so code written
        // against ImageView still accepts them.
        this.imgCallDoubleContact = imgCallDoubleContact;
        this.imgCallSingleContact = imgCallSingleContact;
        this.imgQRCode = imgQRCode;
        // nestedScrollView receives the view that StudentProfileBindingImpl finds under the id
        // include, not under an id named after the field.
        this.nestedScrollView = nestedScrollView;
        this.ivHostelBed = ivHostelBed;
        this.ivHostelFloor = ivHostelFloor;
        this.ivHostelRoom = ivHostelRoom;
        this.ivHostelWings = ivHostelWings;
        this.linearLayout = linearLayout;
        // Several fields carry names that differ from the ids the subclass looks up.
        // parent1ContactCard and parent2ContactCard come from parent1ContectCard and
        // parent2ContectCard, classDetailsRecycler from rvClassDetails, profilePicture from
        // civProfilePic, and progressBar from progressbar.
        this.parent1ContactCard = parent1ContactCard;
        this.parent2ContactCard = parent2ContactCard;
        this.profileContainer = profileContainer;
        this.progressBar = progressBar;
        this.relativeLayout2 = relativeLayout2;
        this.classDetailsRecycler = classDetailsRecycler;
        this.toolbar = toolbar;
        this.txtBedName = txtBedName;
        this.txtClassDetails = txtClassDetails;
        this.txtEmail = txtEmail;
        this.txtFloorName = txtFloorName;
        this.txtName = txtName;
        this.txtParent1Contact = txtParent1Contact;
        this.txtParent1Name = txtParent1Name;
        this.txtParent2Contact = txtParent2Contact;
        this.txtParent2Name = txtParent2Name;
        this.txtParentDetails = txtParentDetails;
        this.txtRoomName = txtRoomName;
        this.txtStudentJoiningDate = txtStudentJoiningDate;
        this.txtStudentPhoneNumber = txtStudentPhoneNumber;
        this.txtStudentUniqueNumber = txtStudentUniqueNumber;
        this.txtUserDetails = txtUserDetails;
        this.txtWalletTransaction = txtWalletTransaction;
        this.txtWingName = txtWingName;
        this.valueContainer1 = valueContainer1;
    }

    public final AppBarLayout appBar;

    public final CardView cardInstituteProfile;

    public final CardView cardQrCode;

    public final CardView cardUserDetails;

    public final CardView cardWalletTransaction;

    public final CircleImageView profilePicture;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CardView cardConstraint1;

    public final CardView cardConstraint6;

    public final ConstraintLayout contactCard;

    public final LinearLayout contactLinerCard;

    public final Guideline guideline60;

    public final ImageView imgBarCode;

    public final AppCompatImageView imgCallDoubleContact;

    public final AppCompatImageView imgCallSingleContact;

    public final ImageView imgQRCode;

    public final NestedScrollView nestedScrollView;

    public final ImageView ivHostelBed;

    public final ImageView ivHostelFloor;

    public final ImageView ivHostelRoom;

    public final ImageView ivHostelWings;

    public final LinearLayout linearLayout;

    public final CardView parent1ContactCard;

    public final CardView parent2ContactCard;

    public final CoordinatorLayout profileContainer;

    /**
     * This class sets no visibility on progressBar; showing or hiding it is left to whoever holds
     * the binding.
     */
    public final ProgressBar progressBar;

    public final RelativeLayout relativeLayout2;

    /**
     * classDetailsRecycler is the only list view here, and this class assigns it no adapter or
     * layout manager.
     */
    public final RecyclerView classDetailsRecycler;

    public final Toolbar toolbar;

    public final TextView txtBedName;

    public final TextView txtClassDetails;

    public final TextView txtEmail;

    public final TextView txtFloorName;

    public final TextView txtName;

    public final TextView txtParent1Contact;

    public final TextView txtParent1Name;

    public final TextView txtParent2Contact;

    public final TextView txtParent2Name;

    public final TextView txtParentDetails;

    public final TextView txtRoomName;

    public final TextView txtStudentJoiningDate;

    public final TextView txtStudentPhoneNumber;

    public final TextView txtStudentUniqueNumber;

    public final TextView txtUserDetails;

    public final TextView txtWalletTransaction;

    public final TextView txtWingName;

    public final LinearLayout valueContainer1;
}
