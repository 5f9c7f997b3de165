/*
 * Makes base.BaseItemViewHolder usable under the viewholder package name too.
 */
package viewholder

typealias BaseItemViewHolder = base.BaseItemViewHolder
