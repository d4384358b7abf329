// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView that zooms
// (1x to 3x) with a pinch and toggles 1x/2x with a double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float zoom = 1f;
    private final ScaleGestureDetector pinch;
    private final GestureDetector taps;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The real PhotoView steps a double tap through 1x, 1.75x and 3x about the tapped
                // point; here it toggles 1x and 2x by scaling the whole view about its centre.
                setZoom(zoom > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    private void setZoom(float value) {
        zoom = Math.max(1f, Math.min(3f, value));
        setScaleX(zoom);
        setScaleY(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        taps.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
