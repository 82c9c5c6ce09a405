/*
 * Plays a single stone's media URL in an ExoPlayer view and gives it a title from the launching
 * intent. onCreate inflates the layout and calls init. init hides the placeholder views, reads the
 * URL and title, and hands the URL to initializeExoPlayer. That method builds an adaptive track
 * selector and a player, and attaches a listener that reveals the player view once playback is
 * ready. It then prepares an HTTP extractor source and adds zoom handling to the view. onDestroy
 * stops and releases whichever player the view still holds, and setup errors are caught and
 * printed.
 */
package uni.diamonds.ui.stone_detail.single_stone

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.MediaController
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlinx.android.synthetic.main.layout_media_video.*
import uni.diamonds.R
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.utils.CustomZoomListener

/**
 * Expects the media URL under STONE_MEDIA and the action bar title under TITLE in the starting
 * intent; both keys are defined in the companion object.
 */
class SingleStoneMedia : BaseActivity() {

    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Filled from the intent in init; it stays empty if init throws before that read.
     */
    var url = ""
    private var dataSourceFactory: DataSource.Factory? = null
    private var videoSource: MediaSource? = null
    private var videoUri: Uri? = null
    private var trackSelector: TrackSelector? = null
    /**
     * Created in initializeExoPlayer and set on the view; onDestroy stops and releases it through
     * the view, not through this field.
     */
    private var player: SimpleExoPlayer? = null
    private var bandwidthMeter: BandwidthMeter? = null
    private var videoTrackSelectionFactory: TrackSelection.Factory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_media_video)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Hides these four actions on this screen, looking them up only after the base call has
        // run.
        menu.findItem(R.id.actionFav).isVisible = false
        menu.findItem(R.id.actionSearch).isVisible = false
        menu.findItem(R.id.actionCart).isVisible = false
        menu.findItem(R.id.actionCalculator).isVisible = false
        return true
    }

    private fun init() {
        try {

            // The video view and placeholder start hidden; only the ready-state listener makes the
            // player view visible.
            vvStone.visibility = View.GONE
            sivVideoPlaceHolder.visibility = View.GONE
            url = intent.getStringExtra(STONE_MEDIA)
            if (supportActionBar != null)
                supportActionBar?.title = intent.getStringExtra(TITLE)

            ivPlay.visibility = View.GONE
            initializeExoPlayer(exoPLayer, url, this)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {

        var videoController: MediaController? = null
        const val STONE_MEDIA = "STONE_MEDIA"
        const val TITLE = "TITLE"
    }

    private fun initializeExoPlayer(exoPlayerView: PlayerView?, url: String?, context: BaseActivity) {

        try {
            bandwidthMeter = DefaultBandwidthMeter()
            videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
            // Renditions are chosen adaptively from the bandwidth meter's estimates, passed in
            // through the selection factory.
            trackSelector = DefaultTrackSelector(videoTrackSelectionFactory!!)
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector!!)

            player?.addListener(object : Player.EventListener {
                override fun onSeekProcessed() {
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                    // Both conditions must hold: wanting to play and being ready. This branch is
                    // the only place that hides the progress indicator.
                    if (playWhenReady && playbackState == Player.STATE_READY) {

                        exoPlayerView?.visibility = View.VISIBLE
                        sivVideoPlaceHolder.visibility = View.GONE
                        ivPlay.visibility = View.GONE
                        progrss.visibility = View.GONE

                    } else if (playWhenReady) {
                        // might be idle (plays after prepare()),
                        // buffering (plays when data available)
                        // or ended (plays when seek away from end)
                        exoPlayerView?.player?.playWhenReady = true
                    }
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onPositionDiscontinuity(reason: Int) {
                }

                override fun onRepeatModeChanged(repeatMode: Int) {
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }

                override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                }

                override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    when (error.type) {
                        ExoPlaybackException.TYPE_SOURCE -> {
                            // A source error, such as an unreachable URL, only pauses playback and
                            // leaves the player attached.
                            exoPlayerView?.player?.playWhenReady = false
                        }

                        ExoPlaybackException.TYPE_RENDERER, ExoPlaybackException.TYPE_UNEXPECTED -> {
                            // stop the player and release it
                            exoPlayerView?.player?.stop()
                            exoPlayerView?.player?.release()
                            // Clearing the view's player after release makes onDestroy find null
                            // and skip a second stop and release.
                            exoPlayerView?.player = null
                        }
                    }
                }
            })


            // Produces DataSource instances through which media data is loaded.
            dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(context, "CloudExoplayer"))
            if (url != null)
                // With a null url, videoUri stays null when the media source is created.
                videoUri = Uri.parse(url)

            // This is the MediaSource representing the media to be played.
            videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri)

            // Prepare the player with the source.
            player?.prepare(videoSource)
            // playWhenReady is first set false, then set true through the view once the player is
            // attached. The true value lets the listener see playWhenReady when the player reaches
            // READY.
            player?.playWhenReady = false
            exoPlayerView?.setPlayer(player);

            exoPlayerView?.player?.playWhenReady = true

            // The indicator stays visible until the listener sees READY with playWhenReady, so it
            // remains up after a source error.
            progrss.visibility = View.VISIBLE
            // Pinch zoom on the player view is delegated to CustomZoomListener, initialised with
            // this activity.
            val customZoomListener = CustomZoomListener(exoPlayerView)
            customZoomListener.init(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Touches reach the scale detector only when one has been set; returning true marks every
        // touch as consumed.
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()


        try {

            // Only a player still attached to the view is released, so a player already released
            // by the error handler is not touched again.
            if (exoPLayer != null && exoPLayer.player != null) {
                exoPLayer.player.stop()
                exoPLayer.player.release()

                exoPLayer.setPlayer(null)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }

    override fun onBackPressed() {
        // Back finishes the activity directly, which leads to onDestroy releasing the player.
        finish()
    }
}
