// Stand-in for the BlurView library (not served here): a FrameLayout that draws, under its
// children, a blurred copy of what its root view shows behind it. Before each frame it draws the
// root, scaled down, into a bitmap, blurs that with the given BlurAlgorithm and draws it scaled up.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    /**
     * Both values are fixed in this stub, whereas the library lets callers change the blur radius
     * after setupWith.
     */
    private static final float SCALE = 8f;
    private static final float BLUR_RADIUS = 16f;

    /** Canvas of the capture pass; BlurViews skip drawing into it so they don't capture themselves. */
    private static final class CaptureCanvas extends Canvas {
        CaptureCanvas(Bitmap bitmap) {
            super(bitmap);
        }
    }

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        updateBlur();
        return true;
    };

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private Bitmap blurred;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Blurs what rootView draws behind this view, using algorithm. Returns this view. */
    public BlurView setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        stopUpdates();
        if (this.algorithm != null && this.algorithm != algorithm) {
            this.algorithm.destroy();
        }
        this.rootView = rootView;
        this.algorithm = algorithm;
        if (isAttachedToWindow()) {
            startUpdates();
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startUpdates();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopUpdates();
        blurred = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas instanceof CaptureCanvas) {
            return;
        }
        if (blurred != null) {
            canvas.save();
            canvas.scale(getWidth() / (float) blurred.getWidth(),
                    getHeight() / (float) blurred.getHeight());
            canvas.drawBitmap(blurred, 0f, 0f, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }

    private void startUpdates() {
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    private void stopUpdates() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    private void updateBlur() {
        if (rootView == null || algorithm == null || !isShown()) {
            return;
        }
        int width = (int) Math.ceil(getWidth() / SCALE);
        int height = (int) Math.ceil(getHeight() / SCALE);
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        CaptureCanvas capture = new CaptureCanvas(bitmap);
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(ownLocation);
        capture.scale(1f / SCALE, 1f / SCALE);
        capture.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        try {
            rootView.draw(capture);
        } catch (RuntimeException e) {
            // A software canvas cannot draw hardware bitmaps; show no blur rather than crash.
            return;
        }
        Bitmap result = algorithm.blur(bitmap, BLUR_RADIUS);
        // Redraw only when the blurred picture changed, so a still screen does not redraw forever.
        if (blurred == null || !blurred.sameAs(result)) {
            blurred = result;
            invalidate();
        }
    }
}
