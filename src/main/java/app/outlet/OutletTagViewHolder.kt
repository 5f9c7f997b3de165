/*
 * Builds one outlet tag row from its view binding and fills it with the tag's thumbnail and name;
 * create is the factory the adapter calls, and bind runs every time a row is shown for a new
 * position.
 */
package app.outlet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belvitec.donki.R
import app.databinding.ItemOutletTagBinding
import app.ui.BaseItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belvitec.domain.model.stores.OutletTag

class OutletTagViewHolder(
    private val binding: ItemOutletTagBinding
) : BaseItemViewHolder(binding.root) {

    fun bind(item: OutletTag) {
        // The thumbnail is requested at 400 by 400 pixels and center-cropped, with placeholder_bg
        // shown until it loads.
        Glide.with(itemView)
            .load(item.tagImage.imageThumbnailUrl)
            .centerCrop()
            .apply(RequestOptions.overrideOf(400))
            .placeholder(R.drawable.placeholder_bg)
            .into(binding.image)
        binding.name.text = item.tagName
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): OutletTagViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = ItemOutletTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return OutletTagViewHolder(binding)
        }
    }
}
