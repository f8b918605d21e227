/*
 * Checks the announcement audio flow of the dashboard fragment inside a DashboardActivity that
 * Robolectric builds while a BackendRule is in place. openDashboard stores an institute id in
 * PreferenceStore and commits it before starting the activity, so the id is set before the
 * fragment is created. The id picks the case: with 3 the download gives a playable announcement,
 * and with 4 the download fails. Each test then taps views and checks visibility, the media
 * player's state and the run-time label.
 */
package com.fenvorix.fragment;

import static com.fenvorix.Await.tap;
import static com.fenvorix.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.fenvorix.BackendRule;
import com.fenvorix.R;
import com.fenvorix.calenderModule.ParentDashboardNew.DashboardActivity;
import lib.storage.prefs.PreferenceStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StandardDashboardFragmentTest {
  @Rule public final BackendRule backend = new BackendRule();

  private StandardDashboardFragment openDashboard(String instituteId) throws Exception {
    PreferenceStore.put("institute_id", instituteId);
    PreferenceStore.commit();
    // setup() takes the activity through create, start and resume, so the fragment and its views
    // exist before findFragmentById looks them up.
    DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    StandardDashboardFragment fragment = (StandardDashboardFragment)
        activity.getFragmentManager().findFragmentById(R.id.dashboardContainer);
    until(() -> fragment.downloadAudioContainer.getVisibility() == View.VISIBLE);
    return fragment;
  }

  @Test public void downloadedAudioPlaysPausesAndSeeks() throws Exception {
    // Every source reports a 2000 ms duration and no preparation delay to the shadow player, and
    // the 0:02 in the run-time label comes from that duration.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    StandardDashboardFragment fragment = openDashboard("3");
    assertEquals("Assembly moves to the main hall on Friday.", fragment.txtAnnouncement.getText().toString());
    tap(fragment.downloadAudioContainer);
    assertEquals(View.GONE, fragment.downloadAudioContainer.getVisibility());
    until(() -> fragment.linearAnnouncementAudioContainer.getVisibility() == View.VISIBLE);
    // This is checked again once the player appears, so the button must stay hidden after the
    // download ends as well as while it runs.
    assertEquals(View.GONE, fragment.downloadAudioContainer.getVisibility());
    assertEquals("0:00 / 0:02", fragment.txtRunTime.getText().toString());

    tap(fragment.imgActionPlay);
    assertTrue(fragment.mediaPlayer.isPlaying());
    assertEquals(View.VISIBLE, fragment.imgActionPause.getVisibility());
    tap(fragment.imgActionPause);
    assertFalse(fragment.mediaPlayer.isPlaying());
    assertEquals(View.VISIBLE, fragment.imgActionPlay.getVisibility());
    // The listener is called directly with fromUser true, as a drag would call it; progress 1000
    // is the target position in ms, which the label shows as 0:01.
    shadowOf(fragment.seekBarMedia).getOnSeekBarChangeListener()
        .onProgressChanged(fragment.seekBarMedia, 1000, true);
    until(() -> fragment.mediaPlayer.getCurrentPosition() == 1000);
    assertEquals(1000, fragment.mediaPlayer.getCurrentPosition());
    assertEquals("0:01 / 0:02", fragment.txtRunTime.getText().toString());
  }

  @Test public void aFailedDownloadBringsTheButtonBack() throws Exception {
    StandardDashboardFragment fragment = openDashboard("4");
    tap(fragment.downloadAudioContainer);
    // A failed download shows a toast reading Fail; after that the button is visible again and the
    // player container is still hidden.
    until(() -> "Fail".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(View.VISIBLE, fragment.downloadAudioContainer.getVisibility());
    assertEquals(View.GONE, fragment.linearAnnouncementAudioContainer.getVisibility());
  }
}
