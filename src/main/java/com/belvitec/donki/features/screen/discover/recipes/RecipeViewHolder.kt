/*
 * Builds one recipe row: create inflates the item layout, and bind fills in the image, name and
 * description and makes the whole row open recipeUrl through ACTION_VIEW.
 */
package com.belvitec.donki.features.screen.discover.recipes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemRecipeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.discover.Recipe
import com.belvitec.donki.R
import base.BaseItemViewHolder

class RecipeViewHolder(private val binding: ItemRecipeBinding): BaseItemViewHolder(binding.root) {
	companion object {
		fun create(parent: ViewGroup, viewType: Int): RecipeViewHolder {
			val inflater = LayoutInflater.from(parent.context)
			val binding = ItemRecipeBinding.inflate(inflater, parent, false)
			return RecipeViewHolder(binding)
		}
		
		/**
		 * If no installed app handles the URL, startActivity throws ActivityNotFoundException,
		 * which is caught so that the tap simply does nothing.
		 */
		private fun openRecipeUrl(recipe: Recipe, holder: RecipeViewHolder, click: View) {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(recipe.recipeUrl))
			try {
				holder.itemView.context.startActivity(intent)
			} catch (e: ActivityNotFoundException) {
			}
		}
	}
	
	fun bind(item: Recipe) {
		// Glide shows the placeholder until the thumbnail arrives, then cross-fades in 400 ms;
		// calling into() on a recycled ImageView replaces its earlier request.
		Glide.with(itemView)
				.load(item.recipeImage.imageThumbnailUrl)
				.centerCrop()
				.transition(DrawableTransitionOptions.withCrossFade(400))
				.placeholder(R.drawable.merchandise_placeholder)
				.into(binding.image)
		
		binding.name.text = item.recipeName
		binding.description.text = item.recipeDesc
		
		// Set again on each bind, so a recycled holder opens the newly bound recipe and not the
		// old one.
		itemView.setOnClickListener {
			openRecipeUrl(item, this, it)
		}
	}
}
