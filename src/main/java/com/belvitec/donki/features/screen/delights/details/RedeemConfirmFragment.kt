/*
 * Asks the user to confirm redeeming a reward. newInstance stores the country id, galbeVex and
 * amount in the arguments Bundle, and onCreateView reads them back to fill the localized prompt
 * and button labels. Yes dismisses the dialog and then calls the listener from setListener; Cancel
 * only dismisses. The listener is kept only in a field, not in the arguments, so it is null unless
 * setListener is called on this instance, and Yes then only closes the dialog.
 */
package com.belvitec.donki.features.screen.delights.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import app.databinding.FragmentRedeemConfirmBinding
import org.koin.android.ext.android.inject
import app.utils.CurrencyFormatter

class RedeemConfirmFragment : DialogFragment() {

    interface RedeemConfirmListener {
        fun onConfirm()
    }

    private val languageUtils by inject<LanguageUtils>()

    private var listener: RedeemConfirmListener? = null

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
        val binding = FragmentRedeemConfirmBinding.inflate(inflater, container, false)

        // The label's two placeholders are in a different order depending on language. Chinese,
        // Thai and Taiwanese content takes galbeVex first, then the amount; all other languages take
        // the amount first.
        if (languageUtils.getCurrentLanguage() != LanguageType.CHINESE && languageUtils.getCurrentLanguage() != LanguageType.THAILAND && languageUtils.getCurrentLanguage() != LanguageType.TAIWAN) {
            // Localized strings use "%@" placeholders, which are turned into "%s" for
            // String.format. The amount is stored as a String and parsed with toInt here, so a
            // value such as "1500" becomes 1500 before the country's CurrencyFormatter formats it.
            // A non-numeric amount throws. getInt returns 0 for a missing key, so the Singapore
            // fallback applies only when there are no arguments at all.
            binding.couponText.text = String.format(
                languageUtils.currentLanguageContent.lblExchangeCouponWithDmile.replace(
                    "%@",
                    "%s"
                ),
                CurrencyFormatter(
                    arguments?.getInt("country-id") ?: MembershipCountryType.SINGAPORE.value
                ).formatInteger(arguments?.getString("amount")?.toInt()),
                arguments?.getString("galbeVex")
            )
        } else {
            // Same values as the branch above, but galbeVex fills the first placeholder.
            binding.couponText.text = String.format(
                languageUtils.currentLanguageContent.lblExchangeCouponWithDmile.replace(
                    "%@",
                    "%s"
                ),
                arguments?.getString("galbeVex"),
                CurrencyFormatter(
                    arguments?.getInt("country-id") ?: MembershipCountryType.SINGAPORE.value
                ).formatInteger(arguments?.getString("amount")?.toInt())
            )
        }

        // Button labels also come from the current language content, so the dialog has no fixed
        // text.
        binding.yesButton.text = languageUtils.currentLanguageContent.redeemConfirmPromptYesAction
        binding.cancelButton.text =
            languageUtils.currentLanguageContent.redeemConfirmPromptCancelAction

        binding.yesButton.setOnClickListener { onYesClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }

        return binding.root
    }

    private fun onYesClick(view: View) {
        // The dialog closes before onConfirm runs, so the listener's work happens after it is
        // gone.
        dismiss()
        listener?.onConfirm()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * The amount is passed as a String and is only parsed when the view is built.
         */
        fun newInstance(countryId: Int, galbeVex: String, amount: String): RedeemConfirmFragment =
            RedeemConfirmFragment().apply {
                arguments = Bundle().apply {
                    putInt("country-id", countryId)
                    putString("galbeVex", galbeVex)
                    putString("amount", amount)
                }
            }
    }

    fun setListener(listener: RedeemConfirmListener) {
        this.listener = listener
    }
}
