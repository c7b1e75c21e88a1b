/*
 * Wraps the support map fragment's view in a frame layout that reports every touch event to one
 * listener before normal dispatch. The listener's return value is ignored, so it can watch touches
 * but not consume them, and the map still pans and zooms.
 */
package com.mivalio.mapfiles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that tells when a finger touches or leaves the map.
 */
public class TouchableMapFragment extends SupportMapFragment {

    private View.OnTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        // If the parent gives no view, the wrapper is returned empty.
        View map = super.onCreateView(inflater, container, savedInstanceState);
        if (map != null) {
            wrapper.addView(map);
        }
        return wrapper;
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * An inner class, so it reads the fragment's current listener at each touch; a listener set
     * after the view exists still takes effect.
     */
    private class TouchableWrapper extends FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (touchListener != null) {
                touchListener.onTouch(this, event);
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
