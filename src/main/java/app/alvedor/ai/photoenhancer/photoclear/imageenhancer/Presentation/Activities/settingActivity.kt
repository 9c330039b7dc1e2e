/*
 * Shows activity_setting with no logic of its own; pressing back returns to the screen that opened
 * it.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

class settingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }
}
