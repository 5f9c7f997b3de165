/*
 * Feeds the recipes list, where items holds a title row, then the recipes, then one trailing
 * loading row, and each row's recipeId picks its view type and holder. setRecipes rebuilds that
 * layout, appendRecipes puts new recipes before a fresh trailing row, and showLoadingFooter turns
 * loading rows into the footer card. Every change redraws the whole list with
 * notifyDataSetChanged.
 */
package com.belvitec.donki.features.screen.discover.recipes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.discover.Recipe
import com.belvitec.donki.features.screen.discover.DiscoverBannerViewHolder
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder

class RecipeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	/**
	 * Public so the fragment can check whether anything has been set yet; its size also counts the
	 * title and trailing rows.
	 */
	val items = ArrayList<Recipe>()
	
	private val loadingViewType = 0
	private val recipeViewType = 1
	private val loadingFooterViewType = 2
	private val titleViewType = 3
	
	private var showFooter = false
	var description = ""
	
	override fun getItemCount(): Int {
		return items.size
	}
	
	// A recipe with id "-1" is the title row, one with an empty id is the trailing loading row
	override fun getItemViewType(position: Int): Int {
		return when {
			items[position].recipeId == "" -> {
				// showFooter is never reset here. Once it is set, loading rows render as the
				// footer card until setRecipes runs again.
				if(showFooter)
					loadingFooterViewType
				else
					loadingViewType
			}
			items[position].recipeId == "-1" -> titleViewType
			else -> recipeViewType
		}
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if(holder is DiscoverBannerViewHolder) {
			holder.bind()
		} else if(holder is RecipeViewHolder) {
			holder.bind(items[position])
		} else if(holder is DiscoverCardViewHolder) {
			holder.bind()
		} else if(holder is TitleViewHolder) {
			holder.bind(description)
		}
	}
	
	/**
	 * The footer type has no case of its own, so it falls to else and gets a
	 * DiscoverCardViewHolder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when(viewType) {
			loadingViewType -> DiscoverBannerViewHolder.create(parent, viewType)
			recipeViewType -> RecipeViewHolder.create(parent, viewType)
			titleViewType -> TitleViewHolder.create(parent, viewType)
			else -> DiscoverCardViewHolder.create(parent, viewType)
		}
	}
	
	fun showLoadingFooter() {
		this.showFooter = true
		this.notifyDataSetChanged()
	}
	
	fun setRecipes(list: List<Recipe>) {
		items.clear()
		showFooter = false
		// Position 0 becomes the title row, which is bound with description rather than with a
		// recipe.
		items.add(Recipe(recipeId = "-1"))
		items.addAll(list)
		items.add(Recipe())
		this.notifyDataSetChanged()
	}
	
	fun appendRecipes(list: List<Recipe>) {
		// Removes only the first item equal to Recipe(), which is the trailing row added by
		// setRecipes or by the previous append.
		items.remove(Recipe())
		items.addAll(list)
		items.add(Recipe())
		this.notifyDataSetChanged()
	}
}
