/*
 * Holds an images string and a status string, with no parsing.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Model

data class EnhanceFullImageModel(
    val images: String,
    val status: String,
)
