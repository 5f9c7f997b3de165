/*
 * Declares the game contract over the norderix model package: reads of state, config, ranking and
 * tokens, plus the start, prize, end, potato-submit and exchange steps. The interface itself
 * enforces no order between startGame, endGame and the other steps, so any sequencing belongs to
 * implementations and callers.
 */
package app.api;

import com.belvitec.domain.model.norderix.EndGameIntent;
import com.belvitec.domain.model.norderix.ExchangeTokenIntent;
import com.belvitec.domain.model.norderix.ExchangeTokenResult;
import com.belvitec.domain.model.norderix.GameConfigResult;
import com.belvitec.domain.model.norderix.GetGamePrizeIntent;
import com.belvitec.domain.model.norderix.GetGamePrizeResult;
import com.belvitec.domain.model.norderix.GetRankingIntent;
import com.belvitec.domain.model.norderix.GetRankingResult;
import com.belvitec.domain.model.norderix.StartGameResult;
import com.belvitec.domain.model.norderix.SubmitPotatoIntent;
import com.belvitec.domain.model.norderix.SubmitPotatoResult;
import com.belvitec.domain.model.norderix.TokenDetailResult;
import com.belvitec.domain.model.norderix.TokenResult;

import io.reactivex.Observable;

/**
 * Every game call returns an Observable. Calls with parameters each take one intent object, and
 * the rest take none.
 */
public interface NorderixApi {
    Observable<StartGameResult> fetchGameState();
    Observable<GameConfigResult> fetchGameConfig();
    Observable<GetRankingResult> fetchRanking(GetRankingIntent intent);
    Observable<TokenDetailResult> fetchTokens();
    Observable<TokenResult> startGame();
    Observable<GetGamePrizeResult> claimPrize(GetGamePrizeIntent intent);
    /**
     * Emits only a Boolean rather than a result model, unlike claimPrize, submitPotato,
     * exchangeToken and fetchRanking, which also take an intent.
     */
    Observable<Boolean> endGame(EndGameIntent intent);
    Observable<SubmitPotatoResult> submitPotato(SubmitPotatoIntent intent);
    Observable<ExchangeTokenResult> exchangeToken(ExchangeTokenIntent intent);
}
