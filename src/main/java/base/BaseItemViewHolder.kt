package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list item holders.
 */
abstract class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

typealias BaseViewHolder = BaseItemViewHolder
