/*
 * Turns each remote game call into a single view-state object for one screen: landing, token
 * exchange, ranking, countdown, prizes or leaderboard. Every public method runs the same pipeline.
 * It calls one NorderixApi method, maps the result with a private extension, and turns any thrown
 * error into a state carrying showError. The work runs on the background scheduler and results are
 * delivered on the main scheduler. The methods share no mutable state, so callers may invoke them
 * in any order and as often as needed.
 */
package app.presenter

import app.api.NorderixApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.norderix.state.ExchangeTokenViewState
import app.norderix.state.GameCountDownViewState
import app.norderix.state.LeaderBoardViewState
import app.norderix.state.PrizesDialogViewState
import app.norderix.state.RankingViewState
import app.norderix.state.NorderixLandingViewState
import com.belvitec.domain.model.norderix.EndGameIntent
import com.belvitec.domain.model.norderix.ExchangeTokenIntent
import com.belvitec.domain.model.norderix.ExchangeTokenResult
import com.belvitec.domain.model.norderix.GameConfigResult
import com.belvitec.domain.model.norderix.GetGamePrizeIntent
import com.belvitec.domain.model.norderix.GetGamePrizeResult
import com.belvitec.domain.model.norderix.GetRankingIntent
import com.belvitec.domain.model.norderix.GetRankingResult
import com.belvitec.domain.model.norderix.StartGameResult
import com.belvitec.domain.model.norderix.SubmitPotatoIntent
import com.belvitec.domain.model.norderix.SubmitPotatoResult
import com.belvitec.domain.model.norderix.TokenDetailResult
import com.belvitec.domain.model.norderix.TokenResult
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

/**
 * The two schedulers are handed to BaseViewModel, and every pipeline reads them back as mainThread
 * and backgroundThread.
 */
class NorderixInteractor(private val norderixRepository: NorderixApi,
                        private val languageUtils: LanguageUtils,
                        mainThread: MainScheduler,
                        backgroundThread: BackgroundScheduler) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * map and onErrorReturn sit before observeOn, so both run on the background thread. Only the
     * finished state is switched to the main thread. onErrorReturn replaces a failure with one
     * item and then completes, so the subscriber never receives onError.
     */
    fun fetchTokenInteger(): Observable<NorderixLandingViewState> =
            norderixRepository.startGame()
                    .map { it.toTokenIntegerResult() }
                    .onErrorReturn { it.toTokenIntegerError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * A null or empty errorMessage counts as success. Example: a result with no message and token
     * 5 gives NorderixLandingViewState(token = 5). A result with a non-empty message gives a state
     * whose showError wraps that text.
     */
    private fun TokenResult.toTokenIntegerResult() =
            if (errorMessage.isNullOrEmpty())
                /**
                 * A successful result with a null token becomes 0, so the view always receives a
                 * number.
                 */
                NorderixLandingViewState(token = token ?: 0)
            else
                NorderixLandingViewState(showError = Throwable(errorMessage))

    /**
     * Network or parsing failures arrive here, so they reach the view through the same showError
     * field as a server-reported message.
     */
    private fun Throwable.toTokenIntegerError() =
            NorderixLandingViewState(showError = this)

    /**
     * Goes through the same map, then onErrorReturn, then thread-switch sequence as
     * fetchTokenInteger. The only difference is that it fills ExchangeTokenViewState with the
     * token details.
     */
    fun fetchTokenDetail(): Observable<app.norderix.state.ExchangeTokenViewState> =
            norderixRepository.fetchTokens()
                    .map { it.toTokenDetailResult() }
                    .onErrorReturn { it.toErrorResult() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    private fun Throwable.toErrorResult() =
            app.norderix.state.ExchangeTokenViewState(showError = this)

    /**
     * Wrapping errorMessage in a Throwable lets the view handle server-reported and thrown
     * failures in one way.
     */
    private fun TokenDetailResult.toTokenDetailResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.ExchangeTokenViewState(tokenDetail = tokenDetail)
            else
                app.norderix.state.ExchangeTokenViewState(showError = Throwable(errorMessage))

    /**
     * Uses the same repository call as fetchTokenInteger but builds a RankingViewState. This lets
     * the ranking screen show the token count without depending on the landing state.
     */
    fun fetchTokenCount(): Observable<app.norderix.state.RankingViewState> =
            norderixRepository.startGame()
                    .map { it.toTokenCountResult() }
                    .onErrorReturn { it.toTokenCountError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * Same rule as the landing mapping: a null token becomes 0, and a non-empty errorMessage
     * switches to showError.
     */
    private fun TokenResult.toTokenCountResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.RankingViewState(token = token ?: 0)
            else
                app.norderix.state.RankingViewState(showError = Throwable(errorMessage))

    private fun Throwable.toTokenCountError() =
            app.norderix.state.RankingViewState(showError = this)

    /**
     * Reads fetchGameState, not the repository's startGame, and expects a StartGameResult in
     * return.
     */
    fun startGame(): Observable<app.norderix.state.GameCountDownViewState> =
            norderixRepository.fetchGameState()
                    .map { it.toStartGameResult() }
                    .onErrorReturn { it.toGameStateError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * On success only gameId is set, and it is copied from the result's gameID.
     */
    private fun StartGameResult.toStartGameResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.GameCountDownViewState(gameId = gameID)
            else
                app.norderix.state.GameCountDownViewState(showError = Throwable(errorMessage))

    private fun Throwable.toGameStateError() =
            app.norderix.state.GameCountDownViewState(showError = this)

    /**
     * The intent is passed to the repository unchanged. The screen receives either the returned
     * gameData in submitPotato or an error.
     */
    fun submitPotato(intent: SubmitPotatoIntent): Observable<app.norderix.state.GameCountDownViewState> =
            norderixRepository.submitPotato(intent)
                    .map { it.toSubmitPotatoResult() }
                    .onErrorReturn { it.toSubmitPotatoError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * The success check relies only on errorMessage, so gameData is passed on even if it is null.
     */
    private fun SubmitPotatoResult.toSubmitPotatoResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.GameCountDownViewState(submitPotato = gameData)
            else
                app.norderix.state.GameCountDownViewState(showError = Throwable(errorMessage))

    private fun Throwable.toSubmitPotatoError() =
            app.norderix.state.GameCountDownViewState(showError = this)

    /**
     * Unlike the other calls, the repository returns a plain Boolean here, so no errorMessage
     * check takes place.
     */
    fun endGame(intent: EndGameIntent): Observable<app.norderix.state.GameCountDownViewState> =
            norderixRepository.endGame(intent)
                    .map { it.toEndGameResult() }
                    .onErrorReturn { it.toEndGameError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * The Boolean goes through unchanged, so a false result reaches the view as isEndGameSuccess =
     * false rather than as showError. Only a thrown error sets showError.
     */
    private fun Boolean.toEndGameResult() =
            app.norderix.state.GameCountDownViewState(isEndGameSuccess = this)

    /**
     * Only a thrown error reaches this branch.
     */
    private fun Throwable.toEndGameError() =
            app.norderix.state.GameCountDownViewState(showError = this)

    /**
     * The exchange result and the token details both land in ExchangeTokenViewState, in different
     * fields, so one screen can observe both calls.
     */
    fun exchangeToken(intent: ExchangeTokenIntent): Observable<app.norderix.state.ExchangeTokenViewState> =
            norderixRepository.exchangeToken(intent)
                    .map { it.toExchangeTokenResult() }
                    .onErrorReturn { it.toExchangeTokenError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * On success only exchangeTokenResult is set, taken from resultTokenCount.
     */
    private fun ExchangeTokenResult.toExchangeTokenResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.ExchangeTokenViewState(exchangeTokenResult = resultTokenCount)
            else
                app.norderix.state.ExchangeTokenViewState(showError = Throwable(errorMessage))

    private fun Throwable.toExchangeTokenError() =
            app.norderix.state.ExchangeTokenViewState(showError = this)

    /**
     * Loads the data the countdown screen needs before play, namely the potato list and the
     * default side.
     */
    fun loadGameConfig(): Observable<app.norderix.state.GameCountDownViewState> =
            norderixRepository.fetchGameConfig()
                    .map { it.toGameConfigResult() }
                    .onErrorReturn { it.toGameConfigError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * Both config fields are copied together, so the view never receives one without the other on
     * success.
     */
    private fun GameConfigResult.toGameConfigResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.GameCountDownViewState(potatoList = potatoList, defaultSide = defaultSide)
            else
                app.norderix.state.GameCountDownViewState(showError = Throwable(errorMessage))

    private fun Throwable.toGameConfigError() =
            app.norderix.state.GameCountDownViewState(showError = this)

    /**
     * Sends the prize intent to claimPrize and reports the outcome through PrizesDialogViewState.
     */
    fun getGamePrize(prizeIntent: GetGamePrizeIntent): Observable<app.norderix.state.PrizesDialogViewState> =
            norderixRepository.claimPrize(prizeIntent)
                    .map { it.toGamePrizeResult() }
                    .onErrorReturn { it.toGamePrizeError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * On success the returned prize goes into getGamePrize.
     */
    private fun GetGamePrizeResult.toGamePrizeResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.PrizesDialogViewState(getGamePrize = prize)
            else
                app.norderix.state.PrizesDialogViewState(showError = Throwable(errorMessage))

    private fun Throwable.toGamePrizeError() =
            app.norderix.state.PrizesDialogViewState(showError = this)

    /**
     * Shares fetchRanking with getRankingWithPreviousMonth but keeps only the ranking list.
     */
    fun getRanking(intent: GetRankingIntent): Observable<app.norderix.state.RankingViewState> =
            norderixRepository.fetchRanking(intent)
                    .map { it.toRankingResult() }
                    .onErrorReturn { it.toRankingError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * The previous-month flag in the result is dropped in this mapping.
     */
    private fun GetRankingResult.toRankingResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.RankingViewState(rankings = rankingDatas)
            else
                app.norderix.state.RankingViewState(showError = Throwable(errorMessage))

    private fun Throwable.toRankingError() =
            app.norderix.state.RankingViewState(showError = this)

    /**
     * Makes the same request as getRanking but targets the leaderboard state.
     */
    fun getRankingWithPreviousMonth(intent: GetRankingIntent): Observable<app.norderix.state.LeaderBoardViewState> =
            norderixRepository.fetchRanking(intent)
                    .map { it.toRankingPageResult() }
                    .onErrorReturn { it.toRankingPageError() }
                    .subscribeOn(backgroundThread.a())
                    .observeOn(mainThread.a())

    /**
     * Unlike toRankingResult, this mapping also passes isPreviousMonthHasData, so the leaderboard
     * can decide whether to offer the previous month.
     */
    private fun GetRankingResult.toRankingPageResult() =
            if (errorMessage.isNullOrEmpty())
                app.norderix.state.LeaderBoardViewState(rankings = rankingDatas, isPreviousMonthHasData = isPreviousMonthHasData)
            else
                app.norderix.state.LeaderBoardViewState(showError = Throwable(errorMessage))

    /**
     * Any thrown failure becomes a LeaderBoardViewState with only showError set.
     */
    private fun Throwable.toRankingPageError() =
            app.norderix.state.LeaderBoardViewState(showError = this)
}
