/*
 * Shows the player's score, the current month's ranking list and the rank count that comes from
 * view state. In onCreate, setupViews reads the point extra passed through start, animates it, and
 * sets up the list and localized labels. Each onStart refreshes the view model and dispatches a
 * GetRankingIntent for the current month and year. renderViewState then applies the loading flag,
 * any error, the rank and the list items. The stored rank decides whether "play again" opens the
 * countdown or the exchange dialog.
 */
package com.belvitec.donki.features.screen.norderix.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListPageBinding
import app.norderix.state.RankingViewState
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.event.DismissTokenAquiredEvent
import com.belvitec.domain.model.norderix.GetRankingIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.norderix.game.GameCountdownActivity
import com.belvitec.donki.features.screen.norderix.prizes.PrizesFragment
import com.belvitec.donki.features.screen.norderix.tokens.ExchangeTokenDialogFragment
import com.belvitec.donki.features.screen.norderix.tokens.TokenExchangeFragment
import com.belvitec.donki.mvi.MviActivity
import com.hwangjr.rxbus.annotation.Subscribe
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Date

class RankingActivity : MviActivity<RankingViewModel, Any>() {
    companion object {
        /**
         * The same key is written by start and read back in setupViews.
         */
        private const val POINT_KEY = "point"

        fun start(context: Context, point: Int) {
            val intent = Intent(context, RankingActivity::class.java)
            intent.putExtra(POINT_KEY, point)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initViews. createContentView, setupViews and renderViewState read it, so
     * initViews must run before any of them or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListPageBinding

    private val languageUtils by inject<LanguageUtils>()

    /**
     * Stays null until setupViews runs. Because renderViewState uses a safe call, any rankings
     * that arrive before then are dropped.
     */
    private var rankingAdapter: RankingAdapter? = null

    private var points: Int = 0
    /**
     * Taken from viewState.token and still 0 until a token arrives, so until then "play again"
     * opens the exchange dialog.
     */
    private var rank: Int = 0

    private val loadingDialog by inject<LoadingDialog>()

    /**
     * titleText carries the "play again" label, imageView4 opens the prizes, imageView3 opens the
     * token exchange, and textView1 (the "home" label) closes the screen.
     */
    private fun bindClicks() {
        binding.titleText.setOnClickListener { onPlayAgainClick(it) }
        binding.imageView4.setOnClickListener { onPrizesClick(it) }
        binding.imageView3.setOnClickListener { onTokensClick(it) }
        binding.textView1.setOnClickListener { onHomeClick(it) }
    }

    private fun onPlayAgainClick(view: View) {
        // A rank of 3 starts the countdown and closes this screen, while 0 or a negative value
        // shows the exchange dialog and the screen stays open.
        if (this.rank > 0) {
            GameCountdownActivity.start(this)
            finish()
        }
        else {
            // Nothing left to play with, so offer the token exchange instead
            val dialog = ExchangeTokenDialogFragment.newInstance()
            dialog.show(supportFragmentManager, null)
        }
    }

    private fun onPrizesClick(view: View) {
        val dialog = PrizesFragment.newInstance()
        dialog.show(supportFragmentManager, null)
    }

    private fun onTokensClick(view: View) {
        val dialog = TokenExchangeFragment.newInstance()
        dialog.show(supportFragmentManager, null)
    }

    private fun onHomeClick(view: View) {
        finish()
    }

    private fun setupViews() {
        // If the extra is missing, the score shows 0.
        this.points = this.intent.getIntExtra(POINT_KEY, 0)
        binding.textView4.text = this.points.toString()

        // The score zooms in over 500 ms.
        val zoomInAnimation = YoYo.with(Techniques.ZoomIn).duration(500)
        zoomInAnimation.playOn(binding.textView4)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        rankingAdapter = RankingAdapter(languageUtils)
        binding.recyclerView.adapter = rankingAdapter

        binding.textView1.text = languageUtils.getCurrentLanguageContent().lblHome
        binding.textView3.text = languageUtils.getCurrentLanguageContent().lblRankingScore

        // "MMM" gives the month abbreviation in the default locale, for example "Mar".
        val monthFormat = SimpleDateFormat("MMM")
        val yearFormat = SimpleDateFormat("yyyy")
        val date = Date()

        binding.titleText.text = languageUtils.getCurrentLanguageContent().lblPlayAgain
        // The label uses "%@" as its placeholder, which String.format does not understand. It is
        // rewritten to "%s" and then filled with the month, a space and the year, for example "Mar
        // " followed by the year.
        binding.textView2.text = languageUtils.getCurrentLanguageContent().lblRankingTheMonth.replace(
            "%@",
            "%s"
        ).format(monthFormat.format(date) + " " + yearFormat.format(date))
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ListPageBinding.inflate(layoutInflater)
    }

    /**
     * Any state that is not a RankingViewState throws ClassCastException here.
     */
    override fun render(viewState: Any) {
        renderViewState(viewState as RankingViewState)
    }

    override fun createViewModel(): RankingViewModel {
        return ViewModelProvider(this).get(RankingViewModel::class.java)
    }

    fun renderViewState(viewState: RankingViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(this)
        }
        else {
            loadingDialog.hide()
        }

        viewState.showError?.let {
            it.printStackTrace()
            showToast(it.message.toString())
        }

        viewState.token?.let {
            // The token is converted with toInt and stored, so later clicks on "play again" use
            // the latest value.
            rank = it.toInt()
            binding.textView5.text = rank.toString()
        }

        viewState.rankings?.let {
            // Replaces the whole list shown by the adapter.
            rankingAdapter?.setItems(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindClicks()
    }

    @Subscribe
    fun onDismissTokenAquired(dismissEvent: DismissTokenAquiredEvent) {
        if (dismissEvent.isDismissEvent) {
            finish()
        }
    }

    /**
     * Runs on every return to the screen, so the ranking is fetched again each time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refresh()

        val monthFormat = SimpleDateFormat("MM")
        val yearFormat = SimpleDateFormat("yyyy")
        val date = Date()

        // "MM" is parsed the same way as in the prizes dialog, for example "07" gives 7.
        val currentMonth = monthFormat.format(date).toInt()
        val currentYear = yearFormat.format(date).toInt()

        val rankingIntent = GetRankingIntent(
            currentMonth,
            currentYear,
            5,
            false
        )

        viewModel.dispatchIntent(rankingIntent)
    }
}
