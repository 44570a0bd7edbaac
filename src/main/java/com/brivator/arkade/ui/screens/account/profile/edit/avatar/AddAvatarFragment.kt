/*
 * Lets the user choose a new avatar from the camera or the gallery, preview it and upload it.
 * Tapping the avatar opens a dialog, and each of its two choices asks for a runtime permission
 * before starting an outside app. For the camera, a file is created first and its path is kept in
 * pendingPhotoPath. When the capture returns OK, that path is posted to the view model's
 * ldAvatarPath, whose observer shows the image and enables upload. The upload itself runs in the
 * view model, and its success event asks the host activity, through IAddAvatar, to finish.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.avatar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.observe
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentAddAvatarBinding
import com.brivator.arkade.ui.dialogs.PickAvatarDialogFragment
import com.brivator.arkade.utils.avatar
import com.brivator.arkade.utils.createAvatarFile
import com.brivator.arkade.utils.binding_adapter.bindCircleAvatarRes
import com.github.florent37.runtimepermission.kotlin.askPermission
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File
import java.io.IOException

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_add_avatar

class AddAvatarFragment : BaseMvvmFragment<AddAvatarViewModel, FragmentAddAvatarBinding>() {

    override val viewModel: AddAvatarViewModel by inject()
    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    private var pendingPhotoPath: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows a placeholder until the view model supplies a path.
        binding.ivAvatar.bindCircleAvatarRes(R.drawable.ic_empty_avatar)

        setListeners()
        observeAvatarPath()
        observeSuccess()
    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.ivAvatar.setOnClickListener { showChooseAvatarSourceDialog() }
        binding.btUpload.setOnClickListener { viewModel.uploadAvatar() }
    }

    private fun observeAvatarPath() {
        viewModel.ldAvatarPath.observe(viewLifecycleOwner) { path ->
            if (path != null) {
                binding.ivAvatar.avatar(path)
                // A null path is ignored, so the previous image and button state stay as they are.
                // An empty path still reaches avatar() but disables upload.
                binding.btUpload.isEnabled = path.isNotEmpty()
            }
        }
    }

    private fun observeSuccess() {
        // Nothing happens if the host activity does not implement IAddAvatar.
        viewModel.eldSuccess.observe(viewLifecycleOwner) {
            (activity as? IAddAvatar)?.done()
        }
    }

    private fun showChooseAvatarSourceDialog() {
        // The launch runs inside the askPermission callback, so the dialog never starts the camera
        // or gallery directly.
        val cameraBlock: () -> Unit = {
            askPermission(Manifest.permission.CAMERA) {
                showCamera()
            }
        }
        val galleryBlock: () -> Unit = {
            askPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
                showGallery()
            }
        }

        PickAvatarDialogFragment
                .newInstance(cameraBlock, galleryBlock)
                .show(childFragmentManager, "choose_avatar_dialog")
    }

    private fun showCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Returns silently if the fragment is detached or no installed app can handle image
        // capture.
        takePictureIntent.resolveActivity(activity?.packageManager ?: return) ?: return

        // A failure to create the file is logged and aborts the capture; a detached activity gives
        // null, which aborts at the next check.
        val photoFile: File? = try {
            activity?.let { context -> context.createAvatarFile() }
        } catch (ex: IOException) {
            Timber.e(ex, "Error occurred while creating the File")
            return
        }
        photoFile ?: return

        // The camera app writes the captured photo into this file
        pendingPhotoPath = photoFile.absolutePath

        // FileProvider wraps the file in a content URI that the camera app can write to. The
        // authority string must match the provider the app declares.
        val photoURI: Uri =
                FileProvider.getUriForFile(activity ?: return, "com.brivator.arkade", photoFile)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        // Request code 1 marks camera results for onActivityResult.
        startActivityForResult(takePictureIntent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful camera results are handled. A cancelled capture leaves the previous
        // path, and postValue reaches the observer asynchronously.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            pendingPhotoPath?.let { viewModel.ldAvatarPath.postValue(it) }
        }
    }

    private fun showGallery() {
        val pickPhotoIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pickPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        pickPhotoIntent.resolveActivity(activity?.packageManager ?: return) ?: return

        // Request code 2 is used for the gallery pick.
        startActivityForResult(pickPhotoIntent, 2)
    }
}
