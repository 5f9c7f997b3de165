/*
 * A dialog where the user types a money amount and sees how many galbeVex it converts to. Tapping
 * convert returns the galbeVex and the amount to a listener. newInstance packs all inputs into the
 * arguments Bundle, and onCreateView reads them back and fills the labels. It also wires a
 * TextWatcher that recomputes galbeVex on each edit and clamps the input to the maximum amount.
 * The running amount and galbeVex live in local variables of onCreateView, shared by the watcher
 * and the convert click handler.
 */
package com.belvitec.donki.features.screen.delights.details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import app.databinding.ExchangeAmountBinding
import org.koin.android.ext.android.get
import app.utils.CurrencyFormatter

class ExchangeAmountFragment : DialogFragment() {

    companion object Factory {
        /**
         * The watcher uses maxExchangableAmount as the input cap and availableGalbeVex as the
         * divisor. maxExchangableGalbeVex caps the computed galbeVex.
         */
        fun newInstance(memberGalbeVex: Int, galbeVexInCoupons: Int, availableGalbeVex: Int, maxExchangableGalbeVex: Int, maxExchangableAmount: Int, currentGalbeVex: Int, amountInCoupon: Int, countryId: Int): ExchangeAmountFragment {
            val ret = ExchangeAmountFragment()

            ret.arguments = Bundle().apply {
                // amountInCoupon is stored under "amount" and availableGalbeVex under
                // "exchange-amount", so keys do not follow the parameter names. onCreateView must
                // read them back by these exact keys.
                putInt("exchange-galbeVex", galbeVexInCoupons)
                putInt("exchange-amount", availableGalbeVex)
                putInt("max-exchangeable-galbeVex", maxExchangableGalbeVex)
                putInt("max-exchangeable-amount", maxExchangableAmount)
                putInt("memberGalbeVex", memberGalbeVex)
                putInt("galbeVex", currentGalbeVex)
                putInt("amount", amountInCoupon)
                putInt("country-id", countryId)
            }
            return ret
        }
    }

    /**
     * Resolved from Koin on first use, which is the label setup in onCreateView.
     */
    private val languageUtils: LanguageUtils by lazy { get() }

    /**
     * The listener is a plain field and is not saved in the arguments, so a recreated dialog has
     * no listener until this is called again.
     */
    fun setListener(listener: AmountListener) {
        this.listener = listener
    }

    private var binding: ExchangeAmountBinding? = null


    private var listener: AmountListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title and applies the transparent dimmed theme before the view is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TransparentDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The starting amount comes from the "amount" key, which holds amountInCoupon.
        val galbeVexBalance = arguments?.getInt("amount", 0)
        val galbeVexInCoupons = arguments?.getInt("exchange-galbeVex", 0)
        val memberGalbeVexBalance = arguments?.getInt("memberGalbeVex", 0)
        val availableGalbeVex = arguments?.getInt("exchange-amount", 0)
        val maxExchangableGalbeVex = arguments?.getInt("max-exchangeable-galbeVex", 0)
        val maxExchangableAmount = arguments?.getInt("max-exchangeable-amount", 0)
        var amount = 0
        // The !! throws if arguments is null, so the dialog must be built through newInstance.
        var currentGalbeVex = arguments?.getInt("galbeVex", 0)!!
        binding = ExchangeAmountBinding.inflate(layoutInflater, container, false)

        binding?.tvCurrentGalbeVexLabel?.text = languageUtils.currentLanguageContent.lblYourCurrentGalbevex + ":"
        binding?.tvCurrency?.run {
            val countryId = arguments?.getInt("country-id")
            // Any country id not listed falls back to "SGD", including a missing key, which getInt
            // reads as 0.
            val currency = when (countryId) {
                MembershipCountryType.MALAYSIA.value -> "RM"
                MembershipCountryType.HONGKONG.value -> "HKD"
                MembershipCountryType.TAIWAN.value -> "NTD"
                MembershipCountryType.THAILAND.value -> "THB"
                MembershipCountryType.MACAU.value -> "MOP"
                MembershipCountryType.GUAM.value -> "USD"
                else -> "SGD"
            }
            text = currency
        }
        binding?.tvExchangeGalbeVex?.apply {
            text = galbeVexInCoupons.toString()
        }
        binding?.tvGalbeVex?.apply {
            text = arguments?.getInt("galbeVex", 0).toString()
        }
        binding?.tvExchangeAmount?.apply {
            // The "$" prefix is fixed and does not follow the currency chosen above.
            text = "$" + arguments?.getInt("exchange-amount", 0).toString()
        }
        binding?.tvAmount?.apply {
            text = galbeVexBalance.toString()
        }
        binding?.tvMemberGalbeVex?.apply {
            text = memberGalbeVexBalance.toString()
        }
        binding?.tvConvert?.apply {
            // The language string uses "%@" placeholders, so they are turned into "%s" for
            // String.format. The starting amount is formatted for the argument's country.
            // SINGAPORE is used only when arguments is null.
            text = String.format(
                languageUtils.currentLanguageContent.lblConvertCoupon.replace("%@", "%s"), CurrencyFormatter(
                    arguments?.getInt("country-id") ?: MembershipCountryType.SINGAPORE.value
                ).formatInteger(galbeVexBalance)
            )
        }
        // Seeding amount here means a convert tap with no edits still sends the starting amount
        // and the starting galbeVex.
        galbeVexBalance?.let {
            amount = it
        }

        // Sends galbeVex first and the entered amount second. Nothing is sent if no listener was
        // set.
        binding?.tvConvert?.setOnClickListener { v ->
            dismiss()
            listener?.onAmount(
                currentGalbeVex, amount
            )
        }

        // Closing only dismisses, so the listener is not called.
        binding?.btnClose?.setOnClickListener { v ->
            dismiss()
        }
        binding?.tvAmount?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Converts the entered amount into galbeVex, resetting the input to the maximum amount when a limit is exceeded
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    // toInt() throws NumberFormatException for text that is not a valid Int, such
                    // as digits beyond the Int range.
                    amount = s.toString().toInt()
                    // Example: with a cap of 50, typing 60 sets the text to "50", and the watcher
                    // runs again with 50.
                    if (amount <= maxExchangableAmount!!) {
                        // Integer division truncates, so galbeVex move in whole coupon steps. For
                        // example, with an amount of 25, 10 available and 100 galbeVex per coupon,
                        // 25/10 gives 2, so the result is 200 galbeVex. availableGalbeVex must be
                        // non-zero.
                        val percentage = (amount)
                            .div(availableGalbeVex!!)
                        currentGalbeVex = percentage * galbeVexInCoupons!!

                        if (currentGalbeVex <= maxExchangableGalbeVex!!) {
                            binding?.tvGalbeVex?.text = currentGalbeVex.toString()
                            binding?.tvConvert?.apply {
                                text = String.format(
                                    languageUtils.currentLanguageContent.lblConvertCoupon.replace(
                                        "%@", "%s"
                                    ),
                                    CurrencyFormatter(
                                        arguments?.getInt("country-id") ?: MembershipCountryType.SINGAPORE.value
                                    ).formatInteger(amount)
                                )
                            }
                        } else {
                            // setText fires this watcher again with the capped value, so the
                            // galbeVex are recomputed from the cap.
                            binding?.tvAmount?.setText(maxExchangableAmount.toString())
                        }

                    } else {
                        // Replacing the text re-enters onTextChanged with the cap, so amount and
                        // currentGalbeVex end up derived from the capped value.
                        binding?.tvAmount?.setText(maxExchangableAmount.toString())
                    }
                } else {
                    // The display, amount and currentGalbeVex all reset to zero for the convert
                    // callback.
                    amount = 0
                    currentGalbeVex = 0
                    binding?.tvGalbeVex?.text = "0"
                }
            }
        })

        // Returns the inflated root. It is null only if inflation did not assign binding.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding frees the views. Later binding?. calls become no-ops.
        binding = null
    }


    /**
     * Called at most once per convert tap, after the dialog has been dismissed.
     */
    interface AmountListener {
        fun onAmount(amount: Int, calculatedValue: Int)
    }
}
