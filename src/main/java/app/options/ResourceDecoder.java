/*
 * Declares a decoder: handles reports whether it accepts a source, and decode returns a v_2 for a
 * given size.
 */
package app.options;

import com.bumptech.glide.load.engine.v_2;

import java.io.IOException;

public interface ResourceDecoder {
    v_2 decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
