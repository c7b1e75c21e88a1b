/*
 * Plays a video file in a VideoView under a toolbar titled with the "title" extra.
 */
package com.sydedex.activity;

import android.os.Bundle;

import com.sydedex.databinding.ActivityVideoPlayerBinding;

/**
 * Plays a video file of the device ("url" extra) under its name ("title" extra).
 */
public class VideoPlayerActivity extends FuguBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoPlayerBinding binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before setToolbar, which sets the title and back arrow through
        // getSupportActionBar.
        setSupportActionBar(binding.myToolbar.myToolbar);
        setToolbar(binding.myToolbar.myToolbar, getIntent().getStringExtra("title"));
        binding.videoView.setVideoPath(getIntent().getStringExtra("url"));
        // VideoView defers this start until the file is prepared.
        binding.videoView.start();
    }
}
