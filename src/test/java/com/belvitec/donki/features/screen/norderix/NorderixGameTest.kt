/*
 * Plays the potato game end to end against the fake server: the landing screen with tokens,
 * how-to-play, prizes and leaderboard, a round started by shake, potatoes served by touch and
 * drag, game over and ranking, burnt potatoes sent automatically, and tokens bought with points.
 * landing() puts a session in UserStatusStore before it starts the landing screen. shakeToStart()
 * follows the start button into GameCountdownActivity and records that screen in games, so
 * closeGames() closes it after each test. serve() and drag() build the touch and drag events a
 * player would cause, and the checks read tokens, games and profile from AppHost.server's state.
 */
package com.belvitec.donki.features.screen.norderix

import android.app.Activity
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.host.AppHost
import app.host.HostRunner
import app.session.UserStatusStore
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.auth.UserStatus
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.norderix.game.GameCountdownActivity
import com.belvitec.donki.features.screen.norderix.gameover.GameOverDialogFragment
import com.belvitec.donki.features.screen.norderix.howtoplay.HowToPlayDialogFragment
import com.belvitec.donki.features.screen.norderix.landing.NorderixLandingActivity
import com.belvitec.donki.features.screen.norderix.leaderboard.LeaderboardFragment
import com.belvitec.donki.features.screen.norderix.prizes.PrizesFragment
import com.belvitec.donki.features.screen.norderix.ranking.RankingActivity
import com.belvitec.donki.features.screen.norderix.tokens.ExchangeTokenDialogFragment
import com.belvitec.donki.features.screen.norderix.tokens.TokenAcquiredDialogFragment
import com.belvitec.donki.features.screen.norderix.tokens.TokenExchangeFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import java.time.LocalDate

@RunWith(HostRunner::class)
class NorderixGameTest {
    /**
     * The member's record on the server, read afresh on each access; !! fails if it is missing.
     */
    private val alice get() = AppHost.server.state().member("alice@example.com")!!
    /**
     * The landing screen's start button is the view with this id, as the trailing note says.
     */
    private val startButton = R.id.divider__ // AnimatedSplashBinding.divider

    private fun landing(): NorderixLandingActivity {
        // The session must be in the store before the landing screen starts. Its memberId matches
        // the Member_Id of the game seeded in the landing test.
        GlobalContext.get().get<UserStatusStore>().update(UserStatus(User(accessToken = "Bearer seed-token-alice", memberId = "101")))
        return AppHost.start(NorderixLandingActivity::class.java)
    }

    /**
     * The most recent game record the server holds; it throws if there is none.
     */
    private fun lastGame() = AppHost.server.state().games().last().asJsonObject

    /**
     * single() fails when the fragment is missing or present more than once, so each call also
     * checks that exactly one such dialog is shown.
     */
    private inline fun <reified T> FragmentActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun Activity.v(id: Int): View = findViewById<View>(id)!!
    private fun View.v(id: Int): View = findViewById<View>(id)!!

    private fun click(root: View, id: Int) {
        root.v(id).performClick()
        // Settles after each click, so its effects are visible to the next line.
        AppHost.settle()
    }

    /**
     * RecyclerViews are measured with unspecified specs and laid out at 1000 x 2000 so their
     * children exist. Texts are gathered depth-first, and views that are neither groups nor text
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RecyclerView -> { view.measure(0, 0); view.layout(0, 0, 1000, 2000); (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun text(activity: Activity, id: Int) = (activity.v(id) as TextView).text.toString()

    /** As the system delivers a drag: the drop area hears it start, the drop and the end. */
    private fun drag(target: View, action: Int) {
        // DragEvent offers no public constructor, so the obtain overload with the most parameters
        // is called through reflection.
        val obtain = DragEvent::class.java.declaredMethods.filter { it.name == "obtain" }.maxByOrNull { it.parameterCount }!!
        obtain.isAccessible = true
        // The first parameter, when it is an int, gets the action. Every other int gets 0, floats
        // 0f, booleans false and object parameters null.
        val args = obtain.parameterTypes.mapIndexed { n, t ->
            when (t) { Int::class.javaPrimitiveType -> if (n == 0) action else 0; Float::class.javaPrimitiveType -> 0f; Boolean::class.javaPrimitiveType -> false; else -> null }
        }
        // The event goes straight to the drop area's dispatchDragEvent, the entry point the system
        // uses.
        target.dispatchDragEvent(obtain.invoke(null, *args.toTypedArray()) as DragEvent)
    }

    private fun GameCountdownActivity.gameOver() = supportFragmentManager.fragments.any { it is GameOverDialogFragment }

    /** A finger presses a potato (it flips), drags it over the plate and lets go there; the server's answer refills the slot or ends the game. */
    private fun serve(game: GameCountdownActivity, potato: Int) {
        val view = game.v(potato)
        // The press at (10, 10) flips the potato.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Six moves follow, with y going from 20 to 25, as a finger that starts to drag.
        repeat(6) { view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 20f + it, 0)) }
        val plate = game.v(R.id.drop_area)
        // The drop area hears the start, the drop and the end of the drag, in that order.
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED).forEach { drag(plate, it) }
        // The wait ends when the slot is visible again or the game-over dialog is up; its result
        // is not asserted here.
        AppHost.settleUntil { view.visibility == View.VISIBLE || game.gameOver() }
    }

    /**
     * Every game screen a test opens, kept so closeGames() can close it.
     */
    private val games = mutableListOf<GameCountdownActivity>()

    /** A game screen left open keeps its ticker (and its game id) running into the next test. */
    @After
    fun closeGames() = games.forEach { AppHost.close(it) }

    private fun shakeToStart(): GameCountdownActivity {
        val start = landing()
        start.v(startButton).performClick()
        // Recorded in games, so the screen is closed after the test even when the test fails.
        val game = (AppHost.follow(AppHost.nextStarted()!!) as GameCountdownActivity).also { games += it }
        // Starts the round as a shake would, after which the shake prompt turns invisible.
        game.hearShake()
        AppHost.settleUntil { game.v(R.id.tv_shake_to_start).visibility == View.INVISIBLE }
        return game
    }

    @Test
    fun landingShowsTokensHowToPlayPrizeAndLeaderboard() {
        // The current month and year, so the seeded game and prize count for the present month.
        val now = LocalDate.now()
        AppHost.server.state().games().add(JsonParser.parseString(
            """{"GameId":"g1","Member_Id":"101","Life":0,"Point":42,"Month":${now.monthValue},"Year":${now.year},"Ended":true}"""))
        AppHost.server.state().game().getAsJsonArray("prizes").add(JsonParser.parseString(
            """{"month":${now.monthValue},"year":${now.year},"prize":{"Game_Prize_Id":"G2","Prize_Title":"Golden yam","Prize_Image":""}}"""))
        val start = landing()
        // The member starts with three tokens.
        assertTrue(AppHost.settleUntil { text(start, R.id.titleText__) == "3" })

        click(start.window.decorView, R.id.secondIcon)
        // How-to-play has six steps.
        assertTrue(start.dialog<HowToPlayDialogFragment>().requireView().v(R.id.vpg_step).let { it as androidx.viewpager.widget.ViewPager }.adapter!!.count == 6)
        click(start.dialog<HowToPlayDialogFragment>().requireView(), R.id.btn_close)

        click(start.window.decorView, R.id.fourth_icon)
        assertTrue(AppHost.settleUntil { texts(start.dialog<PrizesFragment>().requireView().v(R.id.prize_title)) == listOf("Golden yam") })

        click(start.window.decorView, R.id.fifth_icon)
        val board = { texts(start.dialog<LeaderboardFragment>().requireView().v(R.id.recycler_view)) }
        // The board's texts are the failure message; the member's name and the seeded 42 points
        // must both appear.
        assertTrue(board().toString(), AppHost.settleUntil { board().containsAll(listOf("Alice Tan", "42")) })
    }

    @Test
    fun shakeStartsRoundAndServedPotatoIsScoredByServer() {
        val game = shakeToStart()
        // Starting a round cost one token, taking the count from three to two.
        assertEquals(2, alice.get("gameTokens").asInt)
        assertEquals(View.INVISIBLE, game.v(R.id.tv_shake_to_start).visibility)

        serve(game, R.id.ivPotatoTwo)
        val played = lastGame()
        // Score and lives on screen match the server's last game record, so both come from the
        // server's answer.
        assertEquals(played.get("Point").asString, text(game, R.id.tv_point))
        assertEquals(played.get("Life").asInt, game.getViewModel().lives.value)
        // The served slot is visible again, refilled.
        assertEquals(View.VISIBLE, game.v(R.id.ivPotatoTwo).visibility)
    }

    /** Three served potatoes cost the three lives: the game-over dialog shows. */
    private fun playToGameOver(): GameCountdownActivity {
        // potatoes that take minutes to cook: no burnt one is sent by the ticker while the test serves
        AppHost.server.state().game().getAsJsonArray("config").first { (it as JsonObject).get("Key").asString == "base_time" }.asJsonObject.addProperty("Value", "600")
        val game = shakeToStart()
        // Three serves, each costing a life, use up all three.
        repeat(3) { serve(game, R.id.ivPotatoOne) }
        assertEquals(0, lastGame().get("Life").asInt)
        assertTrue(lastGame().get("Ended").asBoolean)
        // The dialog shows only after the server has recorded the game as ended.
        assertTrue(AppHost.settleUntil { game.gameOver() })
        return game
    }

    @Test
    fun lifeZeroOpensGameOverThenRanking() {
        val game = playToGameOver()
        game.dialog<GameOverDialogFragment>().requireView().v(R.id.ranking_button).performClick()
        // The game screen finishes as it moves on to the ranking.
        assertTrue(AppHost.settleUntil { game.isFinishing })
        val ranking = AppHost.follow(AppHost.nextStarted()!!) as RankingActivity
        // The ranking shows the points of the game just played.
        assertEquals(lastGame().get("Point").asString, text(ranking, R.id.text_view4))
        assertTrue(AppHost.settleUntil { texts(ranking.v(R.id.recycler_view)).contains("Alice Tan") })
    }

    @Test
    fun gameOverWaitsWhileTheAppIsAway() {
        val game = playToGameOver()
        // the user leaves the app before the dialog moves on to the ranking by itself (3 s)
        AppHost.restart(game) {
            // Runs while the app is away: 4 s of main-looper time passes, more than the dialog's
            // own 3 s, yet the game-over dialog must still be up.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
            assertTrue(game.gameOver())
        }
    }

    @Test
    fun burntPotatoIsSubmittedByItselfAndCostsALife() {
        // base_time becomes 1 and every other config value 0, so a potato burns almost at once.
        AppHost.server.state().game().getAsJsonArray("config").forEach {
            (it as JsonObject).addProperty("Value", if (it.get("Key").asString == "base_time") "1" else "0")
        }
        val game = shakeToStart()
        // nothing was served by hand: the burnt sides were sent by the ticker, and score nothing
        assertTrue(AppHost.settleUntil { lastGame().get("Life").asInt < 3 })
        // Burnt sides add no points.
        assertEquals(0, lastGame().get("Point").asInt)
    }

    @Test
    fun noTokensOffersExchangeAndPointsBuyTokens() {
        // With no tokens, the start button cannot start a game.
        alice.addProperty("gameTokens", 0)
        val start = landing()
        start.v(startButton).performClick()
        AppHost.settle()
        // no game without a token: the exchange is offered instead
        assertNull(AppHost.nextStarted(500))
        assertEquals(0, AppHost.server.state().games().size())
        click(start.dialog<ExchangeTokenDialogFragment>().requireView(), R.id.exchange_now_button)
        val exchange = start.dialog<TokenExchangeFragment>().requireView()
        // The member's points are shown as 1200.
        assertTrue(AppHost.settleUntil { texts(exchange.v(R.id.member_miles_text)) == listOf("1200") })
        click(exchange, R.id.exchange_button) // none chosen yet: nothing is sent
        click(exchange, R.id.decrease_button)
        click(exchange, R.id.decrease_button)
        // After the two decrease clicks, the exchange is sent.
        click(exchange, R.id.exchange_button)

        assertTrue(AppHost.settleUntil { start.supportFragmentManager.fragments.any { it is TokenAcquiredDialogFragment } })
        // The exchange cost 200 points (1200 down to 1000) and brought two tokens.
        assertEquals(1000, alice.getAsJsonObject("profile").get("Member_galbeVex_Amount").asInt)
        assertEquals(2, alice.get("gameTokens").asInt)
        // The notice shows the tokens gained as x2.
        assertEquals("x2", texts(start.dialog<TokenAcquiredDialogFragment>().requireView().v(R.id.count_text)).single())
        // the user leaves the app before the notice closes itself (2 s); it closes once they are back
        AppHost.restart(start) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) }
        // The notice closes once the app is back.
        assertTrue(AppHost.settleUntil { start.supportFragmentManager.fragments.none { it is TokenAcquiredDialogFragment } })
        // The landing now shows two tokens, and the exchange offer is gone.
        assertTrue(AppHost.settleUntil { text(start, R.id.titleText__) == "2" && start.supportFragmentManager.fragments.none { it is ExchangeTokenDialogFragment } })
    }

    @Test
    fun howToPlayStaysOpenWhenTheAppComesBack() {
        val start = landing()
        click(start.window.decorView, R.id.secondIcon)
        // Leaves and returns with nothing run in between; the how-to-play dialog must still be
        // there with its six steps.
        AppHost.restart(start)
        assertEquals(6, (start.dialog<HowToPlayDialogFragment>().requireView().v(R.id.vpg_step) as androidx.viewpager.widget.ViewPager).adapter!!.count)
    }
}
