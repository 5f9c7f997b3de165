/*
 * Stand-in for the tag click listener of the tagview library (not served here). Written from the
 * project's callers, which pass a lambda of (position, tag).
 */
package me.kaede.tagview;

/** Told which chip of a {@link TagView} was tapped. */
public interface OnTagClickListener {
  void onTagClick(int position, Tag tag);
}
