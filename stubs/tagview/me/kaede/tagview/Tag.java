/*
 * Stand-in for me.kaede.tagview.Tag (the tagview library is not served here). Written from the
 * project's callers: only the members they use, under the names they use them by.
 */
package me.kaede.tagview;

import android.graphics.drawable.Drawable;

/** One chip of a {@link TagView}: its text and how it looks. */
public class Tag {
  /** The chip's text. */
  public String text;

  /** Text colour (an ARGB colour int). */
  public int c = 0xFF333333;

  /** Text size, in sp. */
  public float d = 14f;

  /** Chip background; null draws the default rounded chip. */
  public Drawable n;

  /** Set on chips the user has selected; such a chip's text is drawn bold. */
  public boolean o;

  public Tag(String text) {
    this.text = text;
  }
}
