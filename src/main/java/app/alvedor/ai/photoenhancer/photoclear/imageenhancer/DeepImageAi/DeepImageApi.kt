/*
 * Declares one Retrofit multipart POST to rest_api/process_result, sending the API key as a header
 * plus an image part and a parameters part.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi.DataClasses.ProcessResultResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DeepImageApi {

    /**
     * The wrapped Response lets callers check HTTP status before trusting the parsed body.
     */
    @Multipart
    @POST("rest_api/process_result")
    suspend fun processResult(
        @Header("x-api-key") apiKey: String,
        @Part file: MultipartBody.Part,
        @Part("parameters") parameters: RequestBody
    ): Response<ProcessResultResponse>
}
