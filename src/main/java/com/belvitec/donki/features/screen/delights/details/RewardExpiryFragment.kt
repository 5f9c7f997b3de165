/*
 * Tells the user when a reward expires and offers to open the wallet. newInstance stores the
 * expiry date string in the arguments. onCreateView formats it with DateFormatter.formatLongDate
 * into the localized expiry label and sets the other labels. The wallet button dismisses the
 * dialog and starts MainActivity on tab 2, and the close button only dismisses.
 */
package com.belvitec.donki.features.screen.delights.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.main.MainActivity
import app.databinding.FragmentRewardExpiryBinding
import org.koin.android.ext.android.inject
import app.utils.DateFormatter

class RewardExpiryFragment : DialogFragment() {

    private val dateFormatter by inject<DateFormatter>()
    private val languageUtils by inject<LanguageUtils>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Draws the dialog without a title bar, using the app's no-action-bar theme.
        setStyle(STYLE_NO_TITLE, R.style.AppThemeNoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = FragmentRewardExpiryBinding.inflate(inflater, container, false)

        // "%@" in the localized label is changed to "%s" so that the formatted date fills it.
        binding.expiryText.text = String.format(
            languageUtils.currentLanguageContent.lblRewardExpiry.replace("%@", "%s"),
            dateFormatter.formatLongDate(arguments?.getString("date"))
        )

        binding.walletText.text = languageUtils.currentLanguageContent.lblRewardInDWallet
        binding.goToWalletButton.text = languageUtils.currentLanguageContent.lblGoToWallet
        binding.closeButton.text = languageUtils.currentLanguageContent.lblClose

        binding.goToWalletButton.setOnClickListener { onWalletClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        return binding.root
    }

    private fun onWalletClick(view: View) {
        dismiss()
        // selectedTab = 2 picks the tab MainActivity opens on.
        MainActivity.start(requireContext(), false, selectedTab = 2)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(expiredDate: String): RewardExpiryFragment =
            RewardExpiryFragment().apply {
                arguments = Bundle().apply {
                    putString("date", expiredDate)
                }
            }
    }
}
