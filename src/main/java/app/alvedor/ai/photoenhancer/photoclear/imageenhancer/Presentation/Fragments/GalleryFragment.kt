/*
 * Builds a four-column grid of the image file paths the MediaStore returns, newest first, and
 * opens a preview dialog when a cell is clicked. fetchImages runs each time the view is created
 * and wires the adapter's click listener to dialog. The dialog stores the picked URI in sharedData
 * before showing it. Its enhance button hands a File built from that URI's path to the ad flow,
 * passing along the FetchClassWithFullImage step.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Admob_AdManager.Admob_Ads
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.FetchClassWithFullImage
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.GalleryPicturesAdapter
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.sharedData
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding.FragmentGalleryBinding
import java.io.File

class GalleryFragment : Fragment() {
    /**
     * Inflated once on first access without a parent; onCreateView returns this same root for the
     * whole life of the fragment instance.
     */
    private val binding by lazy {
        FragmentGalleryBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: GalleryPicturesAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fetchImages()


        return binding.root
    }

    private fun fetchImages() {
        val imageList = mutableListOf<String>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )
        // DATE_ADDED DESC puts the most recently added images first in the grid.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        // If query returns null, the ?.use block is skipped and the grid is built from an empty
        // list; use closes the cursor once the loop ends.
        requireActivity().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataColumn)!!

                imageList.add(path)
            }
        }

        binding.gallaryRv.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = GalleryPicturesAdapter(requireContext(), imageList)
        binding.gallaryRv.adapter = adapter
        adapter.setOnItemClickListener { image ->
            dialog(image.path)
        }
    }


    fun dialog(file: Uri) {
        sharedData.original_uri = file
        val dialog = Dialog(requireContext())
        val view = dialog.layoutInflater.inflate(R.layout.result_dialog, null)
        val dismissbtn = view.findViewById<ImageView>(R.id.dismissbtn)
        val enhancebtn = view.findViewById<Button>(R.id.enhancebtn)
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // visible background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // setContentView must come before dialog.findViewById below, because that lookup searches
        // only the dialog's content.
        dialog.setContentView(view)
        val imagePick = dialog.findViewById<ImageView>(R.id.image_pick)




        imagePick.setImageURI(file)

        enhancebtn.setOnClickListener {
            val imageFile = File(file.path!!)
            Admob_Ads.WatchAdDialog(requireActivity()) {
                FetchClassWithFullImage(requireActivity(), imageFile)
            }
            // The preview closes right after WatchAdDialog returns; the enhance step is left to
            // the lambda passed to it.
            dialog.dismiss()


        }

        dismissbtn.setOnClickListener {
            dialog.dismiss()
        }



        dialog.show()

    }

    fun setupRecyclerView() {

    }
}
