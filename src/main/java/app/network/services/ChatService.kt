/*
 * Declares the Retrofit endpoints of the game under the chat/ path. Each method takes the complete
 * Authorization header value and returns an Observable of the raw Response, so callers can read
 * the HTTP status code as well as the parsed body. Each subscription sends its own request. GET
 * calls carry only the header. POST calls send either a request object through the client's
 * converter or, for end-game, a single form field.
 */
package app.network.services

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
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The game: tokens, config, playing, ranking, prizes. */
interface ChatService {
    /** The member's game token count. */
    @GET("chat/start-game")
    fun startGame(@Header("Authorization") token: String): Observable<Response<GetTokenResponse>>

    /** Starts a game, using one token. */
    @POST("chat/fetch-game-state")
    fun fetchGameState(@Header("Authorization") token: String): Observable<Response<StartGameResponse>>

    /**
     * The header is the only input, so the result can differ only by the token that is sent.
     */
    @GET("chat/fetch-tokens")
    fun fetchTokens(@Header("Authorization") token: String): Observable<Response<GetTokenDetailResponse>>

    /**
     * Header-only GET, like fetchTokens; nothing else is sent that could vary the configuration
     * between calls.
     */
    @GET("chat/fetch-game-config")
    fun fetchGameConfig(@Header("Authorization") token: String): Observable<Response<GameConfigResponse>>

    /**
     * SubmitPotatoRequest becomes the request body through the converter configured on the
     * Retrofit client.
     */
    @POST("chat/submit-potato")
    fun submitPotato(
        @Header("Authorization") token: String,
        @Body request: SubmitPotatoRequest
    ): Observable<Response<SubmitPotatoResponse>>

    @FormUrlEncoded
    @POST("chat/end-game")
    fun endGame(
        @Header("Authorization") token: String,
        @Field("game_id") gameId: String
    ): Observable<Response<EndGameResponse>>

    /**
     * A POST, so the ranking parameters travel in the GetRankingRequest body rather than in the
     * query string.
     */
    @POST("chat/fetch-ranking")
    fun fetchRanking(
        @Header("Authorization") token: String,
        @Body request: GetRankingRequest
    ): Observable<Response<GetRankingResponse>>

    @POST("chat/claim-prize")
    fun claimPrize(
        @Header("Authorization") token: String,
        @Body request: GamePizeRequest
    ): Observable<Response<GamePrizeResponse>>

    /**
     * Subscribing twice sends the exchange twice, so subscribe once for each exchange.
     */
    @POST("chat/exchange-token")
    fun exchangeToken(
        @Header("Authorization") token: String,
        @Body request: ExchangeTokenRequest
    ): Observable<Response<ExchangeTokenResponse>>
}
