/*
 * Loads an Interpolator from an animation resource id by delegating to AnimationUtils, with no
 * caching or fallback of its own.
 */
package anim.compat;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class InterpolatorCompat {
    // Throws Resources.NotFoundException when the id names no usable resource, as AnimationUtils
    // does.
    public static Interpolator loadInterpolator(Context context, int id) throws Resources.NotFoundException {
        return AnimationUtils.loadInterpolator(context, id);
    }
}
