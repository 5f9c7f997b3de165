/*
 * Shows a dialog with the current month's game prize. Each onStart sets a flag picked from the app
 * language and dispatches a GetGamePrizeIntent for the current month and year to PrizesViewModel.
 * Each state that comes back goes through render, which shows or hides the injected loading
 * dialog, toasts any error and fills in the prize title and image. Labels and the back button are
 * bound once the view exists. The dialog cannot be cancelled, so the back button is what dismisses
 * it.
 */
package com.belvitec.donki.features.screen.norderix.prizes

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.PrizesBinding
import app.norderix.state.PrizesDialogViewState
import com.bumptech.glide.Glide
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.norderix.GetGamePrizeIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.mvi.MviDialogFragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Date

class PrizesFragment : MviDialogFragment<PrizesBinding, PrizesViewModel, PrizesDialogViewState>() {
    companion object {
        fun newInstance(): PrizesFragment {
            return PrizesFragment()
        }
    }

    /**
     * Both helpers are injected lazily by Koin, so they are resolved on first use, inside render
     * or a lifecycle callback.
     */
    private val languageUtils by inject<LanguageUtils>()
    private val loadingDialog by inject<LoadingDialog>()

    private fun bindClickListeners() {
        binding?.apply {
            backButton.setOnClickListener { onBackClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * Macau reuses the Chinese flag, and every language not listed, English included, falls
     * through to the English flag.
     */
    private fun updateFlagImage() {
        binding?.apply {
            flagImage.setImageResource(when (languageUtils.currentLanguage) {
                LanguageType.CHINESE -> R.drawable.ic_flag_cn
                LanguageType.MALAYSIA -> R.drawable.ic_flag_ml
                LanguageType.MACAU -> R.drawable.ic_flag_cn
                LanguageType.TAIWAN -> R.drawable.ic_flag_tw
                LanguageType.THAILAND -> R.drawable.ic_flag_th
                else -> R.drawable.ic_flag_en
            })
        }
    }

    /**
     * Formats today's date with "MM" in the device's default time zone and parses the result, so
     * March gives "03" and then 3. The value is always between 1 and 12.
     */
    private fun getCurrentMonth(): Int {
        val format = SimpleDateFormat("MM")
        return format.format(Date()).toInt()
    }

    /**
     * Same approach with "yyyy": the four-digit year string is parsed into an Int.
     */
    private fun getCurrentYear(): Int {
        val format = SimpleDateFormat("yyyy")
        return format.format(Date()).toInt()
    }

    private fun bindLabels() {
        binding?.apply {
            topThreeText.text = languageUtils.getCurrentLanguageContent().lblTopThreeWinner
            contactText.text = languageUtils.getCurrentLanguageContent().lblContactWinner
        }
    }

    override fun createViewModel() : PrizesViewModel {
        return ViewModelProvider(this).get(PrizesViewModel::class.java)
    }

    override fun createBinding(container: ViewGroup?) = PrizesBinding.inflate(layoutInflater, container, false)

    /**
     * Each part of the state is applied on its own. The loading flag is always applied, and the
     * error and prize are applied only when they are non-null, so one state can both hide the
     * loader and show a prize.
     */
    override fun render(viewState: PrizesDialogViewState) {
        binding?.apply {
            if (viewState.showLoading) {
                loadingDialog.show(activity as Context)
            }
            else {
                loadingDialog.hide()
            }

            // The toast appears on every state that still carries an error, not just the first
            // one.
            viewState.showError?.let {
                it.printStackTrace()
                showToast(it.message.toString())
            }

            viewState.getGamePrize?.let {
                prizeTitle.text = it.prizeTitle
                // Clips the image to the view's outline, so the loaded picture follows the shape
                // of the view's background.
                prizeImage.clipToOutline = true

                // Glide ties the request to prizeImage. It shows the placeholder while loading,
                // center-crops the result and cross-fades it in over 400 ms.
                Glide.with(prizeImage)
                    .load(it.prizeImage)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(400))
                    .placeholder(R.drawable.ic_placeholder)
                    .into(prizeImage)
            }
        }
    }

    /**
     * Runs each time the dialog becomes visible again, so the prize is requested again every time
     * and not just once.
     */
    override fun onStart() {
        super.onStart()
        updateFlagImage()
        val intent = GetGamePrizeIntent(getCurrentMonth(), getCurrentYear())
        viewModel.dispatchIntent(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLabels()
        // With this off, touching outside the dialog or pressing the system back key does not
        // dismiss it.
        isCancelable = false
        bindClickListeners()
    }
}
