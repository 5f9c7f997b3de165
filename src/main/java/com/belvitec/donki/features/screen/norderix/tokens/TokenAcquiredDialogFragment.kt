/*
 * Briefly announces a token reward as "x<count>" with a sound, then closes by itself or on the
 * close button. The count comes from the fragment arguments set by newInstance. onStart sets the
 * text, creates and starts a MediaPlayer and posts a dismiss after 2000 ms. onStop cancels that
 * pending dismiss. The player is released on every dismiss path. Only the close button posts
 * DismissTokenAquiredEvent(true); the timed dismiss posts nothing.
 */
package com.belvitec.donki.features.screen.norderix.tokens

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.belvitec.domain.model.event.DismissTokenAquiredEvent
import com.belvitec.donki.R
import com.belvitec.donki.util.EventBus
import app.databinding.DialogTokenAcquiredBinding

class TokenAcquiredDialogFragment: BaseDialogFragment() {

    /**
     * Falls back to 0 when there are no arguments, so the text then reads "x0".
     */
    private val count: Int get() = arguments?.getInt("count") ?: 0
    private var player: MediaPlayer? = null
    private var binding: DialogTokenAcquiredBinding? = null
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, and
     * posted dismisses run there.
     */
    private val handler = Handler()

    @SuppressLint("SetTextI18n")
    private fun showCountAndPlay() {
        binding?.countText?.text = "x$count"
        // A new player is created on each onStart, so returning to the screen replays the sound.
        player = MediaPlayer.create(requireContext(), R.raw.token_acquired)
        if (player?.isPlaying == false) {
            player?.start()
        }
    }

    private fun bindViews() {
        binding?.closeButton?.setOnClickListener { onConfirmClick(it) }
        // Reposted on each onStart; if the close button comes first, the pending dismiss still
        // runs later on the dismissed fragment.
        handler.postDelayed({ dismissDelayed() }, 2000)
    }

    private fun onConfirmClick(view: View?) {
        // Releasing here and again in onDismiss is harmless: the second call finds player null and
        // does nothing.
        releasePlayer()
        // Sent before dismissing, so listeners learn the user closed it explicitly, unlike the
        // timed close.
        EventBus.get().post(DismissTokenAquiredEvent(true))
        dismiss()
    }

    private fun dismissDelayed() {
        dismiss()
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTokenAcquiredBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        releasePlayer()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        showCountAndPlay()
        bindViews()
    }

    override fun onStop() {
        // The timed dismiss waits while the app is away (or the screen turns); onStart posts it again.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    companion object TokenAcquiredDialogFactory {
        /**
         * Count is kept in the arguments, e.g. newInstance(3) shows "x3".
         */
        fun newInstance(count: Int) = TokenAcquiredDialogFragment().apply { arguments = Bundle().apply { putInt("count", count) } }
    }
}
