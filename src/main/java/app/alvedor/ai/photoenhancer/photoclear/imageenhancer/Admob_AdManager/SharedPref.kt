package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Admob_AdManager

import android.content.Context

object SharedPref {

    /**
     * The deep-image.ai key, from the setting deepimage.apikey; empty when it is not set.
     */
    fun getApikey(context: Context): String {
        return System.getProperty("deepimage.apikey", "")
    }
}
