/*
 * Shows five tutorial pages in a ViewPager with a page indicator, built from the current
 * language's texts and one language-specific image. An intent extra set by Launcher.start tells
 * whether this is a first launch. On a first launch the skip text is shown, and the go button
 * appears only on the last page. Both call setTutorialShown(false), open the onboarding start
 * screen and close this one. Otherwise only a back image is shown, which just closes the screen.
 */
package com.belvitec.donki.features.screen.tutorials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.belvitec.donki.features.screen.tutorials.TutorialViewState
import app.databinding.OnboardingViewBinding
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.tutorials.Tutorial
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.mvi.MviActivity
import org.koin.android.ext.android.inject

class TutorialsActivity : MviActivity<TutorialsViewModel, TutorialViewState>() {

    /* ---------------- PRIVATE API ----------------*/
    private lateinit var binding : OnboardingViewBinding

    /* Injection */
    private val languageUtils: LanguageUtils by inject()

    /* Data */
    private val tutorials = ArrayList<Tutorial>()
    /**
     * Read from the intent in onCreate, and false when the extra is missing.
     */
    private var firstLaunch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Get Passed Arguments */
        firstLaunch = intent.getBooleanExtra("isFirstLaunch", false)

        /* Call Methods */
        bindContent()
        setUpListeners()
    }

    private fun setUpListeners() {
        binding.run {
            titleText.setOnClickListener(this@TutorialsActivity::onSkipClicked)
            button.setOnClickListener(this@TutorialsActivity::onLetsGoClicked)
            imageStart.setOnClickListener(this@TutorialsActivity::onBackClicked)
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // The button only shows on the last page of a first launch
                    if (position == tutorials.lastIndex && firstLaunch) {
                        button.isEnabled = true
                        button.visibility = View.VISIBLE
                    } else {
                        button.isEnabled = false
                        button.visibility = View.INVISIBLE
                    }
                }

                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
                }

                override fun onPageScrollStateChanged(arg0: Int) {
                }
            })
        }
    }

    private fun onSkipClicked(view: View) {
        // Skip and the go button do the same thing, and finishing removes this screen so going
        // back does not return to it.
        viewModel.setTutorialShown(false)
        OnBoardStartActivity.start(this)
        finish()
    }

    private fun onLetsGoClicked(view: View) {
        viewModel.setTutorialShown(false)
        OnBoardStartActivity.start(this)
        finish()
    }


    private fun onBackClicked(view: View) {
        // Back only closes this screen; setTutorialShown is not called.
        finish()
    }

    private fun bindContent() {
        binding.run {
            titleText.text = languageUtils.currentLanguageContent.btnSkip
            button.text = languageUtils.currentLanguageContent.btnLetsGo

            val tutImgs = intArrayOf(
                    R.drawable.img_tutorial_one,
                    R.drawable.img_tutorial_two,
                    when {
                        languageUtils.currentLanguage == LanguageType.CHINESE
                                || languageUtils.currentLanguage == LanguageType.TAIWAN
                                || languageUtils.currentLanguage == LanguageType.MACAU -> R.drawable.img_tutorial_three_cn
                        languageUtils.currentLanguage == LanguageType.MALAYSIA -> R.drawable.img_tutorial_three_malay
                        else -> R.drawable.img_tutorial_three
                    },
                    R.drawable.img_tutorial_four,
                    R.drawable.img_tutorial_five
            )

            val tutHeaders = ArrayList<String>().apply {
                add(languageUtils.currentLanguageContent.tutorialOneTitle)
                add(languageUtils.currentLanguageContent.tutorialTwoTitle)
                add(languageUtils.currentLanguageContent.tutorialThreeTitle)
                add(languageUtils.currentLanguageContent.tutorialFourTitle)
                add(languageUtils.currentLanguageContent.tutorialFiveTitle)
            }

            val tutContents = ArrayList<String>().apply {
                add(languageUtils.currentLanguageContent.tutorialOneDesc)
                add(languageUtils.currentLanguageContent.tutorialTwoDesc)
                add(languageUtils.currentLanguageContent.tutorialThreeDesc)
                add(languageUtils.currentLanguageContent.tutorialFourDesc)
                add(languageUtils.currentLanguageContent.tutorialFiveDesc)
            }

            // Iterates over the header indices (0 to 4), so the image and description arrays must
            // hold at least as many entries. Items are appended, so calling bindContent twice
            // would duplicate every page.
            for (i in tutHeaders.indices) {
                tutorials.add(Tutorial(tutImgs[i], tutHeaders[i], tutContents[i]))
            }

            // A limit of 5 is at least the page count, so every page stays instantiated and
            // destroyItem is not called while swiping.
            pager.offscreenPageLimit = 5
            // The adapter keeps this same tutorials list, and 12 is the padding in pixels for the
            // first image.
            pager.adapter = TutorialPagerAdapter(this@TutorialsActivity, tutorials, 12)
            pageIndicator.setViewPager(pager)

            // First launches show the skip text; other launches show the back image instead, using
            // GONE so the hidden view takes no space.
            if (firstLaunch) {
                titleText.visibility = View.VISIBLE
                imageStart.visibility = View.GONE
            } else {
                imageStart.visibility = View.VISIBLE
                titleText.visibility = View.GONE
            }
        }
    }

    /* ---------------- OVERRIDES ----------------*/

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = OnboardingViewBinding.inflate(layoutInflater)
    }

    override fun render(state: TutorialViewState) {
        renderViewState(state)
    }

    override fun createViewModel(): TutorialsViewModel =
            ViewModelProvider(this).get(TutorialsViewModel::class.java)

    /* ---------------- COMPANION ----------------*/

    companion object Launcher {
        fun start(context: Context, firstLaunch: Boolean) {
            val intent = Intent(context, TutorialsActivity::class.java).apply {
                // The key must match the one read in onCreate.
                putExtra("isFirstLaunch", firstLaunch)
            }
            context.startActivity(intent)
        }
    }

    fun renderViewState(state: TutorialViewState) {
    }
}
