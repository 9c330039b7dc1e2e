/*
 * Shows a two-column grid of six enhancement options and a try-now button, and turns the user's
 * choice into a list of parameter keys stored in sharedData.parameters before HolderFragment
 * replaces this screen. Both paths go through Admob_Ads.CheckInitLimit, and the key assignment and
 * navigation sit inside the callback passed to it, so they happen only when that call runs the
 * callback. A separate path handles a picked gallery image: onActivityResult copies it into a
 * file, and dialog previews that file and can pass it to FetchClassWithFullImage.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Presentation.Fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.R
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Adapters.CatagoriesAdaptor
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Adapters.Parameters_Model
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Admob_AdManager.Admob_Ads
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.FetchClassWithFullImage
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes.sharedData
import app.alvedor.ai.photoenhancer.photoclear.imageenhancer.databinding.FragmentEnhanceBinding

import java.io.File
import java.io.FileOutputStream

class EnhanceFragment : Fragment(),CatagoriesAdaptor.ItemClickListener {

    /**
     * Inflated on first access and then kept for the fragment's lifetime, so every onCreateView
     * call returns the same root.
     */
    val binding: FragmentEnhanceBinding by lazy {
        FragmentEnhanceBinding.inflate(layoutInflater)
    }
    private val PICK_IMAGE_REQUEST = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.parametersRecyclerview?.layoutManager = GridLayoutManager(requireActivity(), 2)
        // Each entry pairs a drawable and label with a one-key parameter list. The try-now button
        // sends these same six keys together, in the same order.
        val data = ArrayList<Parameters_Model>().apply {

            add(
                Parameters_Model(
                    R.drawable.img6,
                    "Face Enhancer",
                    listOf("face_enhance")
                )
            )
            add(
                Parameters_Model(
                    R.drawable.img4,
                    "Remove Noise",
                    listOf("denoise")
                )
            )
            add(
                Parameters_Model(
                    R.drawable.img3,
                    "Remove Blur",
                    listOf("deblur")
                )
            )
            add(
                Parameters_Model(
                    R.drawable.img2,
                    "Add Lighting",
                    listOf("light")
                )
            )
            add(
                Parameters_Model(
                    R.drawable.img1,
                    "Clean Spots",
                    listOf("clean")
                )
            )
            add(
                Parameters_Model(
                    R.drawable.img5,
                    "Colorize Image",
                    listOf("color")
                )
            )
        }
        // The fragment itself is the click listener, so taps on a card arrive in onClick.
        binding.parametersRecyclerview?.adapter = CatagoriesAdaptor(requireActivity(), data,this)

        // Sends all six keys, from face_enhance to color, instead of a single option's key.
        binding.tryNow.setOnClickListener {
            Admob_Ads.CheckInitLimit(requireActivity()) {
                sharedData.parameters= listOf("face_enhance", "denoise", "deblur", "light", "clean", "color")
                switchFragment(HolderFragment())
            }

        }
        return binding.root
    }

    /**
     * value is the list the adapter passes for the tapped card, for example listOf("deblur") for
     * Remove Blur. It is stored before HolderFragment is constructed.
     */
    override fun onClick(position: Int, value: List<String>) {
        Admob_Ads.CheckInitLimit(requireActivity()){
          sharedData.parameters=value
            switchFragment(HolderFragment())
        }

    }
    private fun openGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK, such as backing out of the picker, or a missing intent
        // leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let {
                try {
                    // A null stream returns from the method with no file and no dialog.
                    val inputStream = requireContext().contentResolver.openInputStream(it) ?: return

                    // Save the input image as a temporary file
                    val tempFile = File(
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "temp_image${System.currentTimeMillis()}.jpg"
                    )
                    // The timestamped name gives each pick its own file. use closes both
                    // streams even if the copy fails.
                    inputStream.use {
                        FileOutputStream(tempFile).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }

                    dialog(tempFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun dialog(file: File) {
        val dialog = Dialog(requireContext())
        val dialogView =
            dialog.layoutInflater.inflate(R.layout.result_dialog, null)
        val cancelBtn = dialogView.findViewById<ImageView>(R.id.dismissbtn)
        val enhanceBtn = dialogView.findViewById<Button>(R.id.enhancebtn)

        enhanceBtn.setOnClickListener {
            // The dialog is dismissed right after WatchAdDialog is called, not from inside its
            // callback, so it closes whether or not FetchClassWithFullImage is started.
            Admob_Ads.WatchAdDialog(requireActivity()) {
                FetchClassWithFullImage(requireActivity(), file)
            }
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // setContentView must come before dialog.findViewById below, which searches only the
        // dialog's content. The buttons were found earlier directly from dialogView.
        dialog.setContentView(dialogView)
        val enhancedImage = dialog.findViewById<ImageView>(R.id.image_pick)
        enhancedImage.setImageURI(Uri.fromFile(file))
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Replaces the content of R.id.frame_layout in the host activity and records the step under
     * the name holder, so Back restores this fragment.
     */
    private fun switchFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, fragment)
            .addToBackStack("holder")
            .commit()
    }

}
