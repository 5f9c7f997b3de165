/*
 * Stand-in for com.ortiz.touchview.TouchImageView (TouchImageView library, not served here). The
 * app only shows images in it, so it is an ImageView with the constructors layouts inflate.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An image view for images shown in a pager. */
public class TouchImageView extends ImageView {
    public TouchImageView(@NonNull Context context) {
        super(context);
    }

    public TouchImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
