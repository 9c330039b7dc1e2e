/*
 * Shows a list of categories as rows, each with a label and an image, and passes the tapped row's
 * position and value list to a supplied ItemClickListener. onCreateViewHolder inflates each row
 * and ViewHolder keeps its two views, then onBindViewHolder fills those views from the entry at
 * the same index in parameters.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R

import com.bumptech.glide.Glide

class CatagoriesAdaptor(private val context: Activity, private val parameters: List<Parameters_Model>, private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<CatagoriesAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The third argument is false because RecyclerView attaches the row itself; attaching it
        // here as well would fail when the holder is added.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_parameters, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = parameters[position]
        holder.parameterName.text = parameter.parameterName
        // Glide treats an Int as a drawable resource id and is tied to the Activity's lifecycle,
        // so the load stops when that Activity is destroyed.
        Glide.with(context).load(parameter.parameterImage).into(holder.parameterImage)

        // Set on-click listener for each item
        holder.itemView.setOnClickListener {
            // Pass position and parameter values to the listener
            itemClickListener.onClick(position, parameter.parameterValue)
        }
    }

    override fun getItemCount(): Int {
        return parameters.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parameterName: TextView = itemView.findViewById(R.id.parameter_name)
        val parameterImage: ImageView = itemView.findViewById(R.id.parameter_image)
    }

    interface ItemClickListener {
        fun onClick(position: Int, value:List<String>)
    }
}
