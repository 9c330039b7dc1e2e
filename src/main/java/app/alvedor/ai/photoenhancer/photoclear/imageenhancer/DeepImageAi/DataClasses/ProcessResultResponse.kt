package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.DeepImageAi.DataClasses

/**
 * Response for the rest_api/process_result endpoint.
 */
data class ProcessResultResponse(
    val status: String,
    val result_url: String?,  // URL of the processed image if available
    val job: String?          // Job identifier if available
)
