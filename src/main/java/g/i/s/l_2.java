package g.i.s;

import android.content.Context;

import com.fenvorix.Utils.AppSettings;
import com.fenvorix.Utils.UiUtils;
import com.fenvorix.retrofit.retrofitClasses.ApiClient;

import g.i.b.p_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in user's institute data (departments, standards, classes, subjects) from the
 * server once and keeps it in AppSettings for the screens that filter by it.
 */
public class l_2 {
    private final Context context;

    private l_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static l_2 a(Context context) {
        return new l_2(context);
    }

    /** Starts the load; the answer is stored when it comes. */
    public void c() {
        ApiClient.getApiService().getAudienceOfflineData(UiUtils.SessionPrefs.getInstituteId(),
                UiUtils.SessionPrefs.getSelectedYearId(), UiUtils.SessionPrefs.getInstituteUserId(),
                UiUtils.SessionPrefs.getSelectedDeptId(), "").enqueue(new Callback<p_2>() {
            @Override
            public void onResponse(Call<p_2> call, Response<p_2> response) {
                if (response.body() != null) {
                    new AppSettings().saveAudienceData(response.body());
                }
            }

            @Override
            public void onFailure(Call<p_2> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
