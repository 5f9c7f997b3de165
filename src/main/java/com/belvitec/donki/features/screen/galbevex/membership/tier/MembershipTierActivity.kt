/*
 * Shows the membership tier screen with a country-specific background, a localized heading and a
 * back button, and reports the screen to analytics on every resume. The layout binding is created
 * in initViews and handed out by createContentView. After that, onCreate, onStart and the back
 * button all use it. The country comes from the ViewModel's getCountryId, which reads the stored
 * user.
 */
package com.belvitec.donki.features.screen.galbevex.membership.tier

import app.analytics.AnalyticsTracker

import app.databinding.MembershipTierBinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.mvi.MviActivity

import org.koin.android.ext.android.inject

import galbevex.state.MembershipTierState

class MembershipTierActivity : MviActivity<MembershipTierViewModel, Any?>() {

    companion object Launcher {

        fun start(
            context: Context
        ) {
            val intent = Intent(context, MembershipTierActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Because this is lateinit, any access before initViews assigns it throws
     * UninitializedPropertyAccessException. initViews must therefore run before createContentView
     * and before the view is touched in onCreate.
     */
    private lateinit var binding: MembershipTierBinding
    private val presenter by inject<AnalyticsTracker>()
    private val languageUtils by inject<LanguageUtils>()
    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = MembershipTierBinding.inflate(layoutInflater)
    }

    override fun render(viewState: Any?) {
        // No type check precedes the cast, so null or any other state type throws
        // ClassCastException.
        renderViewState(viewState as MembershipTierState)
    }

    override fun createViewModel(): MembershipTierViewModel =
        ViewModelProvider(this)[MembershipTierViewModel::class.java]

    fun renderViewState(viewState: MembershipTierState) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each of the six listed countries gets its own background, and any other id falls through
        // to the _sin drawable.
        when ((mViewModel as MembershipTierViewModel).getCountryId()) {
            MembershipCountryType.HONGKONG.value -> binding.ivTierBg.setBackgroundResource(R.drawable.ic_membership_tier_bg_hki)
            MembershipCountryType.TAIWAN.value -> binding.ivTierBg.setBackgroundResource(R.drawable.ic_membership_tier_bg_tpe)
            MembershipCountryType.THAILAND.value -> binding.ivTierBg.setBackgroundResource(R.drawable.ic_membership_tier_bg_bkk)
            MembershipCountryType.MACAU.value -> binding.ivTierBg.setBackgroundResource(R.drawable.ic_membership_tier_bg_mfm)
            MembershipCountryType.MALAYSIA.value -> binding.ivTierBg.setBackgroundResource(R.drawable.ic_membership_tier_bg_kul)
            MembershipCountryType.GUAM.value -> binding.ivTierBg.setBackgroundResource(R.drawable.ic_membership_tier_bg_gum)
            else -> binding.ivTierBg.setBackgroundResource(R.drawable.ic_membership_tier_bg_sin)
        }
        setupBackButton()
    }

    private fun setupBackButton() {
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        presenter.setCurrentScreen(
            this,
            "membershipTier",
            MembershipTierActivity::class.java.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // The heading is set on every start rather than once, so it uses whatever language content
        // is current when the screen returns.
        binding.tvMyMembershipTier.text = languageUtils.getCurrentLanguageContent().myMembershipTier
    }


}
