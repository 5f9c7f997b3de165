/*
 * Makes base.BaseItemViewHolder usable under this package; both names are one type.
 */
package common

typealias BaseItemViewHolder = base.BaseItemViewHolder
