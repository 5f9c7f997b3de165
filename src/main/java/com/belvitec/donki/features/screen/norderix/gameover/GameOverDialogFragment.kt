/*
 * Plays a game-over animation and sound chosen by the current language. It then moves the player
 * to the ranking screen after 3 seconds, or sooner if they tap the ranking button. Both exits
 * release the MediaPlayer, post GameOverEvent(true) on the EventBus, start RankingActivity with
 * the rank from the arguments, and dismiss the dialog. The shared handler holds the pending timed
 * move. onStop, onDismiss and the button clear the handler's queue so that move cannot fire
 * afterwards.
 */
package com.belvitec.donki.features.screen.norderix.gameover

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Handler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import app.databinding.FragmentGameOverBinding
import com.belvitec.domain.model.event.GameOverEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.norderix.ranking.RankingActivity
import com.belvitec.donki.util.EventBus
import org.koin.android.ext.android.inject

class GameOverDialogFragment : BaseDialogFragment() {

    private val languageUtils by inject<LanguageUtils>()

    /**
     * This is set only through Factory.newInstance, and is passed unchanged to RankingActivity.
     */
    private val rank get() = arguments?.getInt("rank") ?: 0
    private var binding: FragmentGameOverBinding? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Bound to the looper of the thread that constructs the fragment.
     * removeCallbacksAndMessages(null) drops everything queued on it, not only the timed move.
     */
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGameOverBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view is not held past its destruction; later binding?. calls become
        // no-ops.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the app replays the animation and sound and
        // restarts the 3-second timer.
        startGameOverSequence()
        setupClickListeners()
    }

    override fun onStop() {
        // The timed move to the ranking waits while the app is away; onStart starts the sequence again.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    private fun setupClickListeners() {
        binding?.rankingButton?.setOnClickListener { onRankingButtonClick(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        handler.removeCallbacksAndMessages(null)
        releaseMediaPlayer()
        super.onDismiss(dialog)
    }

    private fun onRankingButtonClick(view: View) = with(view) {
        // Cleared first so the timer cannot start RankingActivity a second time after this click
        // has already done so.
        handler.removeCallbacksAndMessages(null)
        releaseMediaPlayer()
        EventBus.getDefault().post(GameOverEvent(true))
        RankingActivity.start(requireContext(), rank)
        dismissDialog()
    }

    private fun releaseMediaPlayer() {
        // Nulling after release makes repeated calls harmless, for example the button followed by
        // onDismiss.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun startGameOverSequence() {
        // MACAU shares the CHINESE "_hk" file, and any language not listed falls back to the plain
        // game_over.json.
        val animation = when (languageUtils.currentLanguage) {
            LanguageType.THAILAND -> "anim/game_over_th.json"
            LanguageType.MALAYSIA -> "anim/game_over_my.json"
            LanguageType.TAIWAN -> "anim/game_over_tw.json"
            LanguageType.CHINESE, LanguageType.MACAU -> "anim/game_over_hk.json"
            else -> "anim/game_over.json"
        }

        binding?.animationView?.setAnimation(animation)
        binding?.animationView?.playAnimation()

        // MediaPlayer.create returns null when it cannot create a player; mediaPlayer then stays
        // null and no sound plays.
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.len_game_over)?.apply {
            // Start the music if not already playing
            if (!isPlaying) {
                start()
                val leftVolume = 90f
                val rightVolume = 90f
                setVolume(leftVolume, rightVolume)
            }
        }
        handler.postDelayed({ goToRankingAfterDelay() }, 3000)
    }

    /**
     * Runs as the handler's queued callback, so unlike the button it does not need to clear the
     * handler.
     */
    private fun goToRankingAfterDelay() {
        releaseMediaPlayer()
        EventBus.getDefault().post(GameOverEvent(true))
        RankingActivity.start(requireContext(), rank)
        dismissDialog()
    }

    companion object Factory {
        fun newInstance(rank: Int): BaseDialogFragment {
            // Stores rank under "rank", the key the rank getter reads.
            return GameOverDialogFragment().apply { arguments = Bundle().apply { putInt("rank", rank) } }
        }
    }
}
