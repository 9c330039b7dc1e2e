package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Adapters

/**
 * One category row: image resource id, label, and click values.
 */
data class Parameters_Model(
    val parameterImage: Int,
    val parameterName: String,
    val parameterValue: List<String>
)
