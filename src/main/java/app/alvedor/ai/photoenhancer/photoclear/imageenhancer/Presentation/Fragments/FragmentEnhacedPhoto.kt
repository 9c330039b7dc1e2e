/*
 * Lists the MediaStore images stored under one fixed bucket name in a four-column grid, newest
 * first, or shows an empty-state view when there are none. A tap opens the image in a view-only
 * version of the result dialog. A long press asks for confirmation, then deletes the MediaStore
 * row for that path and removes the item from the adapter at the pressed position.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.EditedAdapter
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding.FragmentEnhacedPhotoBinding

import com.google.android.material.snackbar.Snackbar

class FragmentEnhacedPhoto : Fragment() {

    val binding: FragmentEnhacedPhotoBinding by lazy {
        FragmentEnhacedPhotoBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in setupRecyclerView. showAlert relies on it to drop a deleted item, so setup must
     * run before any delete.
     */
    lateinit var adapter: EditedAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupRecyclerView()

        return binding.root
    }


    private fun setupRecyclerView() {

        binding.editedRv.layoutManager = GridLayoutManager(requireContext(), 4)
        val imageList: ArrayList<String> =
            getImagesFromCustomFolder(requireContext(), "PixMagic: AI Photo Enhancer")
        adapter = EditedAdapter(requireContext(), imageList)
        binding.editedRv.adapter = adapter

        // The position reported here is the one later passed to adapter.removeItem if the user
        // confirms.
        adapter.setOnItemLongClickListener { photoPath, position ->
            Log.d("TAG", photoPath.path.toString())
            showAlert(photoPath.path.toString(),position)
        }
        // The item's path is a Uri here, matching the parameter type of dialog.
        adapter.setOnItemClickListener {
            dialog(it.path)
        }
        // Visibility is decided from the count at this moment. For example, an empty bucket gives
        // zero items, which hides the grid and shows checkData.
        if (adapter.itemCount == 0) {
            binding.editedRv.visibility = View.GONE
            binding.checkData.visibility = View.VISIBLE
        } else {
            binding.checkData.visibility = View.GONE
            binding.editedRv.visibility = View.VISIBLE
        }
    }

    private fun getImagesFromCustomFolder(context: Context,customFolderName: String): ArrayList<String> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection =arrayOf(MediaStore.Images.Media.DATA,MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID)
        // Matches only rows whose bucket display name equals the folder name exactly. DATE_ADDED
        // DESC puts the newest image first.
        val selection = "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf(customFolderName)


        val cursor: Cursor? = context.contentResolver.query(uri, projection, selection, selectionArgs,
            MediaStore.Images.Media.DATE_ADDED + " DESC")
              // This is null when the query returns no cursor. In that case the loop below never
              // runs and an empty list is returned.
              val columnIndex= cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val imageList= ArrayList<String>()

        cursor?.use {
            while(it.moveToNext()){
                // columnIndex is non-null here because it was read from this same cursor.
                val imagePath= it.getString(columnIndex!!)
                imageList.add(imagePath)
                Log.d("getCustomFolder","Image path: $imagePath")
            }
        }
        return imageList
    }

    /**
     * Deletion takes two steps: find the _ID of the row whose DATA column equals the path, then
     * delete by that ID. If no row matches, nothing is deleted or logged, and the cursor is closed
     * either way.
     */
    fun deleteImage(context: Context, imagePath: String) {
        val contentResolver = context.contentResolver
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = "${MediaStore.Images.Media.DATA} =?"
        val selectionArgs = arrayOf(imagePath)
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.let {
            if (it.moveToFirst()) {
                val imageId =
                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                contentResolver.delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "${MediaStore.Images.Media._ID}=?",
                    arrayOf(imageId.toString())
                )
                Log.d("deleteImage", "Image deleted: $imagePath")
            }
            it.close()
        }
    }

    fun showAlert(photoPath: String,position:Int) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle("Delete Confirmation")
        alertDialogBuilder.setMessage("Are you sure you want to delete this image?")
        // On Yes, the steps run in order: the MediaStore delete, closing the dialog, removing the
        // item from the list, then the snackbar.
        alertDialogBuilder.setPositiveButton("Yes") { dialog, _ ->
            deleteImage(requireContext(), photoPath)
            dialog.dismiss()
            adapter.removeItem(position)
            Snackbar.make(binding.root, "Image deleted successfully", Snackbar.LENGTH_SHORT).show()
        }
        alertDialogBuilder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }

        alertDialogBuilder.create().show()
    }


    // Function to show the dialog
    fun dialog(file: Uri) {
        // Reuses the result_dialog layout from the enhance screen but hides its enhance button, so
        // the dialog only previews the image at the given Uri.
        val dialog = Dialog(requireContext())
        val dialogView =
            dialog.layoutInflater.inflate(R.layout.result_dialog, null)
        val cancelBtn =
            dialogView.findViewById<ImageView>(R.id.dismissbtn)
        val enhanceBtn =
            dialogView.findViewById<Button>(R.id.enhancebtn)

        enhanceBtn.visibility = View.GONE

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The content must be set before dialog.findViewById can find image_pick.
        dialog.setContentView(dialogView)
        val enhancedImage = dialog.findViewById<ImageView>(R.id.image_pick)
        enhancedImage.setImageURI(file)

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
