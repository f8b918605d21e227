/*
 * Hosts the material form, passing it this activity's start extras as its arguments. The form
 * reports changes through the MaterialListener methods. Each report becomes the result returned to
 * the screen that started this one, and the latest report replaces any earlier result.
 */
package com.fenvorix.classroom.materialstore;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvorix.R;
import com.fenvorix.activity.BaseActivity;
import com.fenvorix.classroom.listener.material.MaterialListener;

/**
 * Hosts the material form with the extras it was started with, and tells the screen that
 * started it what the form changed.
 */
public class FragmentHelperActivity extends BaseActivity implements MaterialListener {
    /**
     * Result extras read by the screen that started this one.
     */
    public static final String EXTRA_UPDATE_MATERIAL_LIST = "update_material_list";
    public static final String EXTRA_REFRESH_PROFILE = "refresh_profile";
    public static final String EXTRA_IS_FREE = "is_free";

    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_helper);
        titleView = findViewById(R.id.titleView);
        if (savedInstanceState == null) {
            MaterialFormFragment form = new MaterialFormFragment();
            // The form receives the same extras this activity was started with.
            form.setArguments(getIntent().getExtras());
            // commitNow adds the form at once, before onCreate returns.
            getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, form).commitNow();
        }
    }

    @Override
    public void updateMaterialList(boolean update, boolean isFree) {
        // Calling this or refreshProfileData again replaces this result; only the last call
        // reaches the starting screen.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_UPDATE_MATERIAL_LIST, update).putExtra(EXTRA_IS_FREE, isFree));
    }

    @Override
    public void refreshProfileData(boolean isFree) {
        // Marks that the profile needs a refresh and whether the material became free.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_REFRESH_PROFILE, true).putExtra(EXTRA_IS_FREE, isFree));
    }
}
