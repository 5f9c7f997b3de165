/*
 * Watches each response on the shared client and posts an error event to the bus for 401, 403, 500
 * or 503, then returns the response unchanged.
 */
package app.network.interceptor

import events.ErrorBus as EventBus
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request: Request = chain.request()
        // Events are posted only after a response arrives; if proceed throws an IOException, it
        // propagates and nothing is posted.
        val response: Response = chain.proceed(request)
        val responseCode: Int = response.code

        if (responseCode == 401) {
            EventBus.instance.post(EventBus.ErrorEvent("", EventBus.ErrorKind.UNAUTHORIZED))
        }
        if (responseCode == 403) {
            EventBus.instance.post(EventBus.ErrorEvent("", EventBus.ErrorKind.SUSPENDED))
        }
        if (responseCode == 500) {
            EventBus.instance.post(EventBus.ErrorEvent("", EventBus.ErrorKind.SERVER_ERROR))
        }
        if (responseCode == 503) {
            EventBus.instance.post(EventBus.ErrorEvent("", EventBus.ErrorKind.MAINTENANCE))
        }

        return response
    }
}
