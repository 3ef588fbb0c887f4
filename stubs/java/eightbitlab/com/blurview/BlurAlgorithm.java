// Stand-in for BlurView's BlurAlgorithm (library not served here): what BlurView needs from a blur
// implementation.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/**
 * The library's interface declares further methods, such as canModifyBitmap and
 * getSupportedBitmapConfig, which this stub leaves out.
 */
public interface BlurAlgorithm {

    /** Blurs the bitmap, in place or into a new one, and returns the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    /** Frees what the algorithm holds; called when the view is set up with another algorithm. */
    void destroy();
}
