package app.api;

import com.belvitec.domain.model.norderix.EndGameIntent;
import com.belvitec.domain.model.norderix.ExchangeTokenIntent;
import com.belvitec.domain.model.norderix.GetGamePrizeIntent;
import com.belvitec.domain.model.norderix.GetRankingIntent;
import com.belvitec.domain.model.norderix.SubmitPotatoIntent;

/**
 * Every game call returns E5.l_2. Calls with parameters each take one intent object, and the rest
 * take none.
 */
public interface NorderixApi {
    E5.l_2 fetchGameState();
    E5.l_2 fetchGameConfig();
    E5.l_2 fetchRanking(GetRankingIntent intent);
    E5.l_2 fetchTokens();
    E5.l_2 startGame();
    E5.l_2 claimPrize(GetGamePrizeIntent intent);
    E5.l_2 endGame(EndGameIntent intent);
    E5.l_2 submitPotato(SubmitPotatoIntent intent);
    E5.l_2 exchangeToken(ExchangeTokenIntent intent);
}
