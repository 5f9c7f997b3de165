/*
 * Binds one alert to a list row and decides what a tap does. In selection mode the row shows a
 * checkbox and a tinted background, and a tap posts a toggle event on the EventBus. Otherwise the
 * row shows the image and the status indicator, and a tap opens AlertsDetailsActivity for the
 * alert's id. Rows are built through FACTORY.create.
 */
package com.belvitec.donki.features.screen.alerts

import base.BaseItemViewHolder
import app.databinding.AlertsItemBinding
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belvitec.domain.model.alerts.Alerts
import com.belvitec.domain.model.event.AlertDeleteItemClickEvent
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.alerts.details.AlertsDetailsActivity
import com.belvitec.donki.util.EventBus

class AlertsViewHolder(private val binding: AlertsItemBinding) : BaseItemViewHolder(binding.root) {

    fun bind(alerts: Alerts, isSelectionMode: Boolean) {
        binding.apply {
            alertCreationDate.text = alerts.alertCreated
            alertTitle.text = alerts.alertTitle

            // The content is parsed as HTML and given LinkMovementMethod so links inside it
            // respond to taps instead of showing as plain text.
            alertDescription.text = Html.fromHtml(alerts.alertContent)
            alertDescription.movementMethod = LinkMovementMethod.getInstance()
            alertDescription.isClickable = true

            // Show checkbox for select mode
            if (isSelectionMode) {
                // Every branch sets a colour because recycled rows keep their last background.
                // Without the white reset, a row that was once selected would stay tinted.
                if (alerts.isSelected) {
                    itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bottom_sheet_shimmer_color))
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                }
                checkboxSelect.apply {
                    visibility = View.VISIBLE
                    isChecked = alerts.isSelected
                }

                viewIndicator.visibility = View.GONE
                alertImage.visibility = View.GONE
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))

                checkboxSelect.visibility = View.GONE
                alertImage.visibility = View.VISIBLE

                // Hide viewIndicator when alert status is 1
                if (alerts.alertStatusValue == 1)
                    // INVISIBLE keeps the indicator's space, so the row layout does not shift
                    // between alerts whose alertStatusValue is 1 and the rest. In selection mode,
                    // GONE removes that space.
                    viewIndicator.visibility = View.INVISIBLE
                else
                    viewIndicator.visibility = View.VISIBLE
            }

            // The listener is replaced on every bind, so it always uses this bind's alert and
            // mode. The event carries adapterPosition as read at tap time and the negated
            // selection flag. The holder does not change its own checkbox or colour; those only
            // update when the item is bound again.
            itemView.setOnClickListener { v ->
                if (isSelectionMode) {
                    // Post an event to toggle this item's selection
                    EventBus.getInstance().post(AlertDeleteItemClickEvent(adapterPosition, alerts, !alerts.isSelected))
                } else {
                    val context = v.context
                    AlertsDetailsActivity.start(context, alerts.alertId)
                }
            }
        }
    }

    companion object FACTORY {
        /**
         * viewType is not used here. attachToParent is false because the RecyclerView attaches the
         * row itself.
         */
        fun create(parent: ViewGroup, viewType: Int): AlertsViewHolder =
                AlertsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding -> AlertsViewHolder(binding) }
    }
}
