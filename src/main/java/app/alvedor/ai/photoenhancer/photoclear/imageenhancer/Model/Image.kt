/*
 * Pairs one image string with its integer index, nothing more.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Model

data class Image(
    val image: String,
    val index: Int
)
