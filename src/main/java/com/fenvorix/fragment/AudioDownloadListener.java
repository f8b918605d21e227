/*
 * Acts as the fragment's audio-load callback and reaches all fragment state through the helper it
 * holds. The two callbacks flip the same pair of containers in opposite directions, so that only
 * one of the two is visible at a time.
 */
package com.fenvorix.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fenvorix.announcement.player.AnnouncementAudioPlayer;

/**
 * Shows the announcement audio player once the audio is downloaded,
 * or brings back the download button when the download fails.
 */
class AudioDownloadListener implements StandardDashboardFragment.AudioLoadCallback {
    /**
     * Both callbacks go through helper.fragment, so the helper and its fragment must be set before
     * any download result arrives.
     */
    final StandardDashboardFragment.AnnouncementAudioHelper helper;

    AudioDownloadListener(
            StandardDashboardFragment.AnnouncementAudioHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAudioDownloaded(Uri audioUri) {
        helper.fragment.downloadAudioContainer.setVisibility(View.GONE);
        helper.fragment.linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);
        // The fragment's own player, media player and controls are handed over along with the
        // downloaded Uri.
        helper.fragment.setUpAudioPlayback(helper.fragment.audioPlayer, helper.fragment.mediaPlayer, audioUri,
                helper.fragment.imgActionPlay, helper.fragment.imgActionPause,
                helper.fragment.seekBarMedia, helper.fragment.txtRunTime,
                helper.fragment.txtAudioInstruction);
    }

    @Override
    public void onAudioDownloadFailed() {
        // Reverses the success branch's visibility.
        helper.fragment.downloadAudioContainer.setVisibility(View.VISIBLE);
        helper.fragment.linearAnnouncementAudioContainer.setVisibility(View.GONE);
        Toast.makeText(helper.fragment.context, "Fail", Toast.LENGTH_SHORT).show();
    }
}
