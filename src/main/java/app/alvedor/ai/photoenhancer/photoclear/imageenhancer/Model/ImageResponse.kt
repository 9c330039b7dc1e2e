/*
 * Groups a list of Image entries with a status string.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Model

data class ImageResponse(
    val images: List<Image>,
    val status: String
)
