/*
 * Makes base.BaseItemViewHolder available under the app.base package by this name.
 */
package app.base

typealias BaseItemViewHolder = base.BaseItemViewHolder
