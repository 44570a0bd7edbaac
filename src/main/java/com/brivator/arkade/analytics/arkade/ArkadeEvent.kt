/*
 * Defines a fixed, closed set of analytics events with no parameters, each subclass only passing
 * its own console name to the constructor. Because the class implements both AnalyticsEvent and
 * FirebaseAnalyticsEvent, FirebaseAnalyticsManager.post accepts every subclass, reads its name
 * and, as params is always null, sends an empty Bundle instead. Subclasses hold no other state, so
 * every instance of one subclass yields the same name.
 */
package com.brivator.arkade.analytics.arkade

import com.brivator.arkade.analytics.AnalyticsEvent
import com.brivator.arkade.analytics.impl.firebase.FirebaseAnalyticsEvent

/**
 * This is a default set of events to be logged. Feel free to add yours as you see fit.
 */
sealed class ArkadeEvent(private val consoleName: String) : AnalyticsEvent, FirebaseAnalyticsEvent {

    /**
     * Returns the constructor string unchanged, so the value given to each subclass is exactly the
     * event name Firebase receives.
     */
    override val name: String
        get() = consoleName
    /**
     * Typed Nothing? so the only possible value is null; this still satisfies the Bundle? property
     * of FirebaseAnalyticsEvent.
     */
    override val params: Nothing?
        get() = null

    override fun toString(): String {
        // With params always null, SignUpViaEmail prints as "sign_up_via_email_clicked(null)",
        // which is the text both analytics managers log in post.
        return "$name($params)"
    }

    /**
     * Plain classes rather than objects, so each use creates a new instance, and with no equals
     * override two instances compare by identity only.
     */
    class SignUpViaEmail: ArkadeEvent(consoleName = "sign_up_via_email_clicked")

    class SignUpViaGooglePlay: ArkadeEvent(consoleName = "sign_up_via_google_play_clicked")

    class ContinueWithoutAccount: ArkadeEvent(consoleName = "continue_without_an_account_clicked")

    class BlasterStartPairingClick: ArkadeEvent(consoleName = "blaster_start_pairing_clicked")

    class BlasterNeedHelpClick: ArkadeEvent(consoleName = "blaster_need_help_clicked")

    class BlasterIDontSeeMyBlasterClick: ArkadeEvent(consoleName = "blaster_i_dont_see_my_blaster_clicked")

    class BlasterCalibration: ArkadeEvent(consoleName = "blaster_calibration_clicked")

    class BlasterCalibrationTryAgain: ArkadeEvent(consoleName = "blaster_calibration_try_again_clicked")

    class BlasterUpdateFirmware : ArkadeEvent(consoleName = "blaster_update_firmware_clicked")

    class BlasterReinstallFirmware : ArkadeEvent(consoleName = "blaster_reinstall_firmware_clicked")

    class BlasterPairV1 : ArkadeEvent(consoleName = "blaster_pair_v1")

    class BlasterPairV2 : ArkadeEvent(consoleName = "blaster_pair_v2")

    class ConnectToPcClick : ArkadeEvent(consoleName = "arkade_link_connect_to_pc_clicked")

    class ManualConnectClick: ArkadeEvent(consoleName = "arkade_link_manual_connect_clicked")

    class ManualConnectContinueClick: ArkadeEvent(consoleName = "arkade_link_manual_connect_continue_clicked")

    class IDontSeeMyComputerClick: ArkadeEvent(consoleName = "arkade_link_i_dont_see_my_computer_clicked")

    class ArkadeLinkStartPlayClick: ArkadeEvent(consoleName = "arkade_link_start_playing_clicked")

    class ArkadeLinkDisconnectClick: ArkadeEvent(consoleName = "arkade_link_disconnect_clicked")

    class SetUpStreamingClick: ArkadeEvent(consoleName = "web_stream_set_up_streaming_clicked")

    class StartStreamingClickTwitch: ArkadeEvent(consoleName = "web_stream_start_streaming_twitch_clicked")

    class StartStreamingClickYouTube: ArkadeEvent(consoleName = "web_stream_start_streaming_youtube_clicked")
}
