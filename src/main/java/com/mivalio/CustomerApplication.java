package com.mivalio;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The app's process-wide start: Fresco is set up here, before any SimpleDraweeView inflates.
 */
public class CustomerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco's Java memory chunks and transcoder, not its native code: its libraries are Android
        // .so files, which the Robolectric host (Arm or x86 alike) cannot load.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        // The null keeps Fresco's default drawee config, and the false stops Fresco from loading
        // its native code, matching the config above.
        Fresco.initialize(this, config, null, false);
    }
}
