/*
 * Shows a six-page how-to-play walkthrough in a ViewPager, with step images chosen by the current
 * language. The Play button appears only on the last page. Each onStart rebuilds the step list,
 * attaches a new HowToPlayPagerAdapter and the indicator, sets the language image, and adds the
 * listeners. tokenCount comes from Factory.create and decides what Play does: start the game
 * countdown, or open the token exchange dialog. onExchangeToken closes this dialog when it
 * receives an ExchangeTokenSuccessEvent marked as an exchange.
 */
package com.belvitec.donki.features.screen.norderix.howtoplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import base.BaseDialogFragment
import app.databinding.FragmentHowToPlayBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.event.ExchangeTokenSuccessEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.norderix.HowToPlay
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.norderix.game.GameCountdownActivity
import com.belvitec.donki.features.screen.norderix.tokens.ExchangeTokenDialogFragment
import com.hwangjr.rxbus.annotation.Subscribe
import org.koin.android.ext.android.inject

class HowToPlayDialogFragment : BaseDialogFragment() {

    private val languageUtils by inject<LanguageUtils>()
    /**
     * Set only through Factory.create; when left at 0, Play opens the exchange dialog instead of
     * starting a game.
     */
    private var tokenCount: Int = 0
    private var binding: FragmentHowToPlayBinding? = null

    /**
     * Shared with the adapter by reference and refilled in place by populateSteps.
     */
    private val steps = arrayListOf<HowToPlay>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHowToPlayBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        populateSteps()
        setLoading(false)
        // Runs after populateSteps, so the icon set here replaces the logo populateSteps put into
        // imgLanguage.
        showLanguageImage()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.vpgStep?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Pages are indexed from 0 and populateSteps always builds six steps, so position 5 is
            // the last page. Swiping from page 4 to 5 shows and fades in Play; swiping back to 4
            // hides it again.
            override fun onPageSelected(position: Int) {
                // The play button is only shown on the last step
                if (position == 5) {
                    binding?.btnPlay?.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding?.btnPlay)
                } else {
                    binding?.btnPlay?.visibility = View.GONE

                    YoYo.with(Techniques.FadeOut)
                            .duration(500)
                            .playOn(binding?.btnPlay)
                }
            }
        })

        binding?.btnClose?.setOnClickListener { onCloseClick(it) }
        binding?.btnPlay?.setOnClickListener { onPlayClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onPlayClick(view: View) {
        // Zero or a negative count takes the else branch.
        if (tokenCount > 0) {
            val context = requireContext()
            GameCountdownActivity.start(context)
            dismissDialog()
        } else {
            // Shown through childFragmentManager, so the exchange dialog belongs to this one,
            // which stays open underneath.
            ExchangeTokenDialogFragment.newInstance().show(childFragmentManager, null)
        }
    }

    private fun showLanguageImage() {
        // MACAU shares the zh icon with CHINESE, and any language not listed gets the hk icon.
        when (languageUtils.currentLanguage) {
            LanguageType.CHINESE -> {
                binding?.imgLanguage?.setImageResource(R.drawable.ic_lang_zh)
            }
            LanguageType.TAIWAN -> {
                binding?.imgLanguage?.setImageResource(R.drawable.ic_lang_tw)
            }
            LanguageType.THAILAND -> {
                binding?.imgLanguage?.setImageResource(R.drawable.ic_lang_th)
            }
            LanguageType.MALAYSIA -> {
                binding?.imgLanguage?.setImageResource(R.drawable.ic_lang_my)
            }
            LanguageType.MACAU -> {
                binding?.imgLanguage?.setImageResource(R.drawable.ic_lang_zh)
            }
            else -> {
                binding?.imgLanguage?.setImageResource(R.drawable.ic_lang_hk)
            }
        }
    }

    /**
     * Builds the list in a fixed order no matter the language. Steps one and three are added
     * first, then the language's step two is inserted at index 1, then four, five and six are
     * appended. For THAILAND the result is 01, th_02, 03, th_04, th_05, 06, six pages in all.
     */
    private fun populateSteps() {
        binding?.btnPlay?.text = languageUtils.currentLanguageContent.lblPlayNow

        // Cleared first so a repeated onStart does not append a second set of steps.
        steps.clear()
        steps.add(HowToPlay(R.drawable.norderix_how_to_play_01, languageUtils.currentLanguageContent.lblHowToPlayStepOne))
        steps.add(HowToPlay(R.drawable.norderix_how_to_play_03, languageUtils.currentLanguageContent.lblHowToPlayStepThree))

        when (languageUtils.currentLanguage) {
            LanguageType.CHINESE -> {
                binding?.imgLanguage?.setImageResource(R.drawable.norderix_logo_hk)
                // Index 1 places step two between steps one and three, which were added before
                // this branch.
                steps.add(1, HowToPlay(R.drawable.norderix_how_to_play_zh_02, languageUtils.currentLanguageContent.lblHowToPlayStepTwo))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_zh_04, languageUtils.currentLanguageContent.lblHowToPlayStepFour))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_zh_05, languageUtils.currentLanguageContent.lblHowToPlayStepFive))
            }
            LanguageType.TAIWAN -> {
                binding?.imgLanguage?.setImageResource(R.drawable.norderix_logo_tw)
                steps.add(1, HowToPlay(R.drawable.norderix_how_to_play_tw_02, languageUtils.currentLanguageContent.lblHowToPlayStepTwo))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_tw_04, languageUtils.currentLanguageContent.lblHowToPlayStepFour))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_tw_05, languageUtils.currentLanguageContent.lblHowToPlayStepFive))
            }
            LanguageType.THAILAND -> {
                binding?.imgLanguage?.setImageResource(R.drawable.norderix_logo_th)
                steps.add(1, HowToPlay(R.drawable.norderix_how_to_play_th_02, languageUtils.currentLanguageContent.lblHowToPlayStepTwo))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_th_04, languageUtils.currentLanguageContent.lblHowToPlayStepFour))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_th_05, languageUtils.currentLanguageContent.lblHowToPlayStepFive))
            }
            LanguageType.MALAYSIA -> {
                binding?.imgLanguage?.setImageResource(R.drawable.norderix_logo_my)
                steps.add(1, HowToPlay(R.drawable.norderix_how_to_play_my_02, languageUtils.currentLanguageContent.lblHowToPlayStepTwo))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_my_04, languageUtils.currentLanguageContent.lblHowToPlayStepFour))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_my_05, languageUtils.currentLanguageContent.lblHowToPlayStepFive))
            }
            LanguageType.MACAU -> {
                // MACAU reuses the CHINESE step images and hk logo.
                binding?.imgLanguage?.setImageResource(R.drawable.norderix_logo_hk)
                steps.add(1, HowToPlay(R.drawable.norderix_how_to_play_zh_02, languageUtils.currentLanguageContent.lblHowToPlayStepTwo))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_zh_04, languageUtils.currentLanguageContent.lblHowToPlayStepFour))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_zh_05, languageUtils.currentLanguageContent.lblHowToPlayStepFive))
            }
            else -> {
                binding?.imgLanguage?.setImageResource(R.drawable.ic_language)
                steps.add(1, HowToPlay(R.drawable.norderix_how_to_play_02, languageUtils.currentLanguageContent.lblHowToPlayStepTwo))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_04, languageUtils.currentLanguageContent.lblHowToPlayStepFour))
                steps.add(HowToPlay(R.drawable.norderix_how_to_play_05, languageUtils.currentLanguageContent.lblHowToPlayStepFive))
            }
        }

        steps.add(HowToPlay(R.drawable.norderix_how_to_play_06, languageUtils.currentLanguageContent.lblHowToPlayStepSix))
        // With six pages and a limit of 6 on each side, every page stays inside the limit from any
        // position. Once created, no page is destroyed while swiping.
        binding?.vpgStep?.offscreenPageLimit = 6
        // The adapter is attached only while a context exists; otherwise the pager keeps whatever
        // adapter it had.
        context?.let { binding?.vpgStep?.adapter = HowToPlayPagerAdapter(it, steps) }
        binding?.let { it.indicator?.setViewPager(it.vpgStep) }
    }

    @Subscribe
    fun onExchangeToken(exchangeEvent: ExchangeTokenSuccessEvent) {
        // Events with isExchangeEvent false leave the dialog open.
        if (exchangeEvent.isExchangeEvent) {
            dismissDialog()
        }
    }

    companion object Factory {
        fun create(tokenCount: Int) : HowToPlayDialogFragment {
            return HowToPlayDialogFragment().apply {
                // Kept in a plain field, not in the arguments bundle.
                this.tokenCount = tokenCount
            }
        }
    }
}
