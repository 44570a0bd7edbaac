/*
 * Keeps the avatar image path chosen during registration and uploads it. onActivityResult handles
 * only OK results: a camera result reads the path that is already held, decodes that file and
 * passes it to the orientation check, while a gallery result copies the picked content into a new
 * avatar file and posts that file's path. uploadAvatar then sends the held path through the
 * repository and signals success.
 */
package com.brivator.arkade.ui.screens.registration.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.utils.BitmapHelper
import com.brivator.arkade.utils.copyInputStreamToFile
import com.brivator.arkade.utils.createAvatarFile
import com.brivator.arkade.utils.live_data.EventLiveData
import java.io.File
import java.io.IOException
import timber.log.Timber

class AddAvatarRegistrationViewModel : BaseViewModel<AddAvatarRegistrationRepository>() {

    companion object {
        const val RC_PHOTO = 1
        const val RC_IMAGE_GALLERY = 2
    }

    override val repository: AddAvatarRegistrationRepository by lazy { getKoin().rootScope.get<AddAvatarRegistrationRepository>() }

    /**
     * The RC_PHOTO branch only reads this value, so it must be set before the camera result
     * arrives.
     */
    val ldAvatarPath = MutableLiveData<String>()
    val eldSuccess = EventLiveData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results leave the current path unchanged.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            RC_PHOTO -> {
                ldAvatarPath.value?.also {
                    val options = BitmapFactory.Options()
                    val bitmap = BitmapFactory.decodeFile(it, options)

                    BitmapHelper.imageOrientationValidator(bitmap, it)
                }
            }

            RC_IMAGE_GALLERY -> {
                val cr = getContext().contentResolver

                data?.data?.also { imageUri ->
                    cr.openInputStream(imageUri)?.use { inputStream ->
                        var avatarFile: File? = null
                        try {
                            // If this throws, the error is logged, avatarFile stays null, and
                            // nothing is copied or posted.
                            avatarFile = getContext().createAvatarFile()
                        } catch (e: IOException) {
                            Timber.e(e, "Error occurred while creating the File")
                        }

                        avatarFile?.also { outputFile ->
                            outputFile.copyInputStreamToFile(inputStream)
                            // postValue applies the value later, so an immediate uploadAvatar call
                            // may still read the old path.
                            ldAvatarPath.postValue(outputFile.absolutePath)
                        }
                    }
                }
            }
        }
    }

    fun uploadAvatar() {
        // Without a path, the upload is skipped and no event fires.
        val avatarPath = ldAvatarPath.value ?: return

        launch {
            showProcessProgress()

            repository.uploadAvatar(avatarPath)

            hideProgress()
            // This runs only after the repository call returns, and after the progress indicator
            // is hidden.
            eldSuccess.post()
        }
    }
}
