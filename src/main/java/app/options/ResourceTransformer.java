/*
 * Declares a Key that turns a v_2 resource into another one at a target size.
 */
package app.options;

import android.content.Context;

import com.bumptech.glide.load.engine.v_2;

public interface ResourceTransformer extends Key {
    v_2 transform(Context context, v_2 resource, int outWidth, int outHeight);
}
