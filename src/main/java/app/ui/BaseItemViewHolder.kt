/*
 * Lets code in app.ui refer to base.BaseItemViewHolder by this package's name.
 */
package app.ui

typealias BaseItemViewHolder = base.BaseItemViewHolder
