/*
 * Uploads a local image file with a map of settings to the processing endpoint and returns the
 * parsed reply. Any failure, whether an HTTP error or an exception, comes back as null instead.
 * The work runs on the IO dispatcher, and the interface is created from the shared Retrofit
 * instance. The key given at construction goes with every call.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi.DataClasses.ProcessResultResponse

import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DeepImageService(private val apiKey: String) {

    private val deepImageApi: DeepImageApi =
        RetrofitInstance.retrofit.create(DeepImageApi::class.java)

    suspend fun processResult(
        file: File,
        parameters: Map<String, Any?>
    ): ProcessResultResponse? {
        return withContext(Dispatchers.IO) {
            try {
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                val imagePart = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )

                // The whole map becomes one JSON text in the parameters part.
                val jsonParameters = Gson().toJson(parameters)
                val parametersRequestBody = jsonParameters.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )

                val response = deepImageApi.processResult(
                    apiKey = apiKey,
                    file = imagePart,
                    parameters = parametersRequestBody
                )

                // A non-2xx status gives null, and so can a 2xx with an empty body, so callers
                // cannot tell these from a thrown error.
                if (response.isSuccessful) {
                    return@withContext response.body()
                } else {
                    return@withContext null
                }
            } catch (e: Exception) {
                // Exceptions such as network or file read failures are only printed, then mapped
                // to null.
                e.printStackTrace()
                return@withContext null
            }
        }
    }
}
