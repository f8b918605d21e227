/*
 * Builds the dashboard screen: a button that opens the exam schedule list, and an announcement
 * fetched from the server when the view is created. If the first announcement has an audio URL, a
 * download button appears. Tapping it hides the button and passes the URL to
 * AnnouncementAudioHelper, which downloads into the cache and reports through an
 * AudioLoadCallback. setUpAudioPlayback prepares a MediaPlayer through AnnouncementAudioPlayer and
 * wires play, pause and seeking to it. The fragment's own MediaPlayer lives as long as the
 * fragment and is released in onDestroy.
 */
package com.fenvorix.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvorix.R;
import com.fenvorix.Utils.FileDownloader;
import com.fenvorix.Utils.UiUtils;
import com.fenvorix.announcement.player.AnnouncementAudioPlayer;
import com.fenvorix.examSchedulerRevised.activity.ExamScheduleListActivity;
import com.fenvorix.model.AnnouncementDashboardModel;
import com.fenvorix.retrofit.retrofitClasses.ApiClient;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dashboard: the entry to the exam schedule list, and the announcement: its text and, when
 * it has audio, a download button that turns into a player once the audio is here.
 */
public class StandardDashboardFragment extends Fragment {

    /**
     * Receives the outcome of an audio download: a file Uri on success, or a failure that carries
     * no detail.
     */
    public interface AudioLoadCallback {
        void onAudioDownloaded(Uri audioUri);

        void onAudioDownloadFailed();
    }

    /**
     * Downloads an announcement's audio into the cache and hands the outcome to the fragment.
     */
    static class AnnouncementAudioHelper {
        final StandardDashboardFragment fragment;

        AnnouncementAudioHelper(StandardDashboardFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Each call builds a new AudioDownloadListener around this helper and reports through it.
         */
        void download(String audioUrl) {
            AudioLoadCallback callback = new AudioDownloadListener(this);
            // The file goes into an announcements folder in the app cache, named from the URL by
            // UiUtils.getFileNameFromUrl.
            File file = new File(new File(fragment.context.getCacheDir(), "announcements"),
                    UiUtils.getFileNameFromUrl(audioUrl));
            // The current time in milliseconds, cast to int so that only its low 32 bits remain,
            // serves as the download id.
            FileDownloader.download((int) System.currentTimeMillis(), audioUrl, file.getPath(),
                    new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            // Both outcomes go to the callback; the exception itself is dropped.
                            callback.onAudioDownloadFailed();
                        }

                        @Override
                        public void onSuccess(File audio) {
                            callback.onAudioDownloaded(Uri.fromFile(audio));
                        }
                    });
        }
    }

    Context context;
    View downloadAudioContainer;
    View linearAnnouncementAudioContainer;
    ImageView imgActionPlay;
    ImageView imgActionPause;
    SeekBar seekBarMedia;
    TextView txtRunTime;
    TextView txtAudioInstruction;
    TextView txtAnnouncement;
    final AnnouncementAudioPlayer audioPlayer = new AnnouncementAudioPlayer();
    /**
     * Each fragment instance has one MediaPlayer, released in onDestroy; once released it cannot
     * be prepared again.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer();
    private final AnnouncementAudioHelper audioHelper = new AnnouncementAudioHelper(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_standard_dashboard, container, false);
        txtAnnouncement = view.findViewById(R.id.txtAnnouncement);
        downloadAudioContainer = view.findViewById(R.id.downloadAudioContainer);
        linearAnnouncementAudioContainer = view.findViewById(R.id.linearAnnouncementAudioContainer);
        imgActionPlay = view.findViewById(R.id.imgActionPlay);
        imgActionPause = view.findViewById(R.id.imgActionPause);
        seekBarMedia = view.findViewById(R.id.seekBarMedia);
        txtRunTime = view.findViewById(R.id.txtRunTime);
        txtAudioInstruction = view.findViewById(R.id.txtAudioInstruction);
        view.findViewById(R.id.btnExamSchedule).setOnClickListener(v ->
                startActivity(new Intent(context, ExamScheduleListActivity.class)));
        // The request starts on every view creation, so a recreated view fetches the announcement
        // again.
        loadAnnouncement();
        return view;
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    private void loadAnnouncement() {
        ApiClient.getApiService().getAnnouncementDashboardModelCall(UiUtils.SessionPrefs.getInstituteId(),
                UiUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<AnnouncementDashboardModel>() {
            @Override
            public void onResponse(Call<AnnouncementDashboardModel> call, Response<AnnouncementDashboardModel> response) {
                AnnouncementDashboardModel model = response.body();
                // Stops quietly on a missing body, a non-zero status, an empty list or a view that
                // is already gone; only status 0 counts as success.
                if (model == null || model.getStatus() != 0 || model.getData().isEmpty() || getView() == null) {
                    return;
                }
                // Only the first announcement in the list is shown.
                AnnouncementDashboardModel.DataBean announcement = model.getData().get(0);
                txtAnnouncement.setText(announcement.getDescription());
                if (announcement.getAudio_url() != null && !announcement.getAudio_url().isEmpty()) {
                    downloadAudioContainer.setVisibility(View.VISIBLE);
                    downloadAudioContainer.setOnClickListener(v -> {
                        // Hiding the button before the download starts stops a second tap from
                        // starting another download.
                        downloadAudioContainer.setVisibility(View.GONE);
                        audioHelper.download(announcement.getAudio_url());
                    });
                }
            }

            @Override
            public void onFailure(Call<AnnouncementDashboardModel> call, Throwable t) {
                UiUtils.handleError(t);
            }
        });
    }

    void setUpAudioPlayback(AnnouncementAudioPlayer player, MediaPlayer mediaPlayer, Uri audioUri,
                            ImageView play, ImageView pause, SeekBar seekBar, TextView runTime,
                            TextView instruction) {
        try {
            // On each progress update the seek bar's maximum becomes the duration and its progress
            // the position, and the play and pause icons swap depending on whether mediaPlayer is
            // playing.
            player.prepare(context, mediaPlayer, audioUri, (position, duration) -> {
                seekBar.setMax(duration);
                seekBar.setProgress(position);
                runTime.setText(AnnouncementAudioPlayer.runTime(position, duration));
                boolean playing = mediaPlayer.isPlaying();
                play.setVisibility(playing ? View.GONE : View.VISIBLE);
                pause.setVisibility(playing ? View.VISIBLE : View.GONE);
            });
        } catch (IOException e) {
            // If preparing throws, it is reported as a download failure and no controls are wired.
            new AudioDownloadListener(audioHelper).onAudioDownloadFailed();
            return;
        }
        instruction.setText(R.string.audio_instruction);
        play.setOnClickListener(v -> player.play());
        pause.setOnClickListener(v -> player.pause());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // setProgress calls from the progress listener also fire this callback, so the
                // fromUser check keeps them from seeking the player back.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
