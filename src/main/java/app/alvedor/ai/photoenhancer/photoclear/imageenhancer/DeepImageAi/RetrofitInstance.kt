package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    private val logging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
        // Keep the API key out of the logs
        redactHeader("x-api-key")
    }

    /**
     * One shared client for every DeepImageService; connect, write and read may each wait up to
     * one minute.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .addInterceptor(logging)
        .build()

    /**
     * Retrofit requires the base URL to end with a slash so that rest_api/process_result resolves
     * beneath it. The setting deepimage.url points it at another server.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("deepimage.url", "https://deep-image.ai/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
}
