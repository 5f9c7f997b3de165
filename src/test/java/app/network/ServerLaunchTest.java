/*
 * Drives the app's launch-time AuthService calls against the server replacement held by AppHost,
 * and checks each answer against that server's seeded state. The service comes from ApiServices,
 * built from the application context. The single test runs the calls in order: version check,
 * texts, metadata, then a login whose access token feeds the token-bearing calls. It ends with the
 * error answers for a wrong password, another seeded token and an unknown token.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.host.AppHost;
import app.host.HostRunner;
import app.network.services.AuthService;
import com.belvitec.data.delegate.model.request.UpdateTokenRequest;
import com.belvitec.data.delegate.model.response.auth.GetDataResponse;
import com.belvitec.data.delegate.model.response.auth.LanguageVersionResponse;
import com.belvitec.data.delegate.model.response.auth.LoginResponse;
import com.belvitec.data.delegate.model.response.profile.editprofile.LanguageResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.Server;

/** The launch calls through the app's own Retrofit setup, against the server replacement. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class ServerLaunchTest {
    /**
     * Read once per test instance; this is the same object whose state() the push-token assertion
     * inspects after the calls.
     */
    private final Server server = AppHost.INSTANCE.getServer();

    @Test
    public void launchCallsAnswerFromTheServerState() {
        AuthService auth = ApiServices.Companion.getInstance(RuntimeEnvironment.getApplication()).getAuthService();
        // The same value goes in as the first argument of each of the three launch calls below.
        String guest = "Guest 0-2";

        // Sent version 0, the answer has current version 3 and needs an update; sent 3 just below,
        // it needs none, so the flag depends on the version passed in.
        LanguageVersionResponse version = auth.getLoginHistory(guest, 0).blockingFirst().body();
        assertEquals(3, version.getResponsedata().getCurrentVersion());
        assertTrue(version.getResponsedata().isNeedUpdate());
        assertTrue(!auth.getLoginHistory(guest, 3).blockingFirst().body().getResponsedata().isNeedUpdate());

        LanguageResponse texts = auth.updateNotifications(guest).blockingFirst().body();
        assertEquals("Skip", texts.getResponsedata().getEn().getBtnSkip());

        // Country index 1 must be Singapore, so this assertion depends on the order of the seeded
        // country list.
        GetDataResponse meta = auth.refreshToken(guest).blockingFirst().body();
        assertEquals(0, meta.getResponseCode());
        assertEquals("Singapore", meta.getResponsedata().getCountry().get(1).getCountry_Name());

        // The access token from this login is reused, with a Bearer prefix, for the two calls that
        // follow.
        LoginResponse login = auth.login("alice@example.com", "Passw0rd!", "push-1", "2", "01-Jan-2025", 1, "sig")
            .blockingFirst().body();
        assertEquals(0, login.getResponseCode());
        String token = "Bearer " + login.getResponsedata().getAccess_Token();
        assertEquals(0, auth.verifyEmail(token).blockingFirst().body().getResponseCode());
        assertEquals(0, auth.updateToken(token, new UpdateTokenRequest("101", "push-2", 2)).blockingFirst().body().getResponseCode());
        // The updateToken call must reach the server state: the member record's pushToken now
        // reads push-2 instead of the login's push-1.
        assertEquals("push-2", server.state().member("alice@example.com").get("pushToken").getAsString());

        // A wrong password answers body code 4001 and the token seed-token-bob answers 4002; an
        // unknown token gets HTTP 401, read from the response code rather than from the body.
        assertEquals(4001, auth.login("alice@example.com", "wrong", "", "2", "01-Jan-2025", 1, "sig")
            .blockingFirst().body().getResponseCode());
        assertEquals(4002, auth.verifyEmail("Bearer seed-token-bob").blockingFirst().body().getResponseCode());
        assertEquals(401, auth.verifyEmail("Bearer unknown").blockingFirst().code());
    }
}
