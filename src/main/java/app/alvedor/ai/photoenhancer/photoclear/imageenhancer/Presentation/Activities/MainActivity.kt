/*
 * Inflates activity_main and adds an EnhanceFragment to frame_layout on a first start only.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Fragments.EnhanceFragment
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

/**
 * Shows the enhancement cards in frame_layout, where EnhanceFragment later puts the holder.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores what frame_layout held, such as the
        // holder; replacing it again would throw that away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, EnhanceFragment())
                .commit()
        }
    }
}
