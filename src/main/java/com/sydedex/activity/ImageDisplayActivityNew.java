/*
 * Shows one chat image in full screen. The Image must arrive as a Serializable "image" extra.
 */
package com.sydedex.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.sydedex.R;
import com.sydedex.databinding.HippoActivityNewImageBinding;
import com.sydedex.model.Image;

/**
 * The image viewer: the full image of the "image" extra, its thumbnail while it loads.
 */
public class ImageDisplayActivityNew extends FuguBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HippoActivityNewImageBinding binding = HippoActivityNewImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing or mistyped extra leaves image null or throws, so callers must always send it.
        Image image = (Image) getIntent().getSerializableExtra("image");
        // Glide shows the thumbnail request until the full image arrives, and the placeholder if
        // the full load fails.
        Glide.with(this)
                .load(image.getImageUrl())
                .thumbnail(Glide.with(this).load(image.getThumbnailUrl()))
                .error(R.drawable.hippo_placeholder)
                .into(binding.ivImageBigNew);
        // The back icon simply finishes the screen.
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
