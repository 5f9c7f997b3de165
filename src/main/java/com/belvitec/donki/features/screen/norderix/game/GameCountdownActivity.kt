/*
 * Runs a three-potato cooking game screen. The first device shake calls the view model's retry,
 * and a view state that carries a game id then starts the music, the touch handlers and a
 * one-second ticker. Each tick advances the cooking stage of whichever side of each potato is
 * face-down, and a potato whose shown side is burnt is submitted and costs a life. Tapping flips a
 * potato between its two sides, and dragging it onto the drop area submits both side states with
 * its slot index. Submission results come back through render, which updates score, hearts, status
 * text and mascot animation, and opens the game-over dialog when lives run out or the game ends.
 */
package com.belvitec.donki.features.screen.norderix.game

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.event.GameOverEvent
import com.belvitec.domain.model.norderix.DragState
import com.belvitec.domain.model.norderix.EndGameIntent
import com.belvitec.domain.model.norderix.Potato
import com.belvitec.domain.model.norderix.PotatoState
import com.belvitec.domain.model.norderix.Side
import com.belvitec.domain.model.norderix.SubmitPotato
import com.belvitec.domain.model.norderix.SubmitPotatoIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.norderix.gameover.GameOverDialogFragment
import com.belvitec.donki.mvi.MviActivity
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.ActivityGameCountdownBinding
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import loading.LoadingDialog
import org.koin.android.ext.android.getKoin
import com.squareup.seismic.ShakeDetector
import app.norderix.state.GameCountDownViewState as GameCountdownViewState

/**
 * Acts as its own ShakeDetector listener, so hearShake receives shake events while the detector is
 * running. View states reach renderViewState through the render override.
 */
class GameCountdownActivity : MviActivity<NorderixGameViewModel, GameCountdownViewState>(), ShakeDetector.Listener {

    companion object {
        /**
         * Starts the screen with no extras, so all game data must come from the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GameCountdownActivity::class.java))
        }
    }

    /**
     * Both helpers are resolved from Koin on first use, so the container must provide
     * LoadingDialog and LanguageUtils before the first render or label setup.
     */
    private val loadingHelper by lazy { getKoin().get<LoadingDialog>() }
    private val languageUtils by lazy { getKoin().get<LanguageUtils>() }
    /**
     * Assigned in initViews. createContentView reads binding.root, so initViews must run before
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGameCountdownBinding
    /**
     * Created and started in onCreate, stopped in onPause and started again in onResume.
     */
    private var shakeDetector: ShakeDetector? = null
    /**
     * Guards hearShake so only the first shake calls retry. Nothing in this class sets it back to
     * false.
     */
    private var gameStarted = false

    /**
     * Score from the latest submit result, passed to the game-over dialog.
     */
    private var point = 0
    /**
     * Fresh starting side from the view state. It is copied into both sides of a slot after each
     * submission, which resets that potato.
     */
    private var currentSide: Side = Side()

    /**
     * Per-slot drag progress. ACTION_DRAG_ENDED restores a potato view only while its state is
     * still STARTED, meaning no drop was recorded.
     */
    private var leftDragState: DragState? = null
    private var middleDragState: DragState? = null
    private var rightDragState: DragState? = null

    /**
     * Index 0, 1 and 2 match ivPotatoOne, ivPotatoTwo and ivPotatoThree. Entries are mutated in
     * place by the ticker, taps and submit results.
     */
    private var potatoes: ArrayList<Potato> = arrayListOf()
    /**
     * Stays empty until a view state supplies a game id. While empty, the back button and an
     * end-game success both just release sounds and close the screen.
     */
    private var gameId: String = ""
    /**
     * Slot of the potato being dragged, written by startPotatoDrag and read by the drop listener.
     * At -1, before any drag, it matches no branch there.
     */
    private var dragIndex: Int = -1

    /**
     * Every player is created in onCreate and released and nulled in releasePlayers. Each use goes
     * through ?., so playback after release is skipped. countdownSound and loopSound load the same
     * raw resource.
     */
    private var countdownSound: MediaPlayer? = null
    private var loopSound: MediaPlayer? = null
    private var goldenSound: MediaPlayer? = null
    private var heartSound: MediaPlayer? = null
    private var dropSound: MediaPlayer? = null
    private var tapSound: MediaPlayer? = null
    private var answerSound: MediaPlayer? = null
    private var perfectSound: MediaPlayer? = null

    override fun createContentView(): View = binding.root

    fun renderViewState(viewState: GameCountdownViewState) {
        if (viewState.showLoading) loadingHelper.show(this)
        else loadingHelper.dismiss()
        // A Throwable without a message is shown as the text "null", because toString on a null
        // String? returns "null".
        viewState.showError?.let { p0 ->
            p0.printStackTrace()
            showToast(p0.message.toString())
        }

        // Incoming potatoes replace the previous ones. Slots 0..2 map to ivPotatoOne..Three, so the
        // list needs at least three entries before any tap, drag or tick indexes it.
        viewState.potatoList?.let {
            potatoes.clear()
            potatoes.addAll(it)
            updatePotatoes()
        }

        viewState.defaultSide?.let {
            currentSide = it
        }

        // A state carrying a game id is the start signal for play. It starts the start-game sound,
        // loops the countdown track, hides the shake prompt, switches the mascot animation, binds
        // the touch listeners and launches the ticker. The sequence runs each time such a state
        // arrives.
        viewState.gameId?.let {
            answerSound?.let { player -> if(!player.isPlaying) player.start() }

            countdownSound?.let { player ->
                if(!player.isPlaying) {
                    player.start()
                    player.isLooping = true
                }
            }

            // About 1.5 s after the countdown track starts, the loop track begins. startLoopSound
            // does nothing if that player is already playing or has been released.
            Handler().postDelayed({
                startLoopSound()
            }, 1500)

            // Set gameId
            gameId = it

            binding.tvShakeToStart.visibility = View.INVISIBLE
            YoYo.with(Techniques.FadeOut).duration(500).playOn(binding.tvShakeToStart)
            binding.lottieDonpen.setAnimation("anim/donpen_ganbatte.json")
            binding.lottieDonpen.playAnimation()

            bindPotatoTouchListeners()
            startTicker()
        }

        // With no game id there is no score to show, so the screen only closes. Otherwise the
        // dialog shows the last point value.
        if (viewState.isEndGameSuccess) {
            if(gameId.isEmpty()) {
                releasePlayers()
                finish()
            } else {
                releasePlayers()
                GameOverDialogFragment.newInstance(point).show(supportFragmentManager, null)
            }
        }

        viewState.submitPotato?.let {
            point = it.point
            val lifeBefore = it.life
            val potatoState = it.potatoStatus
            vibrateOnFail(lifeBefore, potatoState)

            // No lives left: game over
            if(lifeBefore == 0) {
                // At zero lives, heart one is animated away and hearts two and three are cleared
                // directly. The players are released before the dialog. The return skips the slot
                // reset below.
                val heart = binding.ivHeartOne
                showHeartLoss(heart)
                binding.ivHeartTwo.setImageDrawable(ContextCompat.getDrawable(this@GameCountdownActivity, R.drawable.ic_heart_transparent))
                binding.ivHeartThree.setImageDrawable(ContextCompat.getDrawable(this@GameCountdownActivity, R.drawable.ic_heart_transparent))

                releasePlayers()
                viewModel.lives.value = it.life
                GameOverDialogFragment.newInstance(point).show(supportFragmentManager, null)
                return
            }

            // Any position other than 0 or 1, including negatives, falls to slot 2. For example, 5
            // selects ivPotatoThree.
            val selected = when(it.potatoPosition) {
                0 -> 0
                1 -> 1
                else -> 2
            }

            val target: ImageView = when(selected) {
                0 -> binding.ivPotatoOne
                1 -> binding.ivPotatoTwo
                else -> binding.ivPotatoThree
            }

            updateHeartsAndStatus(it)

            // Both sides point at the same currentSide object, both timers start at zero and side
            // one is marked as shown. This gives the slot a new potato.
            potatoes[selected].currentSide1 = currentSide
            potatoes[selected].currentSide2 = currentSide
            potatoes[selected].incrementTimeSide1 = 0
            potatoes[selected].incrementTimeSide2 = 0
            potatoes[selected].showingSide2 = false

            // revealPotato toggles showingSide2 from false to true. The new potato is therefore
            // drawn from currentSide2, which is currentSide.
            revealPotato(selected)

            // The drag start hid this view, and a drop leaves it hidden, so the result makes it
            // visible again.
            target.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn).duration(500).playOn(target)

            viewModel.lives.value = it.life
        }
    }

    override fun initViews() {
        binding = ActivityGameCountdownBinding.inflate(layoutInflater)
    }

    override fun render(state: GameCountdownViewState) {
        renderViewState(state)
    }

    /**
     * ShakeDetector calls this on every detected shake. Only the first call has any effect.
     */
    override fun hearShake() {
        if(!gameStarted) {
            viewModel.retry()
            gameStarted = true
        }
    }

    /**
     * Stops all sounds before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        releasePlayers()
        super.onBackPressed()
    }

    /**
     * MediaPlayer.create returns null when a resource cannot be prepared, and every later use
     * tolerates that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sound
        countdownSound = MediaPlayer.create(applicationContext, R.raw.potato_theme)
        loopSound = MediaPlayer.create(applicationContext, R.raw.potato_theme)
        goldenSound = MediaPlayer.create(applicationContext, R.raw.golden_potato)
        heartSound = MediaPlayer.create(applicationContext, R.raw.heart_lost)
        dropSound = MediaPlayer.create(applicationContext, R.raw.potato_drop)
        tapSound = MediaPlayer.create(applicationContext, R.raw.potato_tap)
        answerSound = MediaPlayer.create(applicationContext, R.raw.start_game)
        perfectSound = MediaPlayer.create(applicationContext, R.raw.success)

        // Shake to start games
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Detection starts here as well as in onResume, so it runs from creation on.
        shakeDetector = ShakeDetector(this)
        shakeDetector?.setSensitivity(11)
        shakeDetector?.start(sensorManager)

        // One drop target serves all three potatoes. The listener rejects any view that is not an
        // ImageView, so dropArea must be one for drops to register.
        binding.dropArea.setOnDragListener(dragListener)
    }

    override fun onDestroy() {
        releasePlayers()
        super.onDestroy()
    }

    @Subscribe
    fun onGameOverEvent(event: GameOverEvent) {
        if (event.isGameOver) {
            finish()
        }
    }

    override fun onPause() {
        // Shake detection runs only while the screen is in the foreground.
        shakeDetector?.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        shakeDetector?.start(getSystemService(SENSOR_SERVICE) as SensorManager)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, before the labels and back
        // button are set up.
        viewModel.startGame()

        showInitialLabels()
        bindSubmitButton()
    }

    override fun createViewModel(): NorderixGameViewModel {
        // Scoped to this activity, so the same instance survives configuration changes.
        return ViewModelProvider(this@GameCountdownActivity).get(NorderixGameViewModel::class.java)
    }

    /**
     * Each slot has its own counter, captured by its listener. ACTION_DOWN flips the potato at
     * once, and the sixth ACTION_MOVE resets the counter and starts a drag, so every drag begins
     * with a flip. Returning true consumes all events, so the views' default touch handling never
     * runs. Calling this again replaces the listeners and starts new counters at zero.
     */
    private fun bindPotatoTouchListeners() {
        var threshold1 = 0
        var threshold2 = 0
        var threshold3 = 0

        binding.ivPotatoOne.setOnTouchListener { p0, p1 ->
            when(p1.action) {
                MotionEvent.ACTION_MOVE -> {
                    threshold1 += 1
                    if(threshold1 > 5) {
                        threshold1 = 0
                        startPotatoDrag(binding.ivPotatoOne)
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    onPotatoTapped(binding.ivPotatoOne)
                }
                MotionEvent.ACTION_UP -> {
                    threshold1 = 0
                }
            }
            true
        }

        binding.ivPotatoTwo.setOnTouchListener { p0, p1 ->
            when(p1.action) {
                MotionEvent.ACTION_MOVE -> {
                    threshold2 += 1
                    if(threshold2 > 5) {
                        threshold2 = 0
                        startPotatoDrag(binding.ivPotatoTwo)
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    onPotatoTapped(binding.ivPotatoTwo)
                }
                MotionEvent.ACTION_UP -> {
                    threshold2 = 0
                }
            }
            true
        }

        binding.ivPotatoThree.setOnTouchListener { p0, p1 ->
            when(p1.action) {
                MotionEvent.ACTION_MOVE -> {
                    threshold3 += 1
                    if(threshold3 > 5) {
                        threshold3 = 0
                        startPotatoDrag(binding.ivPotatoThree)
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    onPotatoTapped(binding.ivPotatoThree)
                }
                MotionEvent.ACTION_UP -> {
                    threshold3 = 0
                }
            }
            true
        }
    }

    /**
     * Reads each potato's shown side. With burntState true, which is the ticker path, only a burnt
     * side has an effect, through submitBurntPotato. Otherwise every potato is redrawn. A potato
     * whose shown side or state is null is skipped.
     */
    private fun updatePotatoes(burntState: Boolean = false) {
        potatoes.forEachIndexed { index, _potato ->
            val potatoSide = if(_potato.showingSide2) _potato.currentSide2 else _potato.currentSide1
            potatoSide?.state?.let { potatoState ->
                when {
                    burntState -> submitBurntPotato(index, potatoState)
                    else -> flipPotato(index, potatoState, _potato)
                }
            }
        }
    }

    private fun flipPotato(index: Int, state: PotatoState, potato: Potato) {
        potatoState(index, state, potato)
    }

    /**
     * Only BURNT acts: the burnt image is set, one local life is removed and both side names are
     * submitted with the slot. At zero lives only the image changes. viewModel.lives must hold a
     * value here, or !! throws.
     */
    private fun submitBurntPotato(position: Int, potatoState: PotatoState) {
        when(potatoState) {
            PotatoState.BURNT -> {
                val selected = when(position) {
                    0 -> 0
                    1 -> 1
                    else -> 2
                }
                val target: ImageView = when(selected) {
                    0 -> binding.ivPotatoOne
                    1 -> binding.ivPotatoTwo
                    else -> binding.ivPotatoThree
                }
                target.setImageDrawable(ContextCompat.getDrawable(this@GameCountdownActivity, R.drawable.burnt_potato))

                val lives = viewModel.lives.value!!.let { it }
                if(lives > 0) {
                    viewModel.lives.value = lives - 1
                    val potato = potatoes[selected]
                    viewModel.submit(SubmitPotatoIntent(gameId, potato.currentSide1?.state.getStateName(), potato.currentSide2?.state.getStateName(), selected))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only results with life 0, 1 or 2 touch the hearts. The heart at that index is animated away
     * when life dropped or the status is burnt, and the hearts to its right are cleared. Example:
     * lives 3 and result 2 animate heart three. Lives 2 and result 1 animate heart two and clear
     * heart three. The burnt test also covers the ticker path, where lives were already lowered
     * locally and so equal the result.
     */
    private fun updateHeartsAndStatus(it: SubmitPotato) {
        binding.tvPoint.text = it.point.toString()
        val lifeBefore = viewModel.lives.value
        val potatoState = it.potatoStatus
        when(it.life) {
            0 -> {
                lifeBefore?.let { life ->
                    if(it.life < life || potatoState == "burnt") {
                        val heart = binding.ivHeartOne
                        showHeartLoss(heart)
                    }
                }
                binding.ivHeartTwo.setImageDrawable(ContextCompat.getDrawable(this@GameCountdownActivity, R.drawable.ic_heart_transparent))
                binding.ivHeartThree.setImageDrawable(ContextCompat.getDrawable(this@GameCountdownActivity, R.drawable.ic_heart_transparent))
            }
            1 -> {
                lifeBefore?.let { life ->
                    if(it.life < life || potatoState == "burnt") {
                        val heart = binding.ivHeartTwo
                        showHeartLoss(heart)
                    }
                }
                binding.ivHeartThree.setImageDrawable(ContextCompat.getDrawable(this@GameCountdownActivity, R.drawable.ic_heart_transparent))
            }
            2 -> {
                lifeBefore?.let { life ->
                    if(it.life < life || potatoState == "burnt") {
                        val heart = binding.ivHeartThree
                        showHeartLoss(heart)
                    }
                }
            }
        }

        // Each known status shows localized text and a mascot clip, then returns to the default
        // clip after 1.5 s. Perfect and golden also play a sound, and golden shows the banner. Any
        // other status string changes nothing here.
        when(it.potatoStatus) {
            "raw" -> {
                showStatusText(languageUtils.getCurrentLanguageContent().potatoState1)
                binding.lottieDonpen.setAnimation("anim/donpen_uncooked.json")
                binding.lottieDonpen.playAnimation()
                scheduleGanbatteAnimation()
            }
            "under_cooked" -> {
                showStatusText(languageUtils.getCurrentLanguageContent().potatoState2)
                binding.lottieDonpen.setAnimation("anim/donpen_uncooked.json")
                binding.lottieDonpen.playAnimation()
                scheduleGanbatteAnimation()
            }
            "almost_cooked" -> {
                showStatusText(languageUtils.getCurrentLanguageContent().potatoState3)
                binding.lottieDonpen.setAnimation("anim/donpen_uncooked.json")
                binding.lottieDonpen.playAnimation()
                scheduleGanbatteAnimation()
            }
            "perfect" -> {
                perfectSound?.let { player -> if(!player.isPlaying) player.start() }

                showStatusText(languageUtils.getCurrentLanguageContent().potatoState4)
                binding.lottieDonpen.setAnimation("anim/donpen_perfect.json")
                binding.lottieDonpen.playAnimation()

                scheduleGanbatteAnimation()
            }
            "almost_burnt" -> {
                showStatusText(languageUtils.getCurrentLanguageContent().potatoState5)
                binding.lottieDonpen.setAnimation("anim/donpen_almost_burnt.json")
                binding.lottieDonpen.playAnimation()
                scheduleGanbatteAnimation()
            }
            "golden_yakimo" -> {
                goldenSound?.let { player -> if(!player.isPlaying) player.start() }

                showStatusText(languageUtils.getCurrentLanguageContent().potatoState7, true)
                binding.lottieDonpen.setAnimation("anim/donpen_golden.json")
                binding.lottieDonpen.playAnimation()
                scheduleGanbatteAnimation()
            }
            "burnt" -> {
                showStatusText(languageUtils.getCurrentLanguageContent().potatoState6)
                binding.lottieDonpen.setAnimation("anim/donpen_burnt.json")
                binding.lottieDonpen.playAnimation()
                scheduleGanbatteAnimation()
            }
        }
    }

    /**
     * The first tick comes after 1 s and then one each second. The loop runs in lifecycleScope, so
     * it is cancelled when the activity's lifecycle is destroyed. Only the face-down side cooks.
     * Its timer counts ticks, and when the count equals the stage's intervalToNextStep and a next
     * stage exists, the side moves to the entry at position + 1 and the timer resets. Example:
     * with an interval of 3, the third tick advances the stage. On the last stage the timer keeps
     * counting past the interval, so the stage never changes again.
     */
    private fun startTicker() {
        val ticker = ticker(delayMillis = 1_000L, initialDelayMillis = 1_000L)

        lifecycleScope.launch {
            ticker.consumeEach { event ->
                potatoes.forEachIndexed { index, _potato ->
                    if(_potato.showingSide2) {
                        _potato.incrementTimeSide1 = _potato.incrementTimeSide1 + 1
                        val state1 = _potato.currentSide1
                        if(state1 != null && _potato.incrementTimeSide1 == state1.intervalToNextStep) {
                            state1.let {
                                if((it.position + 1) < _potato.side1!!.size) {
                                    _potato.incrementTimeSide1 = 0
                                    _potato.currentSide1 = _potato.side1?.get(it.position + 1)
                                    // A side that reaches BURNT also sets the other side to that
                                    // stage, so the potato reads burnt whichever face is shown.
                                    if(_potato.side1?.get(it.position + 1)?.state == PotatoState.BURNT) {
                                        _potato.currentSide2 = _potato.side1?.get(it.position + 1)
                                    }
                                }
                            }
                        }
                    } else {
                        _potato.incrementTimeSide2 = _potato.incrementTimeSide2 + 1
                        val state2 = _potato.currentSide2
                        if(state2 != null && _potato.incrementTimeSide2 == state2.intervalToNextStep) {
                            state2.let {
                                if((it.position + 1) < _potato.side2!!.size) {
                                    _potato.incrementTimeSide2 = 0
                                    _potato.currentSide2 = _potato.side2?.get(it.position + 1)
                                    if(_potato.side2?.get(it.position + 1)?.state == PotatoState.BURNT) {
                                        _potato.currentSide1 = _potato.side2?.get(it.position + 1)
                                    }
                                }
                            }
                        }
                    }
                }
                // Only burnt potatoes are acted on here. Progress on the face-down side is drawn
                // only when the player flips that potato.
                updatePotatoes(true)
            }
        }
    }

    /**
     * Returns the mascot to its default clip 1.5 s after a status clip starts.
     */
    private fun scheduleGanbatteAnimation() {
        val mHandler = Handler()
        val mRunnable = Runnable {
            playGanbatteAnimation()
        }
        mHandler.postDelayed(mRunnable, 1500)
    }

    private fun playGanbatteAnimation() {
        binding.lottieDonpen.setAnimation("anim/donpen_ganbatte.json")
        binding.lottieDonpen.playAnimation()
    }

    /**
     * The status text bounces in and is hidden 1.5 s later. The golden banner is shown only when
     * isBanner is true.
     */
    private fun showStatusText(text: String, isBanner: Boolean = false) {
        binding.tvStatus.text = text
        YoYo.with(Techniques.BounceIn).duration(500).playOn(binding.tvStatus)

        if (isBanner) {
            binding.ivGoldenBanner.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.ivGoldenBanner)
        }

        Handler().postDelayed({
            hideStatusText()
        }, 1_500)
    }

    /**
     * Hides the banner at once and fades out and clears the status text.
     */
    private fun hideStatusText() {
        binding.ivGoldenBanner.visibility = View.INVISIBLE
        YoYo.with(Techniques.FadeOut).duration(500).playOn(binding.tvStatus)
        binding.tvStatus.text = ""
        YoYo.with(Techniques.FadeOut).duration(500).playOn(binding.tvStatus)
    }

    /**
     * The tap sound plays before the id check, so an unknown view still plays it and then returns.
     * A known slot flips which side is shown and redraws from that side's state.
     */
    private fun onPotatoTapped(view: ImageView) {
        tapSound?.let { player ->
            if(!player.isPlaying) {
                player.start()
            }
        }
        val position = when(view.id) {
            R.id.ivPotatoOne -> 0
            R.id.ivPotatoTwo -> 1
            R.id.ivPotatoThree -> 2
            else -> return
        }
        val potato = potatoes[position]
        potato.showingSide2 = !potato.showingSide2
        val side = if(potato.showingSide2) potato.currentSide2 else potato.currentSide1
        side?.state?.let {
            potatoState(position, it, potato)
        }
    }

    /**
     * An unrecognized view id leaves the previous dragIndex in place. The view's tag, if it is a
     * CharSequence, becomes the clip label and text, or null otherwise. Devices on API 24 and
     * later use startDragAndDrop, and older ones use startDrag.
     */
    private fun startPotatoDrag(view: ImageView) {
        dragIndex = when(view.id) {
            R.id.ivPotatoOne -> 0
            R.id.ivPotatoTwo -> 1
            R.id.ivPotatoThree -> 2
            else -> dragIndex
        }

        val text = view.tag as? CharSequence
        val item = ClipData.Item(text)
        val dragData = ClipData(text, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), item)
        val progressShadowBuilder = View.DragShadowBuilder(view)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(dragData, progressShadowBuilder, null, 0)
        } else {
            view.startDrag(dragData, progressShadowBuilder, null, 0)
        }
    }

    /**
     * Sets the localized prompt and points label, and resets the visible score to 0.
     */
    private fun showInitialLabels() {
        binding.tvShakeToStart.text = languageUtils.getCurrentLanguageContent().lblShakeToStart
        binding.tvPoint.text = "0"
        binding.tvPts.text = languageUtils.getCurrentLanguageContent().lblPts
    }

    /**
     * Nulling each field after release turns later calls into no-ops for those players. This
     * matters because back, destroy, end-game and game-over paths can each call it.
     */
    private fun releasePlayers() {
        countdownSound?.release()
        countdownSound = null
        loopSound?.release()
        loopSound = null
        goldenSound?.release()
        goldenSound = null
        heartSound?.release()
        heartSound = null
        dropSound?.release()
        dropSound = null
        tapSound?.release()
        tapSound = null
        answerSound?.release()
        answerSound = null
        perfectSound?.release()
        perfectSound = null
    }

    /**
     * Maps each state to its drawable. Any index other than 0 or 1 selects ivPotatoThree. The new
     * image is applied only when the 300 ms flip animation ends.
     */
    private fun potatoState(index: Int, state: PotatoState, potato: Potato) {
        val potatoStateImage = when (state) {
            PotatoState.RAW -> R.drawable.raw_potato
            PotatoState.UNDERCOOKED -> R.drawable.under_potato
            PotatoState.ALMOST_COOKED -> R.drawable.almost_cooked_potato
            PotatoState.PERFECT -> R.drawable.perfect_potato
            PotatoState.ALMOST_BURNT -> R.drawable.almost_burnt_potato
            PotatoState.BURNT -> R.drawable.burnt_potato
        }

        val target: ImageView = when(index) {
            0 -> binding.ivPotatoOne
            1 -> binding.ivPotatoTwo
            else -> binding.ivPotatoThree
        }

        // Alternate the flip direction on each change
        if(!potato.isFlip) {
            revealPotatoFace(target, potatoStateImage)
        } else {
            hidePotatoFace(target, potatoStateImage)
        }

        // The toggle makes the next change play the opposite rotation, for example 0→180 and then
        // 180→0.
        potato.isFlip = !potato.isFlip
    }

    /**
     * Nothing happens if lives is null. It shakes the drop area and vibrates for 200 ms when the
     * first argument is below the local lives or the status is burnt. Example: local lives 2 and
     * result life 1 vibrate. Vibration uses VibrationEffect on API 26 and later and the older call
     * below that.
     */
    private fun vibrateOnFail(lifeBefore: Int, potatoState: String?) {
        val lifeAfter = viewModel.lives.value ?: return

        if(lifeBefore < lifeAfter || potatoState == "burnt") {
            YoYo.with(Techniques.Shake).duration(500).playOn(binding.dropArea)

            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(200)
            }
        }
    }

    /**
     * Wires btnBack to the same exit logic as onBackClicked.
     */
    private fun bindSubmitButton() {
        binding.btnBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    /**
     * During a game with lives left, the player must confirm before leaving. At zero lives the
     * click does nothing, since the game-over dialog handles that case. With no game id the screen
     * closes at once. viewModel.lives must hold a value here, or !! throws.
     */
    private fun onBackClicked(p0: View?) {
        if(gameId.isNotEmpty()) {
            if(viewModel.lives.value!! > 0) {
                val dialog = AlertDialog.Builder(this)
                        .setTitle(languageUtils.getCurrentLanguageContent().exitGameConfirmTitle)
                        .setMessage(languageUtils.getCurrentLanguageContent().lblExitGameConfirmDesc)
                        .setCancelable(false)
                        .setPositiveButton(languageUtils.getCurrentLanguageContent().logoutPromptYesAction, this::onExitConfirmed)
                        .setNegativeButton(languageUtils.getCurrentLanguageContent().logoutPromptCancelAction, this::onExitCancelled)
                        .create()
                dialog.show()
            }
        }
        else {
            releasePlayers()
            finish()
        }
    }

    /**
     * Asks the view model to end the game. Its success state reaches renderViewState as
     * isEndGameSuccess, which shows the score dialog.
     */
    private fun onExitConfirmed(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        if(gameId.isNotEmpty()) viewModel.endGame(EndGameIntent(gameId)) else finish()
    }

    private fun onExitCancelled(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    /**
     * Plays the heart sound, shows the heart-lost banner for 1.5 s and runs the heart-beat
     * animation on the given heart. When the animation ends the heart becomes the transparent
     * image and fades back in after 100 ms.
     */
    private fun showHeartLoss(imageView: ImageView) {
        heartSound?.let { player -> if(!player.isPlaying) player.start() }

        binding.heartLostBanner.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.heartLostBanner)

        Handler().postDelayed({
            hideHeartBanner()
        }, 1500)

        val animation: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.heart_beat_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                imageView.visibility = View.INVISIBLE
                imageView.setImageDrawable(ContextCompat.getDrawable(this@GameCountdownActivity, R.drawable.ic_heart_transparent))

                // Wait briefly, then fade the heart back in
                val mHandler = Handler()
                val mRunnable = Runnable {
                    imageView.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(imageView)
                }
                mHandler.postDelayed(mRunnable, 100)
            }})
        imageView.startAnimation(animation)
    }

    private fun hideHeartBanner() {
        // Hides the heart-lost banner.
        binding.heartLostBanner.visibility = View.GONE
        YoYo.with(Techniques.FadeOut).duration(500).playOn(binding.heartLostBanner)
    }

    /**
     * Starts the loop track once and keeps it looping. It does nothing if the track is already
     * playing or released.
     */
    private fun startLoopSound() {
        loopSound?.let { player ->
            if(!player.isPlaying) {
                player.start()
                player.isLooping = true
            }
        }
    }

    /**
     * Same toggle-and-redraw as onPotatoTapped but without the tap sound. The argument is a slot
     * index in potatoes.
     */
    private fun revealPotato(potatoSide: Int) {
        val potato = potatoes[potatoSide]
        potato.showingSide2 = !potato.showingSide2
        if(potato.showingSide2) {
            potato.currentSide2?.state?.let {
                potatoState(potatoSide, it, potato)
            }
        } else {
            potato.currentSide1?.state?.let {
                potatoState(potatoSide, it, potato)
            }
        }
    }

    /**
     * Rotates from 0 to 180 degrees while scaling from 1 to 1.2 over 300 ms. The drawable is
     * swapped in onAnimationEnd, so the new state appears after the turn.
     */
    private fun revealPotatoFace(target: ImageView, potatoStateImage: Int) {
        val rotation = ObjectAnimator.ofFloat(target, "rotationY", 0.0f, 180.0f).apply {
            // This interpolator causes the animation to start and end at a slower pace.
            interpolator = AccelerateDecelerateInterpolator()
        }

        val pulse = ValueAnimator.ofFloat(1f, 1.2f).apply {
            addUpdateListener { animation ->
                target.scaleX = animation.animatedValue as Float
                target.scaleY = animation.animatedValue as Float
            }
        }

        AnimatorSet().apply {
            playTogether(rotation, pulse)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    target.setImageDrawable(ContextCompat.getDrawable(applicationContext, potatoStateImage))
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 300
        }.start()
    }

    /**
     * Mirrors revealPotatoFace with the rotation reversed from 180 back to 0, so alternating flips
     * keep turning the same view.
     */
    private fun hidePotatoFace(target: ImageView, potatoStateImage: Int) {
        val rotation = ObjectAnimator.ofFloat(target, "rotationY", 180.0f, 0.0f).apply {
            // This interpolator causes the animation to start and end at a slower pace.
            interpolator = AccelerateDecelerateInterpolator()
        }

        val pulse = ValueAnimator.ofFloat(1f, 1.2f).apply {
            addUpdateListener { animation ->
                target.scaleX = animation.animatedValue as Float
                target.scaleY = animation.animatedValue as Float
            }
        }

        AnimatorSet().apply {
            playTogether(rotation, pulse)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    target.setImageDrawable(ContextCompat.getDrawable(applicationContext, potatoStateImage))
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            duration = 300
        }.start()
    }

    /**
     * Returning true from ACTION_DRAG_STARTED keeps the drop area receiving the rest of the drag.
     * A start hides the dragged slot. A drop plays a sound, marks the slot DROPPED and submits
     * both side names when lives remain. An end restores the view only if the slot was never
     * marked dropped. Drag states are never cleared, so after one drop a slot stays DROPPED and is
     * not restored here on later drags.
     */
    private val dragListener = View.OnDragListener { view, event ->
        if (view !is ImageView) return@OnDragListener false
        return@OnDragListener when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                when(dragIndex) {
                    0 -> {
                        leftDragState =  DragState.STARTED
                        binding.ivPotatoOne.visibility = View.INVISIBLE
                        YoYo.with(Techniques.FadeOut).duration(500).playOn(binding.ivPotatoOne)
                    }
                    1 -> {
                        middleDragState =  DragState.STARTED
                        binding.ivPotatoTwo.visibility = View.INVISIBLE
                        YoYo.with(Techniques.FadeOut).duration(500).playOn(binding.ivPotatoTwo)
                    }
                    2 -> {
                        rightDragState =  DragState.STARTED
                        binding.ivPotatoThree.visibility = View.INVISIBLE
                        YoYo.with(Techniques.FadeOut).duration(500).playOn(binding.ivPotatoThree)
                    }
                }
                true
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                true
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                true
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                true
            }
            DragEvent.ACTION_DROP -> {
                dropSound?.let { player ->
                    if(!player.isPlaying) {
                        player.start()
                    }
                }

                when(dragIndex) {
                    0 -> {
                        leftDragState = DragState.DROPPED
                        val lives = viewModel.lives.value!!.let { it }
                        if(lives > 0) {
                            val potato = potatoes[0]
                            viewModel.submit(SubmitPotatoIntent(gameId, potato.currentSide1?.state.getStateName(), potato.currentSide2?.state.getStateName(), 0))
                        }
                    }
                    1 -> {
                        middleDragState = DragState.DROPPED
                        val lives = viewModel.lives.value!!.let { it }
                        if(lives > 0) {
                            val potato = potatoes[1]
                            viewModel.submit(SubmitPotatoIntent(gameId, potato.currentSide1?.state.getStateName(), potato.currentSide2?.state.getStateName(), 1))
                        }
                    }
                    2 -> {
                        rightDragState = DragState.DROPPED
                        val lives = viewModel.lives.value!!.let { it }
                        if(lives > 0) {
                            val potato = potatoes[2]
                            viewModel.submit(SubmitPotatoIntent(gameId, potato.currentSide1?.state.getStateName(), potato.currentSide2?.state.getStateName(), 2))
                        }
                    }
                }
                true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                when(dragIndex) {
                    0 -> if(leftDragState == DragState.STARTED) { binding.ivPotatoOne.visibility = View.VISIBLE; YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.ivPotatoOne) }
                    1 -> if(middleDragState == DragState.STARTED) {  binding.ivPotatoTwo.visibility = View.VISIBLE; YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.ivPotatoTwo) }
                    2 -> if(rightDragState == DragState.STARTED) { binding.ivPotatoThree.visibility = View.VISIBLE; YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.ivPotatoThree) }
                }
                true
            }
            else -> {
                false
            }
        }
    }

    // A missing state is reported as "raw"
    private fun PotatoState?.getStateName(): String {
        // These strings are the same status values that updateHeartsAndStatus matches, for example
        // UNDERCOOKED maps to "under_cooked".
        return when(this) {
            PotatoState.RAW -> "raw"
            PotatoState.UNDERCOOKED -> "under_cooked"
            PotatoState.ALMOST_COOKED -> "almost_cooked"
            PotatoState.PERFECT -> "perfect"
            PotatoState.ALMOST_BURNT -> "almost_burnt"
            PotatoState.BURNT -> "burnt"
            else -> "raw"
        }
    }
}
