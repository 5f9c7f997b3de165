/*
 * Binds one RecipePhotoVideo into a list row, setting its description and loading its thumbnail
 * with Glide. create inflates the generated binding with attachToRoot false because RecyclerView
 * adds the view itself.
 */
package com.belvitec.donki.features.screen.productInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemRecipeVideoBinding
import com.bumptech.glide.Glide
import com.belvitec.domain.model.product.RecipePhotoVideo
import com.belvitec.donki.base.BaseItemViewHolder

class RecipeVideoViewHolder(private val binding: ItemRecipeVideoBinding) :
    BaseItemViewHolder(binding.root) {

    fun bind(item: RecipePhotoVideo) = with(binding) {

        this.textViewDescription.text = item.description

        // Glide cancels a request still pending on this ImageView from the row's previous item, so
        // a slow thumbnail cannot appear on a reused row.
        Glide.with(itemView.context).load(item.thumbnail).into(this.imageViewThumbnail)
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): RecipeVideoViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val binding = ItemRecipeVideoBinding.inflate(
                inflater, parent, false
            )

            return RecipeVideoViewHolder(binding)
        }
    }

}
