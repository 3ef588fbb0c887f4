// Stand-in for BackgroundLibrary's BLImageView (library not served here): an AppCompatImageView
// whose background comes from the bl_* XML attributes through BackgroundFactory.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.noober.background.BackgroundFactory;

public class BLImageView extends AppCompatImageView {

    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }

    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
