/*
 * Plays a welcome video bundled with the app, with standard playback controls, and closes the
 * screen when the video ends. Playback starts 400 ms after creation, when the mask view is hidden
 * and the video view is shown; back presses do nothing for the whole time.
 */
package com.qualevik.glide.person.presentation.screens.registration;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualevik.glide.person.R;

public class PlayVideoActivity extends AppCompatActivity {

    // Back navigation is blocked while the video plays
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#fafafa"));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        VideoView videoView = findViewById(R.id.videoView);
        final MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the app's own resources.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+ R.raw.welcome_video));
        videoView.setOnCompletionListener(mp -> {
            finish();
            // Runs after finish() so the closing screen uses the slide_down animation while the
            // screen beneath uses stay.
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        });
        videoView.postDelayed(() -> {
            videoView.start();
            findViewById(R.id.mask).setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        },400);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
