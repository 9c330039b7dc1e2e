/*
 * Builds a before-and-after compare view by inflating a layout with background and foreground
 * images, a slider bar and a SeekBar into this ConstraintLayout. Optional XML attributes supply
 * the three drawables. Moving the SeekBar sets the width of the view bound as target to the
 * progress value in pixels. After the first layout, the SeekBar max becomes the background width,
 * so progress runs from 0 to that width.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding.ImageCompareSliderBinding

class ImageCompareSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit  var binding:ImageCompareSliderBinding
    init {
        init(attrs)
    }
    private fun init(attrs: AttributeSet?) {
        // Inflating with this as root attaches the layout to the slider, and the binding is built
        // over it before anything reads binding.
        binding=ImageCompareSliderBinding.bind(View.inflate(context,R.layout.image_compare_slider1,this))
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageCompareSlider)
        try {
            // A resource id of 0 means the attribute is absent, which leaves whatever image the
            // layout itself set.
            var drawableRes: Int = attributes.getResourceId(R.styleable.ImageCompareSlider_background_image, 0)
            if (drawableRes != 0) {
                val drawable: Drawable? =
                    AppCompatResources.getDrawable(context, drawableRes)
                binding.backgroundImage.setImageDrawable(drawable)
            }
            drawableRes = attributes.getResourceId(R.styleable.ImageCompareSlider_foreground_image, 0)
            if (drawableRes != 0) {
                val drawable: Drawable? =
                    AppCompatResources.getDrawable(context, drawableRes)
                binding.foregroundImage.setImageDrawable(drawable)
            }
            drawableRes = attributes.getResourceId(R.styleable.ImageCompareSlider_slider_icon, 0)
            if (drawableRes != 0) {
                val drawable: Drawable? =
                    AppCompatResources.getDrawable(context, drawableRes)
                binding.sliderImage.setImageDrawable(drawable)
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a drawable lookup throws.
            attributes.recycle()
        }
        binding.sbImageSeek.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            // Applied whether or not fromUser is set, so a programmatic setProgress moves the
            // split too.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setImageWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
//                Do nothing
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
//                Do nothing
            }
        })
        // Posted so it runs after layout, when the background has real width and height instead of
        // 0; the foreground and slider bar then take that height.
        binding.backgroundImage.post {
            binding.foregroundImage.layoutParams.height = binding.backgroundImage.height
            binding.foregroundImage.layoutParams.width = binding.backgroundImage.width
            binding.sbImageSeek.max = binding.backgroundImage.width
            binding.sliderBar.layoutParams.height = binding.backgroundImage.height
        }
    }

    private fun setImageWidth(width: Int) {
        // Progress 0 is ignored, so dragging fully left keeps the last width set, such as 1.
        if (width <= 0) {
            return
        }
        val layoutParams: ViewGroup.LayoutParams = binding.target.layoutParams
        layoutParams.width = width
        binding.target.layoutParams = layoutParams
    }

}
