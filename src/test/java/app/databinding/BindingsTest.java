/*
 * Robolectric tests that inflate two layouts and check that each binding field holds the view with
 * its matching id, including fields whose names differ from those ids. Each test then checks the
 * pending-binding state: a new binding reports pending work and clears it once the bindings are
 * executed.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import com.fenvorix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  private static View inflate(int layout) {
    // A null parent means no layout params are applied to the root, which does not matter for view
    // lookups.
    return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
  }

  @Test public void studentProfileFieldsHoldTheViewsOfTheirIds() {
    View root = inflate(R.layout.student_profile);
    StudentProfileBindingImpl binding = new StudentProfileBindingImpl(null, root);
    assertSame(root.findViewById(R.id.civProfilePic), binding.profilePicture);
    assertSame(root.findViewById(R.id.rvClassDetails), binding.classDetailsRecycler);
    // The ids keep their own spelling, Contect, while the fields read Contact; these assertions
    // pin that mapping down.
    assertSame(root.findViewById(R.id.parent1ContectCard), binding.parent1ContactCard);
    assertSame(root.findViewById(R.id.parent2ContectCard), binding.parent2ContactCard);
    assertSame(root.findViewById(R.id.progressbar), binding.progressBar);
    // The id include maps to the field nestedScrollView, so renaming either side breaks this
    // check.
    assertSame(root.findViewById(R.id.include), binding.nestedScrollView);
    assertSame(root.findViewById(R.id.constraintCard6), binding.cardConstraint6);
    assertSame(root.findViewById(R.id.cardViewQRCode), binding.cardQrCode);
    assertSame(root.findViewById(R.id.txtParent1Name), binding.txtParent1Name);
    assertSame(root.findViewById(R.id.txtParent1Contact), binding.txtParent1Contact);
    assertSame(root.findViewById(R.id.valueContainer1), binding.valueContainer1);
    // The plain tag stays null while the binding is stored under the R.id.dataBinding key, leaving
    // the root's own tag free.
    assertNull(root.getTag());
    assertSame(binding, root.getTag(R.id.dataBinding));
    assertTrue(binding.hasPendingBindings());
    binding.executePendingBindings();
    assertFalse(binding.hasPendingBindings());
  }

  @Test public void walletFieldsHoldTheViewsOfTheirIdsWhateverTheSlotOrder() {
    View root = inflate(R.layout.wallet);
    WalletBindingImpl binding = new WalletBindingImpl(null, root);
    assertSame(root.findViewById(R.id.txtCreditWallet), binding.txtCreditWallet);
    assertSame(root.findViewById(R.id.txtCurrentWallet), binding.txtCurrentWallet);
    assertSame(root.findViewById(R.id.txtDebitWallet), binding.txtDebitWallet);
    assertSame(root.findViewById(R.id.collapsing_toolbar), binding.collapsingToolbarLayout);
    // The famCalender id maps to the famCalendar field; this assertion ties the two spellings
    // together.
    assertSame(root.findViewById(R.id.famCalender), binding.famCalendar);
    assertSame(root.findViewById(R.id.fabDeductMoney), binding.fabDeductMoney);
    assertSame(root.findViewById(R.id.viewBlur), binding.viewBlur);
    assertSame(root.findViewById(R.id.recyclerViewWalletTransaction),
        binding.recyclerViewWalletTransaction);
    assertNull(root.getTag());
    assertTrue(binding.hasPendingBindings());
    // Unlike the first test, this one calls executeBindings directly, and the next check expects
    // that call to clear the pending flag as well.
    binding.executeBindings();
    assertFalse(binding.hasPendingBindings());
  }
}
