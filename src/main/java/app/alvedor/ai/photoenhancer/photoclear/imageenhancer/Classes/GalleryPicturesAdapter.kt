/*
 * Feeds a RecyclerView grid whose first cell is a camera tile and whose other cells show the photo
 * paths in order, so adapter position p maps to photos[p - 1]. The camera tile opens
 * CameraPreviewActivity directly. A photo tap goes to the listener from setOnItemClickListener as
 * an ImageGallery built from a file Uri.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Model.ImageGallery
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Activities.CameraPreviewActivity
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

import com.bumptech.glide.Glide

import java.io.File

class GalleryPicturesAdapter(
    private val context: Context,
    private val photos: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until set; taps on photos then do nothing.
     */
    private var onItemClickListener: ((ImageGallery) -> Unit)? = null

    fun setOnItemClickListener(listener: (ImageGallery) -> Unit) {
        onItemClickListener = listener
    }

    companion object {
        private const val VIEW_TYPE_PLUS = 0
        private const val VIEW_TYPE_IMAGE = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_PLUS) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_camera, parent, false)
            PlusViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
            ImageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // Position 3 shows photos[2]; position 0 never reaches here because it gets a
            // PlusViewHolder.
            val imageUrl = photos[position - 1]
            Glide.with(holder.imageView.context).load(imageUrl).into(holder.imageView)
        }

        if (position == 0) {
            // Listeners are set on every bind because recycled views keep the listener of their
            // previous position.
            holder.itemView.setOnClickListener {
                val intent = Intent(context, CameraPreviewActivity::class.java)
                context.startActivity(intent)
            }
        } else {
            val imageUrl = photos[position - 1]
            holder.itemView.setOnClickListener {
                // Uri.fromFile treats the string as a local file path, not as a URL.
                onItemClickListener?.invoke(ImageGallery(Uri.fromFile(File(imageUrl))))
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra for the camera tile; an empty list still shows that single cell.
        return photos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_PLUS else VIEW_TYPE_IMAGE
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageUrl)
    }

    class PlusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
