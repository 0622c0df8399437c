/*
 * Feeds every touch to a ScaleGestureDetector whose listener multiplies the image matrix about the
 * pinch's focus point, and treats a down-to-up sequence with no scale step as a click. The scaled
 * flag links the two: onTouchEvent clears it on ACTION_DOWN, onScale sets it, and ACTION_UP clicks
 * only if it is still false.
 */
package in.braneto.job;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

// An ImageView whose image zooms with a pinch; a tap is a click
public class TouchImageView extends ImageView {
    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private boolean scaled;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaled = true;
                // postScale composes with earlier steps, so factors 1.2 then 1.5 leave the image
                // at 1.8 times its size.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !scaled) {
            performClick();
        }
        return true;
    }
}
