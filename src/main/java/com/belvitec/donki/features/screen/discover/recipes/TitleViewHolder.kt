/*
 * Holds the header row at the top of the recipes list and sets its text to the string that bind
 * receives, which the adapter passes as its description.
 */
package com.belvitec.donki.features.screen.discover.recipes

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemTitleBinding
import com.belvitec.donki.R
import base.BaseItemViewHolder

class TitleViewHolder(private val binding: ItemTitleBinding): BaseItemViewHolder(binding.root) {
	companion object {
		fun create(parent: ViewGroup, viewType: Int): TitleViewHolder {
			LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
			val binding = ItemTitleBinding.inflate(LayoutInflater.from(parent.context),parent, false)
			return TitleViewHolder(binding)
		}
	}
	
	fun bind(title: String) {
		binding.title.text = title
	}
}
