/*
 * Shows image file paths in a grid of thumbnails and reports taps and long presses to listeners
 * the caller sets after construction. Each bind turns the path into a file Uri for the callbacks,
 * and removeItem removes the entry from the shared photos list and then tells RecyclerView which
 * rows moved.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Model.ImageGallery
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

import com.bumptech.glide.Glide

import java.io.File

class EditedAdapter(private val context: Context, private val photos: MutableList<String>) :
    RecyclerView.Adapter<EditedAdapter.ImageViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; until then, taps do nothing.
     */
    private var onItemClickListener: ((ImageGallery) -> Unit)? = null
    private var onItemLongClickListener: ((Uri, Int) -> Unit)? = null

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageUrl)
    }

    fun setOnItemClickListener(listener: (ImageGallery) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (Uri, Int) -> Unit) {
        onItemLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val photoUrl = photos[position]
        Glide.with(holder.imageView.context)
            .load(photoUrl)
            .into(holder.imageView)

        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(ImageGallery(Uri.fromFile(File(photoUrl))))
        }

        holder.itemView.setOnLongClickListener {
            // Returning true consumes the long press. With no listener set, false lets the view
            // handle it as usual.
            onItemLongClickListener?.let { listener ->
                listener(Uri.fromFile(File(photoUrl)), position)
                true
            } ?: false
        }
    }

    override fun getItemCount(): Int = photos.size

    fun removeItem(position: Int) {
        photos.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding every row from position onward refreshes the positions captured by their
        // listeners. Example: removing index 2 of 5 leaves 4 items and rebinds from index 2, so
        // the former index 3 now reports 2.
        notifyItemRangeChanged(position, itemCount)
    }
}
