/*
 * Implements NorderixApi by calling ChatService game endpoints with an auth token and turning each
 * HTTP response into a domain result. Every public method follows the same path. getAuthToken
 * supplies the token, and the service's Response goes through flatMap to a private response
 * mapper. Anything thrown along the way is converted by ErrorMapper.map into an error Observable.
 * The response mappers report HTTP and server-side failures through an errorMessage field, or
 * through false for endGame, rather than as error signals. No state is kept between calls: each
 * request reads the user and saved preferences afresh.
 */
package app.repository

import android.content.Context
import app.api.NorderixApi
import app.error.ErrorMapper
import app.network.services.ChatService
import app.mapper.NorderixMapper
import app.datasource.PreferenceManager
import com.belvitec.data.delegate.model.request.ExchangeTokenRequest
import com.belvitec.data.delegate.model.request.GamePizeRequest
import com.belvitec.data.delegate.model.request.GetRankingRequest
import com.belvitec.data.delegate.model.request.SubmitPotatoRequest
import com.belvitec.data.delegate.model.response.norderix.EndGameResponse
import com.belvitec.data.delegate.model.response.norderix.ExchangeTokenResponse
import com.belvitec.data.delegate.model.response.norderix.GameConfigResponse
import com.belvitec.data.delegate.model.response.norderix.GamePrizeResponse
import com.belvitec.data.delegate.model.response.norderix.GetRankingResponse
import com.belvitec.data.delegate.model.response.norderix.GetTokenDetailResponse
import com.belvitec.data.delegate.model.response.norderix.GetTokenResponse
import com.belvitec.data.delegate.model.response.norderix.StartGameResponse
import com.belvitec.data.delegate.model.response.norderix.SubmitPotatoResponse
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.model.norderix.EndGameIntent
import com.belvitec.domain.model.norderix.ExchangeTokenIntent
import com.belvitec.domain.model.norderix.ExchangeTokenResult
import com.belvitec.domain.model.norderix.GameConfigResult
import com.belvitec.domain.model.norderix.GamePrize
import com.belvitec.domain.model.norderix.GetGamePrizeIntent
import com.belvitec.domain.model.norderix.GetGamePrizeResult
import com.belvitec.domain.model.norderix.GetRankingIntent
import com.belvitec.domain.model.norderix.GetRankingResult
import com.belvitec.domain.model.norderix.Potato
import com.belvitec.domain.model.norderix.Side
import com.belvitec.domain.model.norderix.StartGameResult
import com.belvitec.domain.model.norderix.SubmitPotato
import com.belvitec.domain.model.norderix.SubmitPotatoIntent
import com.belvitec.domain.model.norderix.SubmitPotatoResult
import com.belvitec.domain.model.norderix.TokenDetail
import com.belvitec.domain.model.norderix.TokenDetailResult
import com.belvitec.domain.model.norderix.TokenResult
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

class NorderixGameRepository(
    private val context: Context,
    private val norderixMapper: NorderixMapper,
    private val preferenceManager: PreferenceManager,
    private val languageUtils: LanguageUtils,
    private val gameService: ChatService,
) : NorderixApi {

    // Signed-in user's access token, else a guest token built from the saved language and country
    private fun getAuthToken(): String {
        // The token is resolved on every request, so a sign-in or sign-out between two calls
        // changes the token the next call sends. When no language or country is saved, the guest
        // token falls back to LanguageType.UNSELECTED and MembershipCountryType.SINGAPORE.
        val user = preferenceManager.getUser()
        return user?.accessToken ?: GuestTokenUtils.generateGuestToken(
            preferenceManager.getLanguageId() ?: LanguageType.UNSELECTED.value,
            preferenceManager.getCountryId() ?: MembershipCountryType.SINGAPORE.value
        )
    }

    override fun startGame(): Observable<TokenResult> {
        // The start-game response is read by mapTokenResponse, so the caller receives a
        // TokenResult count, not a game id. fetchGameState is the call whose result carries the
        // gameId.
        return gameService.startGame(getAuthToken())
            .flatMap { response -> mapTokenResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapTokenError(throwable) }
    }

    override fun endGame(intent: EndGameIntent): Observable<Boolean> {
        // Only the game id from the intent is sent. A failed HTTP status or a non-zero
        // responseCode comes back as false, while thrown errors still become mapped error signals.
        return gameService.endGame(getAuthToken(), intent.gameId)
            .flatMap { response -> mapEndGameResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapEndGameError(throwable) }
    }

    override fun fetchGameState(): Observable<StartGameResult> {
        // The emitted StartGameResult holds the server's gameId, or an errorMessage with a null
        // id.
        return gameService.fetchGameState(getAuthToken())
            .flatMap { response -> mapStartGameResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapStartGameError(throwable) }
    }

    override fun claimPrize(prizeIntent: GetGamePrizeIntent): Observable<GetGamePrizeResult> {
        // The intent's month and year are copied into the request's snake_case fields unchanged;
        // the response yields a GamePrize through norderixMapper.toGamePrize.
        return gameService.claimPrize(
            getAuthToken(),
            GamePizeRequest(
                prize_month = prizeIntent.prizeMonth,
                prize_year = prizeIntent.prizeYear
            )
        )
            .flatMap { response -> mapGamePrizeResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapGamePrizeError(throwable) }
    }

    override fun fetchTokens(): Observable<TokenDetailResult> {
        // The body is turned into a TokenDetail by norderixMapper.toTokenDetail, or left null when
        // the call fails.
        return gameService.fetchTokens(getAuthToken())
            .flatMap { response -> mapTokenDetailResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapTokenDetailError(throwable) }
    }

    override fun fetchGameConfig(): Observable<GameConfigResult> {
        // The config response is expanded into three Potato entries plus a starting side; see
        // mapGameConfigResponse.
        return gameService.fetchGameConfig(getAuthToken())
            .flatMap { response -> mapGameConfigResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapGameConfigError(throwable) }
    }

    override fun submitPotato(intent: SubmitPotatoIntent): Observable<SubmitPotatoResult> {
        // The intent is also handed to the response mapper because potatoPosition is not part of
        // the request, yet the mapper needs it to build the SubmitPotato result.
        return gameService.submitPotato(
            getAuthToken(),
            SubmitPotatoRequest(
                GameId = intent.gameId,
                FrontSideState = intent.frontSideState,
                BackSideState = intent.backSideState
            )
        )
            .flatMap { response -> mapSubmitPotatoResponse(intent, response) }
            .onErrorResumeNext { throwable: Throwable -> mapSubmitPotatoError(throwable) }
    }

    /**
     * maxRecord and isIncludeOwnRank are passed straight into the request; the ranking list comes
     * back through norderixMapper.toRankings.
     */
    override fun fetchRanking(intent: GetRankingIntent): Observable<GetRankingResult> {
        // Unlike most mappers here, the ranking mapper does not check responseCode; a non-null
        // responsedata alone counts as success.
        return gameService.fetchRanking(
            getAuthToken(),
            GetRankingRequest(
                Month = intent.month,
                Year = intent.year,
                MaxRecord = intent.maxRecord,
                IsIncludeOwnRank = intent.isIncludeOwnRank
            )
        )
            .flatMap { response -> mapRankingResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapRankingError(throwable) }
    }

    override fun exchangeToken(intent: ExchangeTokenIntent): Observable<ExchangeTokenResult> {
        // Only tokenCount is sent; the result carries the server's integer responsedata, or null
        // with an errorMessage.
        return gameService.exchangeToken(
            getAuthToken(),
            ExchangeTokenRequest(
                token_count = intent.tokenCount
            )
        )
            .flatMap { response -> mapExchangeTokenResponse(response) }
            .onErrorResumeNext { throwable: Throwable -> mapExchangeTokenError(throwable) }
    }

    // --- Error mappers ---

    private fun mapTokenError(throwable: Throwable): ObservableSource<TokenResult> {
        // This and the following eight error mappers differ only in their type parameter, which
        // gives each onErrorResumeNext lambda the ObservableSource type its chain expects. Every
        // thrown error, including ones raised inside a response mapper, passes through
        // ErrorMapper.map before it reaches the subscriber.
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapTokenDetailError(throwable: Throwable): ObservableSource<TokenDetailResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapStartGameError(throwable: Throwable): ObservableSource<StartGameResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapEndGameError(throwable: Throwable): ObservableSource<Boolean> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapGamePrizeError(throwable: Throwable): ObservableSource<GetGamePrizeResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapGameConfigError(throwable: Throwable): ObservableSource<GameConfigResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapSubmitPotatoError(throwable: Throwable): ObservableSource<SubmitPotatoResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapRankingError(throwable: Throwable): ObservableSource<GetRankingResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    private fun mapExchangeTokenError(throwable: Throwable): ObservableSource<ExchangeTokenResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    // --- Response Mappers ---

    private fun mapExchangeTokenResponse(response: Response<*>): ObservableSource<ExchangeTokenResult> {
        // The result stays null on every failure path, so a null value together with a non-null
        // errorMessage marks a failed exchange.
        var exchangeTokenResult: Int? = null
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? ExchangeTokenResponse
            // Success needs responseCode 0 and non-null data. After body?.responseCode == 0 holds,
            // body is smart-cast to non-null. If the body is missing or of another type, the else
            // branch sets errorMessage to null, which yields a result with neither data nor
            // message.
            if (body?.responseCode == 0 && body.responsedata != null) {
                exchangeTokenResult = body.responsedata
            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            // A non-2xx status never parses the body; it always uses the generic error text of the
            // current language.
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        return Observable.just(
            ExchangeTokenResult(
                exchangeTokenResult,
                errorMessage
            )
        )
    }

    /**
     * This mapper emits a list of exactly three Potato entries when data is present, and an empty
     * list otherwise.
     */
    private fun mapGameConfigResponse(response: Response<*>): ObservableSource<GameConfigResult> {
        val sides = mutableListOf<Potato>()
        // Side() is the placeholder starting side returned whenever the config cannot be read.
        var firstSide = Side()
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? GameConfigResponse
            // Only responsedata is checked here, not responseCode, so a body with data and a
            // non-zero code is still treated as success.
            if (body?.responsedata != null) {
                // Each toSides call maps responsedata again. toSides must return at least one
                // side, because [0] on an empty list throws an IndexOutOfBoundsException, which
                // flatMap hands to mapGameConfigError.
                sides.add(
                    Potato(
                        side1 = norderixMapper.toSides(body.responsedata),
                        side2 = norderixMapper.toSides(body.responsedata),
                        currentSide1 = norderixMapper.toSides(body.responsedata)[0],
                        currentSide2 = norderixMapper.toSides(
                            body.responsedata
                        )[0]
                    )
                )
                // The second entry is built from the same responsedata as the first, so its sides
                // and starting sides are equal.
                sides.add(
                    Potato(
                        side1 = norderixMapper.toSides(body.responsedata),
                        side2 = norderixMapper.toSides(body.responsedata),
                        currentSide1 = norderixMapper.toSides(body.responsedata)[0],
                        currentSide2 = norderixMapper.toSides(body.responsedata)[0]
                    )
                )
                // The third entry is built the same way, which makes all three entries start on
                // the first mapped side.
                sides.add(
                    Potato(
                        side1 = norderixMapper.toSides(body.responsedata),
                        side2 = norderixMapper.toSides(body.responsedata),
                        currentSide1 = norderixMapper.toSides(body.responsedata)[0],
                        currentSide2 = norderixMapper.toSides(body.responsedata)[0]
                    )
                )
                // firstSide repeats the first element that each entry uses as currentSide1 and
                // currentSide2.
                firstSide = norderixMapper.toSides(body.responsedata)[0]
            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        return Observable.just(
            GameConfigResult(
                sides,
                firstSide,
                errorMessage
            )
        )
    }

    private fun mapTokenResponse(response: Response<*>): ObservableSource<TokenResult> {
        // The count stays 0 on any failure, so only errorMessage tells a failed call apart from a
        // real zero balance.
        var count = 0
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? GetTokenResponse
            if (body?.responseCode == 0 && body.responsedata != null) {
                // The smart cast makes responsedata a non-null Int here.
                count = body.responsedata
            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        return Observable.just(TokenResult(count, errorMessage))
    }

    private fun mapTokenDetailResponse(response: Response<*>): ObservableSource<TokenDetailResult> {
        var tokenDetail: TokenDetail? = null
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? GetTokenDetailResponse
            if (body?.responseCode == 0 && body.responsedata != null) {
                // The conversion from the response data to TokenDetail is delegated to
                // norderixMapper.
                tokenDetail = norderixMapper.toTokenDetail(body.responsedata)
            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        return Observable.just(TokenDetailResult(tokenDetail, errorMessage))
    }

    private fun mapStartGameResponse(response: Response<*>): ObservableSource<StartGameResult> {
        var newGuid: String? = null
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? StartGameResponse
            if (body?.responseCode == 0 && body.responsedata != null) {
                // Only the gameId is taken from the start-game data; any other fields are dropped.
                newGuid = body.responsedata.gameId
            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        return Observable.just(StartGameResult(newGuid, errorMessage))
    }

    private fun mapGamePrizeResponse(response: Response<*>): ObservableSource<GetGamePrizeResult> {
        var gamePrizeResult: GamePrize? = null
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? GamePrizeResponse

            if (body?.responseCode == 0 && body.responsedata != null) {
                // norderixMapper.toGamePrize builds the prize, and it runs only when responseCode
                // is 0 and data is present.
                gamePrizeResult = norderixMapper.toGamePrize(body.responsedata)

            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        return Observable.just(GetGamePrizeResult(gamePrizeResult, errorMessage))
    }

    private fun mapEndGameResponse(response: Response<*>): ObservableSource<Boolean> {
        // The result is true only for a 2xx status whose body is an EndGameResponse with
        // responseCode 0. For example, a 200 with responseCode 3 gives false, and a missing body
        // compares null with 0 and gives false.
        return Observable.just(response.isSuccessful && (response.body() as? EndGameResponse)?.responseCode == 0)
    }

    private fun mapSubmitPotatoResponse(
        intent: SubmitPotatoIntent,
        response: Response<*>
    ): ObservableSource<SubmitPotatoResult> {
        var submitPotatoResult: SubmitPotato? = null
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? SubmitPotatoResponse
            // The potatoPosition from the intent is passed with the server data, so the mapped
            // result records which potato was submitted.
            if (body?.responseCode == 0 && body.responsedata != null) {
                submitPotatoResult =
                    norderixMapper.toSubmitPotato(
                        body.responsedata, intent.potatoPosition
                    )
            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        return Observable.just(
            SubmitPotatoResult(
                gameData = submitPotatoResult,
                errorMessage = errorMessage,
            )
        )
    }

    private fun mapRankingResponse(response: Response<*>): ObservableSource<GetRankingResult> {
        // On any failure the result keeps false, an empty list and, for HTTP errors, the generic
        // message.
        var isPreviousMonthHasData: Boolean = false
        // Element type is whatever the mapper produces for the ranking list
        var rankings: List<*> = emptyList<Any>()
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body() as? GetRankingResponse
            if (body?.responsedata != null) {
                // A null isPreviousMonthHasData from the server is read as false.
                isPreviousMonthHasData = body.responsedata.isPreviousMonthHasData ?: false
                // gameRankingList is handed to the mapper as-is, so how a null list is handled is
                // up to toRankings.
                rankings = norderixMapper.toRankings(body.responsedata.gameRankingList)
            } else {
                errorMessage = body?.responseMessage
            }
        } else {
            errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
        }
        // Generic types are erased at runtime, so this cast checks only that the value is a List.
        // Its elements reach GetRankingResult exactly as the mapper produced them.
        @Suppress("UNCHECKED_CAST")
        return Observable.just(GetRankingResult(isPreviousMonthHasData, rankings as List<Nothing>, errorMessage))
    }
}
