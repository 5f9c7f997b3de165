/*
 * Lets code in com.belvitec.donki.base use base.BaseItemViewHolder under this package's name.
 */
package com.belvitec.donki.base

typealias BaseItemViewHolder = base.BaseItemViewHolder
