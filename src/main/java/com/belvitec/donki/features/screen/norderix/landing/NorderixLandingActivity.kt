/*
 * Runs the game landing screen: a looping background track, a language-specific animation and
 * icons, and buttons that open dialogs or start the game. The token count arrives through render
 * from the view model, which reloads on each onStart and after an exchange event, and it decides
 * whether the play button starts the countdown or asks for an exchange. The player is created in
 * onCreate, paused in onPause, started again in onStart, and released on destroy, back or the
 * close icon.
 */
package com.belvitec.donki.features.screen.norderix.landing

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.model.event.ExchangeTokenSuccessEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.norderix.game.GameCountdownActivity
import com.belvitec.donki.features.screen.norderix.howtoplay.HowToPlayDialogFragment
import com.belvitec.donki.features.screen.norderix.leaderboard.LeaderboardFragment
import com.belvitec.donki.features.screen.norderix.prizes.PrizesFragment
import com.belvitec.donki.features.screen.norderix.tokens.ExchangeTokenDialogFragment
import com.belvitec.donki.features.screen.norderix.tokens.TokenExchangeFragment
import com.belvitec.donki.mvi.MviActivity
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.AnimatedSplashBinding
import org.koin.android.ext.android.inject
import app.norderix.state.NorderixLandingViewState

class NorderixLandingActivity : MviActivity<NorderixLandingViewModel, NorderixLandingViewState>() {

    /**
     * Last token count taken from render; it starts at 0, so the play button opens the exchange
     * dialog until a state with a token arrives.
     */
    private var tokenCount: Int = 0

    private lateinit var binding: AnimatedSplashBinding

    /**
     * Null after releasePlayer, and every use goes through ?., so calls after release do nothing.
     */
    private var player: MediaPlayer? = null

    /**
     * Set only when the play button stops a playing track, telling onStart that the player must be
     * prepared before it can start.
     */
    private var stoppedForGame = false

    private val languageUtils: LanguageUtils by inject()

    /**
     * createContentView reads binding.root, so the lateinit binding has to be set here first.
     */
    override fun initViews() {
        binding = AnimatedSplashBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = binding.root

    override fun createViewModel(): NorderixLandingViewModel =
        ViewModelProvider(this).get(NorderixLandingViewModel::class.java)

    override fun render(viewState: NorderixLandingViewState) {
        // A null token leaves both the count and the title as they were; a token of 3 sets
        // tokenCount to 3 and the title to "3".
        viewState.token?.let {
            tokenCount = it
            binding.titleText.text = viewState.token.toString()
        }
    }

    private fun bindClickListeners() {
        binding.firstIcon.setOnClickListener {
            releasePlayer()
            finish()
        }

        binding.thirdIcon.setOnClickListener {
            TokenExchangeFragment.FACTORY.newInstance().show(supportFragmentManager, null)
        }

        binding.secondIcon.setOnClickListener {
            // The dialog gets the count as it stands now, not a live value.
            HowToPlayDialogFragment.Factory.create(tokenCount)
                .show(supportFragmentManager, null)
        }

        binding.fifthIcon.setOnClickListener {
            LeaderboardFragment.create().show(supportFragmentManager, null)
        }

        binding.fourthIcon.setOnClickListener {
            PrizesFragment.newInstance().show(supportFragmentManager, null)
        }

        binding.divider.setOnClickListener {
            // With a count of 0 the exchange dialog opens; with 2 the countdown screen starts.
            if (tokenCount > 0) {
                // Only a playing track is stopped and flagged; a paused or released player is left
                // alone.
                player?.takeIf { it.isPlaying }?.let {
                    stoppedForGame = true
                    it.stop()
                }

                GameCountdownActivity.start(this)
            } else {
                ExchangeTokenDialogFragment.newInstance().show(supportFragmentManager, null)
            }
        }
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    override fun onBackPressed() {
        releasePlayer()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MediaPlayer.create returns a prepared player, or null on failure, and in that case every
        // playback call below is skipped.
        player = MediaPlayer.create(
            applicationContext,
            R.raw.breezy_bliss
        )
        bindClickListeners()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Only events flagged as exchanges reload the state, so the title shows the new balance.
     */
    @Subscribe
    fun onExchangeToken(exchangeEvent: ExchangeTokenSuccessEvent) {
        if (exchangeEvent.isExchangeEvent) {
            viewModel.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause rather than stop, so onStart can resume with start alone and no prepare.
        player?.takeIf { it.isPlaying }?.pause()
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so a language change made elsewhere shows on return; Macau and
        // Taiwan share the tc icons and the tw animation, and any other language gets the default
        // assets.
        val filename = when (languageUtils.getCurrentLanguage()) {
            LanguageType.CHINESE -> {
                binding.secondIcon.setImageResource(R.drawable.icon_btn_how_to_play_cn)
                binding.fourthIcon.setImageResource(R.drawable.icon_prize_cn)
                binding.fifthIcon.setImageResource(R.drawable.icon_leaderboard_cn)
                "anim/norderix_game_landing_hk.json"
            }
            LanguageType.MACAU -> {
                binding.secondIcon.setImageResource(R.drawable.icon_btn_how_to_play_tc)
                binding.fourthIcon.setImageResource(R.drawable.icon_prize_tc)
                binding.fifthIcon.setImageResource(R.drawable.icon_leaderboard_tc)
                "anim/norderix_game_landing_tw.json"
            }
            LanguageType.MALAYSIA -> {
                binding.secondIcon.setImageResource(R.drawable.icon_btn_how_to_play_bm)
                binding.fourthIcon.setImageResource(R.drawable.icon_prize_bm)
                binding.fifthIcon.setImageResource(R.drawable.icon_leaderboard_bm)
                "anim/norderix_game_landing_my.json"
            }
            LanguageType.TAIWAN -> {
                binding.secondIcon.setImageResource(R.drawable.icon_btn_how_to_play_tc)
                binding.fourthIcon.setImageResource(R.drawable.icon_prize_tc)
                binding.fifthIcon.setImageResource(R.drawable.icon_leaderboard_tc)
                "anim/norderix_game_landing_tw.json"
            }

            LanguageType.THAILAND -> {
                binding.secondIcon.setImageResource(R.drawable.icon_btn_how_to_play_th)
                binding.fourthIcon.setImageResource(R.drawable.icon_prize_th)
                binding.fifthIcon.setImageResource(R.drawable.icon_leaderboard_th)
                "anim/norderix_game_landing_th.json"
            }
            else -> {
                binding.secondIcon.setImageResource(R.drawable.ic_btn_how_to_play)
                binding.fourthIcon.setImageResource(R.drawable.ic_prizes)
                binding.fifthIcon.setImageResource(R.drawable.ic_leaderboard)
                "anim/norderix_game_landing.json"
            }
        }

        binding.animationView.setAnimation(filename)
        binding.animationView.playAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Only a player that is not playing is started: after a pause, start resumes it, and after
        // a stop for the game it is prepared first. If prepare throws, the exception is dropped
        // and stoppedForGame stays true, so the next onStart prepares again.
        player?.takeIf { !it.isPlaying }?.let {
            // A stopped player has to be prepared again before it can restart
            if (stoppedForGame) {
                try {
                    it.prepare()
                    stoppedForGame = false
                } catch (e: Exception) {
                }
            }
            it.start()
            it.isLooping = true
        }
        // Reloads on every start, so the count updates after returning from the game.
        viewModel.refresh()
    }

    companion object
}
