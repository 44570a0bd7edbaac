/*
 * Full-screen image gallery screen. A caller builds its Intent through newIntent, which stores the
 * image list and start index as extras. onCreate reads both back lazily, fills a GalleryAdapter on
 * vpGallery and jumps to the start index, while the close icon acts as back.
 */
package com.brivator.arkade.ui.screens.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivator.arkade.R
import com.brivator.arkade.adapters.GalleryAdapter
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.databinding.ActivityGalleryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

private val ACTIVITY_LAYOUT_ID = R.layout.activity_gallery
private const val EXTRA_GALLERY = "EXTRA_GALLERY"
private const val EXTRA_START_POSITION = "EXTRA_START_POSITION"

class GalleryActivity : BaseMvvmActivity<GalleryViewModel, ActivityGalleryBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID

    override val viewModel by viewModel<GalleryViewModel>()

    private val gallery by lazy {
        // Read on first use in onCreate; null if the Intent carries no gallery extra.
        intent.getParcelableArrayListExtra<GameEntity.Body.ImageData>(EXTRA_GALLERY)
    }

    private val startPosition by lazy {
        // Defaults to 0 when the extra is absent.
        intent.getIntExtra(EXTRA_START_POSITION, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivClose.setOnClickListener { onBackPressed() }

        binding.vpGallery.adapter = GalleryAdapter().apply {
            submitList(gallery)
        }
        // Set after the adapter is attached so the index refers to the submitted list.
        binding.vpGallery.currentItem = startPosition
    }

    companion object {
        fun newIntent(context: Context?, gallery: List<GameEntity.Body.ImageData>, startPosition: Int? = 0): Intent {
            return Intent(context, GalleryActivity::class.java).apply {
                putExtra(EXTRA_GALLERY, ArrayList(gallery))
                // A null startPosition is stored as 0, so the gallery opens on the first image.
                putExtra(EXTRA_START_POSITION, startPosition ?: 0)
            }
        }
    }
}
