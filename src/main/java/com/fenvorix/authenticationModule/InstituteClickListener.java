/*
 * Handles a tap on one institute row of the sign-in screen. It writes the chosen institute's id
 * and name straight into the activity's fields, then redraws the institute list so every row
 * reflects the new choice.
 */
package com.fenvorix.authenticationModule;

import android.view.View;

import com.fenvorix.model.AuthenticationLoginDataModel;

/**
 * A tap on an institute row of the sign-in screen: that institute becomes the choice.
 */
class InstituteClickListener implements View.OnClickListener {
    private final AuthenticationLoginActivity activity;
    private final int position;
    private final AuthenticationLoginDataModel.InstitutesBean institute;

    InstituteClickListener(AuthenticationLoginActivity activity, int position,
                           AuthenticationLoginDataModel.InstitutesBean institute) {
        this.activity = activity;
        this.position = position;
        this.institute = institute;
    }

    @Override
    public void onClick(View view) {
        // The id comes from the bean given at creation, while the name is read from the activity's
        // list at that row's position.
        activity.instituteId = String.valueOf(institute.getInstitute_id());
        activity.instituteName = activity.institutes.get(position).getInstitute_name();
        // All rows are redrawn because the previously chosen row changes too.
        activity.instituteAdapter.notifyDataSetChanged();
    }
}
