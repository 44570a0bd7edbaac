/*
 * Shows one game's details: it watches the view model's game LiveData and, once a game arrives,
 * sets the header and store button and then fills binding.llContent with views built from each
 * body entry by type. Video views are registered in listPlayers with their URLs, and
 * initializePlayer creates and prepares a player for each one, recording it in listExoPlayers.
 * Players are released in onPause and rebuilt in onResume from listPlayers, so the registered
 * views outlive the players. Image taps open GalleryActivity, while YouTube previews and the store
 * button open links through SystemUtils.
 */
package com.brivator.arkade.ui.screens.game_details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.databinding.FragmentGameDetailsBinding
import com.brivator.arkade.ui.screens.gallery.GalleryActivity
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.UiHelper
import com.brivator.arkade.utils.binding_adapter.bindImage
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GameDetailsFragment : BaseMvvmFragment<GameDetailsViewModel, FragmentGameDetailsBinding>() {

    companion object {
        /**
         * The game id travels in the arguments bundle, so it is kept when the system recreates the
         * fragment.
         */
        fun newInstance(gameId: Int) =
            GameDetailsFragment().apply {
                arguments = GameDetailsFragmentArgs.Builder(gameId)
                    .build()
                    .toBundle()
            }
    }

    /**
     * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
     * has no arguments.
     */
    private val gameId: Int by lazy { GameDetailsFragmentArgs.fromBundle(requireArguments()).gameId }

    /**
     * Koin passes gameId to the view model's constructor as a parameter.
     */
    override val viewModel: GameDetailsViewModel by viewModel {
        parametersOf(gameId)
    }

    override val layoutId: Int
        get() = R.layout.fragment_game_details

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(requireContext()) }
    /**
     * Pairs each video PlayerView with its URL. Entries stay through pause and resume so that
     * players can be rebuilt for the same views.
     */
    internal val listPlayers = arrayListOf<Pair<PlayerView, String?>>()
    /**
     * Holds only the players that are currently live; onPause empties it.
     */
    private val listExoPlayers = arrayListOf<SimpleExoPlayer>()
    /**
     * Corner radius in pixels, passed to bindImage for every image this screen loads.
     */
    private val cornerRadius by lazy { requireContext().resources.getDimension(R.dimen.corner_radius) }
    /**
     * One outline provider instance is shared by every rounded view on the screen.
     */
    private val roundOutline: ViewOutlineProvider = UiHelper.getRoundedOutline()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setListeners()
        observeGame()
    }

    override fun onPause() {
        // release() frees every player when the fragment is paused. onResume creates them again
        // for the registered views.
        listExoPlayers.forEach { player -> player.release() }
        listExoPlayers.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume listPlayers is still empty, so nothing happens until the game loads.
        // After a pause the list of players is empty and every registered view gets a new player.
        if (listExoPlayers.isEmpty()) {
            listPlayers.forEach { (playerView, link) -> initializePlayer(playerView, link) }
        }
    }

    private fun setToolbar() {
        lifecycle.addObserver(ToolbarLifecycleObserver(activity, R.string.menu_games, true))
    }

    private fun setListeners() {
        // The holder's retry action asks the view model to fetch the game again.
        binding.holder.setOnRepeatClickListener { viewModel.loadGame() }
    }

    private fun observeGame() {
        // Null values are ignored, so the screen keeps whatever it already shows.
        viewModel.ldGame.observe(viewLifecycleOwner, Observer { gameEntity ->
            if (gameEntity != null) {
                binding.btGooglePlay.setOnClickListener { SystemUtils.openLink(context, gameEntity.link) }
                val link = gameEntity.link
                // A link containing "play.google.com/store/" picks the Google Play label; a null
                // link or any other link picks the generic label.
                binding.btGooglePlay.setText(
                    if (link != null && link.contains("play.google.com/store/"))
                        R.string.game_details_get_on_google else R.string.game_details_get
                )

                buildUi(gameEntity)

                // Players are created only after buildUi has registered every video view.
                listPlayers.forEach { (playerView, link) ->
                    initializePlayer(playerView, link)
                }
            }
        })
    }

    internal fun buildUi(gameEntity: GameEntity) {
        binding.tvName.text = gameEntity.name
        binding.tvDeveloper.text = gameEntity.developer
        bindImage(binding.ivIcon, gameEntity.icon, cornerRadius)
        binding.ivIcon.outlineProvider = roundOutline
        binding.ivIcon.clipToOutline = true

        // An entry with a null type is skipped by return@forEach, and a type that matches none of
        // the branches adds nothing. Entries keep the body's order.
        gameEntity.body?.forEach { body ->
            when (body.type ?: return@forEach) {
                "youtube" -> addYouTubeData(body.youTubeData)
                "gallery" -> addGallery(body.galleryData)
                "text" -> addText(body.textData)
                "image" -> addImageData(body.imageData)
                "video" -> addVideoData(body.videoData)
            }
        }
    }

    private fun addText(textData: GameEntity.Body.TextData?) {
        if (textData != null) {
            val view = inflate(R.layout.item_game_text) as TextView
            view.text = textData.text
            addItem(view)
        }
    }

    private fun addImageData(imageData: GameEntity.Body.ImageData?) {
        if (imageData != null) {
            val view = inflate(R.layout.item_game_image)
            val ivImage = view.findViewById<ImageView>(R.id.ivImage)
            bindImage(ivImage, imageData.previewLarge, cornerRadius)
            ivImage.outlineProvider = roundOutline
            ivImage.clipToOutline = true
            // Opens the gallery with just this single image.
            ivImage.setOnClickListener {
                startActivity(
                    GalleryActivity.newIntent(
                        requireContext(),
                        listOf(imageData)
                    )
                )
            }
            addItem(view)
        }
    }

    private fun addVideoData(videoData: GameEntity.Body.ImageData?) {
        if (videoData != null) {
            val view = inflate(R.layout.item_game_video)
            val pvVideo = view.findViewById<PlayerView>(R.id.pvVideo)
            // The URL may be null; initializePlayer then leaves this view without a player.
            listPlayers.add(pvVideo to videoData.original)
            pvVideo.outlineProvider = roundOutline
            pvVideo.clipToOutline = true
            addItem(view)
        }
    }

    private fun addYouTubeData(imageData: GameEntity.Body.ImageData?) {
        if (imageData != null) {
            val view = inflate(R.layout.item_game_image)
            val ivImage = view.findViewById<ImageView>(R.id.ivImage)
            bindImage(ivImage, imageData.previewLarge, cornerRadius)
            ivImage.outlineProvider = roundOutline
            ivImage.clipToOutline = true
            val ivPlay = view.findViewById<ImageView>(R.id.ivPlay)
            // The play badge is the only visual difference from a plain image entry.
            ivPlay.visibility = View.VISIBLE
            ivImage.setOnClickListener {
                SystemUtils.openLink(
                    requireContext(),
                    imageData.original
                )
            }
            addItem(view)
        }
    }

    private fun addGallery(galleryData: List<GameEntity.Body.GalleryData>?) {
        if (galleryData != null) {
            val view = inflate(R.layout.item_game_gallery)
            val llContent = view.findViewById<LinearLayout>(R.id.llContent)
            // The gallery container is attached first and then filled with one child per gallery
            // item.
            binding.llContent.addView(view)

            galleryData.forEachIndexed { index, data ->

                when (data.type) {
                    "youtube" -> {
                        // llContent is passed as the parent only to supply layout params.
                        // Inflation does not attach the view, so addView below adds it.
                        val view = inflate(R.layout.item_game_gallery_youtube, llContent)
                        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
                        bindImage(ivImage, data.imageData.previewLarge, cornerRadius)
                        ivImage.outlineProvider = roundOutline
                        ivImage.clipToOutline = true
                        ivImage.setOnClickListener {
                            SystemUtils.openLink(
                                requireContext(),
                                data.imageData.original
                            )
                        }
                        llContent.addView(view)
                    }
                    "image" -> {
                        val view = inflate(R.layout.item_game_gallery_image, llContent) as ImageView
                        bindImage(view, data.imageData.previewLarge, cornerRadius)
                        view.outlineProvider = roundOutline
                        view.clipToOutline = true
                        view.setOnClickListener {
                            // Only image items are paged. For example, with the items [image A,
                            // video V, image B], tapping B gives listImages [A, B] and
                            // currentPosition 1. indexOf returns the first equal entry.
                            val listImages = galleryData.filter { it.type == "image" }.map { it.imageData }
                            val currentPosition = listImages.indexOf(data.imageData)
                            startActivity(
                                GalleryActivity.newIntent(
                                    requireContext(),
                                    listImages,
                                    currentPosition
                                )
                            )
                        }
                        llContent.addView(view)
                    }
                    "video" -> {
                        val view = inflate(R.layout.item_game_gallery_video, llContent) as PlayerView
                        // Gallery videos share listPlayers with body videos, so all of them follow
                        // the same pause and resume handling.
                        listPlayers.add(view to data.imageData.original)
                        view.outlineProvider = roundOutline
                        view.clipToOutline = true
                        llContent.addView(view)
                    }
                }
                // Spacer between gallery items
                if (index != galleryData.lastIndex) {
                    // If the fragment has no context, return leaves addGallery itself, so no later
                    // gallery items are added.
                    val size = context?.resources?.getDimensionPixelSize(R.dimen.margin) ?: return
                    // A blank view with a width of one margin and zero height separates
                    // neighbouring items.
                    val params = LinearLayout.LayoutParams(size, 0)
                    val v = View(context)
                    v.layoutParams = params
                    llContent.addView(v)
                }
            }
        }
    }

    internal fun initializePlayer(
        playerView: PlayerView,
        url: String?
    ) {
        // A null URL creates no player, so that PlayerView stays empty.
        if (url != null) {
            val player = ExoPlayerFactory.newSimpleInstance(
                requireContext(),
                DefaultRenderersFactory(requireContext()),
                DefaultTrackSelector(),
                DefaultLoadControl()
            )
            playerView.player = player
            // The player is prepared but does not start playing by itself.
            player.playWhenReady = false
            val uri = Uri.parse(url)
            val mediaSource = buildMediaSource(uri)
            // resetPosition is true and resetState is false, so each new player starts from the
            // beginning of its video.
            player.prepare(mediaSource, true, false)
            // Each player is kept so that onPause can release it. onPause then clears this list.
            listExoPlayers.add(player)
        }
    }

    /**
     * The default parent is the main content column. attachToRoot is false, so callers must add
     * the returned view themselves.
     */
    private fun inflate(viewId: Int, parentView: ViewGroup = binding.llContent) =
        inflater.inflate(viewId, parentView, false)

    private fun addItem(view: View) = binding.llContent.addView(view)

    /**
     * Streams the file over HTTP with a progressive extractor source. The string passed to the
     * factory is sent as the user agent.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ExtractorMediaSource.Factory(
            DefaultHttpDataSourceFactory("exoplayer-codelab"))
            .createMediaSource(uri)
    }
}
