/*
 * Makes base.BaseItemViewHolder available under the app.adapter package by this name.
 */
package app.adapter

typealias BaseItemViewHolder = base.BaseItemViewHolder
