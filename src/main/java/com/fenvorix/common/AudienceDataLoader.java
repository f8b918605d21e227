package com.fenvorix.common;

import android.content.Context;

import com.fenvorix.Utils.AppSettings;
import com.fenvorix.Utils.UiUtils;
import com.fenvorix.retrofit.retrofitClasses.ApiClient;
import com.school.model.AudienceData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in user's institute data (departments, standards, classes, subjects) from the
 * server once and keeps it in AppSettings for the screens that filter by it.
 */
public class AudienceDataLoader {
    private final Context context;

    private AudienceDataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AudienceDataLoader from(Context context) {
        return new AudienceDataLoader(context);
    }

    /** Starts the load; the answer is stored when it comes. */
    public void load() {
        ApiClient.getApiService().getAudienceOfflineData(UiUtils.SessionPrefs.getInstituteId(),
                UiUtils.SessionPrefs.getSelectedYearId(), UiUtils.SessionPrefs.getInstituteUserId(),
                UiUtils.SessionPrefs.getSelectedDeptId(), "").enqueue(new Callback<AudienceData>() {
            @Override
            public void onResponse(Call<AudienceData> call, Response<AudienceData> response) {
                if (response.body() != null) {
                    new AppSettings().saveAudienceData(response.body());
                }
            }

            @Override
            public void onFailure(Call<AudienceData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
