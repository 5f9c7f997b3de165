/*
 * Builds and caches one Retrofit object shared by the network layer. On its first call,
 * getInstance creates it with an OkHttp client that carries the auth-error interceptor, and later
 * calls return the cached object.
 */
package app.network

import android.content.Context
import app.network.interceptor.AuthErrorInterceptor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitProvider {

    companion object {
        private var retrofitInstance: Retrofit? = null
        fun getRetrofit(): Retrofit? {
            return retrofitInstance
        }
        /**
         * Public, so a Retrofit set here before the first getInstance call is returned as is and
         * the client setup below is skipped.
         */
        fun setRetrofit(retrofit: Retrofit) {
            retrofitInstance = retrofit
        }

        fun getInstance(context: Context): Retrofit {
            if (getRetrofit() == null) {
                synchronized(RetrofitProvider::class.java) {
                    if (getRetrofit() == null) {
                        val okHttpClient = OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)

                        okHttpClient.addInterceptor(AuthErrorInterceptor())
                        setRetrofit(createRetrofit(okHttpClient))
                    }
                }
            }
            return getRetrofit()!!
        }

        private fun createRetrofit(okHttpClient: OkHttpClient.Builder): Retrofit {
            // The base URL comes from a system property, with a built-in default when it is unset;
            // bodies are parsed with Gson and calls may return RxJava2 types.
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("donki.baseUrl", "https://api.service.example"))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.build())
                .build()

            return retrofit
        }
    }
}
