/*
 * Handles camera and gallery results for picking an avatar image, keeps the chosen image's file
 * path in ldAvatarPath, and uploads that path on request. For a camera result, ldAvatarPath must
 * already hold the target file path, because the result carries no path. That file is decoded and
 * passed to BitmapHelper.imageOrientationValidator. For a gallery result, the picked content is
 * copied into a fresh file from createAvatarFile, and that file's path is posted. uploadAvatar
 * later reads the same ldAvatarPath.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.avatar

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.utils.BitmapHelper
import com.brivator.arkade.utils.copyInputStreamToFile
import com.brivator.arkade.utils.createAvatarFile
import com.brivator.arkade.utils.live_data.EventLiveData
import org.koin.core.inject
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class AddAvatarViewModel : BaseViewModel<AddAvatarRepository>() {

    override val repository: AddAvatarRepository by inject()

    val ldAvatarPath = MutableLiveData<String>()

    val eldSuccess = EventLiveData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so ldAvatarPath keeps its previous value.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            RC_PHOTO -> {
                // Without a stored path there is no file to check, so nothing happens.
                val filePath = ldAvatarPath.value ?: return

                val bmOptions = BitmapFactory.Options()
                // Default options decode the full-size image.
                val bitmap = BitmapFactory.decodeFile(filePath, bmOptions)

                BitmapHelper.imageOrientationValidator(bitmap, filePath)
            }
            RC_IMAGE_GALLERY -> {
                val contentResolver = getContext().contentResolver
                val uri = data?.data ?: return
                try {
                    // A null stream skips the block, and use closes the stream afterwards.
                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        var photoFile: File? = null
                        try {
                            // An IOException is only logged, which leaves photoFile null so that
                            // no path is posted.
                            photoFile = getContext().createAvatarFile()
                        } catch (ex: IOException) {
                            Timber.e(ex, "Error occurred while creating the File")
                        }
                        if (photoFile != null) {
                            photoFile.copyInputStreamToFile(inputStream)
                            // postValue delivers asynchronously, so ldAvatarPath.value may still
                            // hold the old path right after this call.
                            ldAvatarPath.postValue(photoFile.absolutePath)
                        }
                    }
                } catch (ex: FileNotFoundException) {
                    Timber.e(ex, "Error occurred while creating the File")
                }
            }
        }
    }

    fun uploadAvatar() {
        // With no image chosen, nothing is uploaded and eldSuccess never fires.
        val avatarPath = ldAvatarPath.value ?: return
        launch {
            showProcessProgress()

            repository.uploadAvatar(avatarPath)

            // These steps run only after repository.uploadAvatar returns.
            hideProgress()
            eldSuccess.post()
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult; the two values must differ.
         */
        const val RC_PHOTO = 1
        const val RC_IMAGE_GALLERY = 2
    }
}
