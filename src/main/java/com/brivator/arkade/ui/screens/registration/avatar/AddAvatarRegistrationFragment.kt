/*
 * Runs the avatar step of registration, where the user takes a camera photo, picks from the
 * gallery or skips to the main screen. Tapping the avatar opens a source dialog, and each choice
 * asks for its permission before launching an external activity. A completed camera capture
 * publishes its file path to viewModel.ldAvatarPath, whose observer previews the image and enables
 * upload. The upload button delegates to the view model, and an eldSuccess emission navigates
 * onward. pendingPhotoPath is kept in saved state so a capture result can still be matched after
 * the fragment is recreated.
 */
package com.brivator.arkade.ui.screens.registration.avatar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentAddAvatarRegistrationBinding
import com.brivator.arkade.ui.dialogs.PickAvatarDialogFragment
import com.brivator.arkade.utils.avatar
import com.brivator.arkade.utils.createAvatarFile
import com.brivator.arkade.utils.setOnSingleClickListener
import com.brivator.arkade.utils.binding_adapter.bindCircleAvatarRes
import com.github.florent37.runtimepermission.kotlin.askPermission
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber
import java.io.File
import java.io.IOException

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_add_avatar_registration
/**
 * Bundle key for pendingPhotoPath, written in onSaveInstanceState and read back in onViewCreated.
 */
private const val KEY_PENDING_PHOTO_PATH = "pending_photo_path"

class AddAvatarRegistrationFragment :
	BaseMvvmFragment<AddAvatarRegistrationViewModel, FragmentAddAvatarRegistrationBinding>() {

	override val layoutId: Int = FRAGMENT_LAYOUT_ID

	/**
	 * Path of the file the camera was told to write to, set just before launch and null when no
	 * capture is pending.
	 */
	private var pendingPhotoPath: String? = null

	override val viewModel: AddAvatarRegistrationViewModel by lazy {
		getViewModel<AddAvatarRegistrationViewModel>()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Restores a path saved before recreation so a camera result arriving afterwards still has
		// a file to publish.
		savedInstanceState?.getString(KEY_PENDING_PHOTO_PATH)?.let { pendingPhotoPath = it }
		binding.ivAvatar.bindCircleAvatarRes(R.drawable.ic_empty_avatar)
		setListeners()
		observeAvatarPath()
		observeSuccess()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(KEY_PENDING_PHOTO_PATH, pendingPhotoPath)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only request code 1, the code showCamera uses, is handled here.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				// postValue delivers asynchronously to the main thread, where observeAvatarPath
				// previews the file.
				pendingPhotoPath?.let { viewModel.ldAvatarPath.postValue(it) }
			}
			// Cleared whether the capture succeeded or was cancelled, so a later result cannot
			// reuse a stale path.
			pendingPhotoPath = null
		}
	}

	private fun setListeners() {
		binding.ivAvatar.setOnClickListener { showChooseAvatarSourceDialog() }
		binding.btUpload.setOnClickListener { viewModel.uploadAvatar() }
		binding.tvSkip.setOnSingleClickListener { navigateMain() }
	}

	private fun navigateMain() {
		findNavController().navigate(AddAvatarRegistrationFragmentDirections.acMain())
	}

	private fun observeAvatarPath() {
		viewModel.ldAvatarPath.observe(viewLifecycleOwner) { avatarPath ->
			if (avatarPath != null) {
				binding.ivAvatar.avatar(avatarPath)
				// Upload is enabled only for a non-empty path, so a value of "" keeps the button
				// disabled.
				binding.btUpload.isEnabled = avatarPath.isNotEmpty()
			}
		}
	}

	private fun showChooseAvatarSourceDialog() {
		// askPermission runs the given block only once the permission is granted, so the camera
		// never launches without it.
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
		val fragment = PickAvatarDialogFragment.newInstance(cameraBlock, galleryBlock)

		fragment.show(childFragmentManager, "choose_avatar_dialog")
	}

	fun showCamera() {
		val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		// Without an app that resolves the capture intent, the method does nothing.
		if (activity?.packageManager != null && takePictureIntent.resolveActivity(activity?.packageManager!!) != null) {

			// Create the File where the photo should go
			var photoFile: File? = null
			try {
				photoFile = activity?.createAvatarFile()
			} catch (ex: IOException) {
				// Error occurred while creating the File
				Timber.e(ex, "Error occurred while creating the File")
			}
			// Continue only if the File was successfully created
			if (photoFile != null) {
				// The path is kept until the camera returns and is published only for a completed
				// capture; an empty path leaves upload disabled.
				pendingPhotoPath = photoFile.absolutePath
				activity?.let {
					// FileProvider gives the camera app a content URI for this app's own file, and
					// the authority must match a provider declared for the app.
					val photoURI = FileProvider.getUriForFile(
						it,
						"com.brivator.arkade",
						photoFile
					)
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
					startActivityForResult(takePictureIntent, 1)
				}

			}

		}
	}

	fun showGallery() {
		val pickPhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
		pickPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		if (activity?.packageManager != null && pickPhotoIntent.resolveActivity(activity?.packageManager!!) != null) {
			// Launched with request code 2.
			startActivityForResult(pickPhotoIntent, 2)
		}
	}

	private fun observeSuccess() {
		// Every success emission navigates to the main screen.
		viewModel.eldSuccess.observe(viewLifecycleOwner) {
			navigateMain()
		}
	}
}
