/*
 * Shows a ranking leaderboard in a dialog the user cannot cancel, and lets them switch between the
 * current and the previous month. Each month choice becomes a GetRankingIntent sent to
 * LeaderboardViewModel, and the view states that come back go through render. render drives the
 * loading dialog, the error toasts, the RankingAdapter list and whether the month label is
 * visible. The showCurrentMonth flag is the shared state: onViewCreated sets the matching label
 * and builds the list, onStart loads that flag's month, and each tap on the label flips the flag
 * and reloads.
 */
package com.belvitec.donki.features.screen.norderix.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.norderix.GetRankingIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.norderix.ranking.RankingAdapter
import com.belvitec.donki.mvi.MviDialogFragment
import app.databinding.LeaderboardBinding
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import app.norderix.state.LeaderBoardViewState
import java.text.SimpleDateFormat
import java.util.Date

class LeaderboardFragment : MviDialogFragment<LeaderboardBinding, LeaderboardViewModel, LeaderBoardViewState>() {

    private val languageUtils by inject<LanguageUtils>()
    private val loadingDialog by inject<LoadingDialog>()
    private var adapter: RankingAdapter? = null
    /**
     * False, the starting value, loads the current month while the label offers the previous one;
     * true loads the previous month. The field outlives onStart, so returning to the dialog
     * reloads whichever month was last chosen.
     */
    private var showCurrentMonth = false

    override fun createViewModel() =
        ViewModelProvider(this).get(LeaderboardViewModel::class.java)

    private fun setupClickListeners() {
        binding?.backButton?.setOnClickListener {
            onBackClick(it)
        }
        binding?.monthText?.setOnClickListener {
            onToggleMonthClick(it)
        }
    }

    override fun createBinding(parent: ViewGroup?) = LeaderboardBinding.inflate(layoutInflater, parent, false)

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onToggleMonthClick(view: View) {
        // Flips the flag before reloading, so one tap both swaps the label text and requests the
        // other month.
        showCurrentMonth = !showCurrentMonth
        updateMonth(showCurrentMonth)
    }

    private fun applyFlagIcon() {
        when (languageUtils.currentLanguage) {
            LanguageType.CHINESE -> binding?.flagIcon?.setImageResource(R.drawable.chinese_flag_dark)
            LanguageType.TAIWAN -> binding?.flagIcon?.setImageResource(R.drawable.taiwan_flag_dark)
            LanguageType.THAILAND -> binding?.flagIcon?.setImageResource(R.drawable.thailand_flag_dark)
            LanguageType.MALAYSIA -> binding?.flagIcon?.setImageResource(R.drawable.malaysia_flag_dark)
            LanguageType.MACAU -> binding?.flagIcon?.setImageResource(R.drawable.chinese_flag_dark)
            else -> binding?.flagIcon?.setImageResource(R.drawable.usa_flag_dark)
        }
    }

    /**
     * Formats the current time as a two-digit month and parses it, so "03" gives 3; the result
     * runs from 1 to 12.
     */
    private fun getCurrentMonth(): Int {
        val sdf = SimpleDateFormat("MM")
        return Integer.parseInt(sdf.format(Date()))
    }

    private fun getCurrentYear(): Int {
        val sdf = SimpleDateFormat("yyyy")
        return Integer.parseInt(sdf.format(Date()))
    }

    // The label offers the other month: while it reads "current month", the previous month's ranking is loaded.
    private fun updateMonth(showCurrentMonth: Boolean) {
        // True requests the previous month: in March that is month 2, in January December of the
        // previous year.
        if (showCurrentMonth) {
            binding?.monthText?.text = languageUtils.currentLanguageContent.lblViewCurrentMonth
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding?.monthText)
            viewModel.sendIntent(
                GetRankingIntent(
                    if (getCurrentMonth() == 1) 12 else getCurrentMonth() - 1,
                    if (getCurrentMonth() == 1) getCurrentYear() - 1 else getCurrentYear(),
                    5,
                    false,
                )
            )
        } else {
            binding?.monthText?.text = languageUtils.currentLanguageContent.lblViewPreviousMonth
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding?.monthText)
            // False requests the current month as it stands, for example month 3 of the current
            // year in March.
            viewModel.sendIntent(
                GetRankingIntent(
                    getCurrentMonth(),
                    getCurrentYear(),
                    5,
                    false,
                )
            )
        }
    }

    private fun setPreviousMonthLabel() {
        // Matches the starting false value of showCurrentMonth, so the label is correct before the
        // first state arrives.
        binding?.monthText?.text = languageUtils.currentLanguageContent.lblViewPreviousMonth
    }

    private fun setupRecycler() {
        binding?.recyclerView?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        adapter = RankingAdapter(languageUtils)
        binding?.recyclerView?.adapter = adapter
    }

    override fun render(viewState: LeaderBoardViewState) {
        // showLoading is nullable; only true shows the dialog, while false or null dismisses it.
        if (viewState.showLoading == true) {
            loadingDialog.show(activity as Context)
        } else {
            loadingDialog.dismiss()
        }

        // Each error is both logged and shown as a toast with its message.
        viewState.showError?.apply {
            printStackTrace()
            showToast(message.toString())
        }

        viewState.rankings?.apply {
            adapter?.setItems(this)
        }

        // When the previous month has no data, the label is hidden only while the current month is
        // shown, so a user already viewing the previous month can still tap back.
        viewState.isPreviousMonthHasData?.apply {
            if (this) {
                binding?.monthText?.visibility = View.VISIBLE
            } else {
                if (!showCurrentMonth) {
                    binding?.monthText?.visibility = View.GONE
                } else {
                    binding?.monthText?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        applyFlagIcon()
        // Reloads on every start, not just the first, using the month currently selected.
        updateMonth(showCurrentMonth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPreviousMonthLabel()
        setupRecycler()
        // Back presses and outside taps no longer close the dialog, so backButton is the way out.
        isCancelable = false
        setupClickListeners()
    }

    companion object {

        fun create(): LeaderboardFragment {
            val fragment = LeaderboardFragment()
            return fragment
        }
    }
}
