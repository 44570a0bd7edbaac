/*
 * Registers the app's view models with Koin under their own classes, so a screen or dialog asks
 * for one by type and Koin runs the matching lambda to build it. No view model is constructed when
 * the module loads, only when one is requested. Most are built with no arguments; the last group
 * reads the parameters given at the request site by position and hands them to the constructor.
 * Each class has one definition here and lookup goes by type, so the order of the lines does not
 * affect which definition is used, and no state passes between view models through this module.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogViewModel
import com.brivator.arkade.ui.dialogs.date.DateDialogViewModel
import com.brivator.arkade.ui.dialogs.firmware.CancelFirmwareUpdateDialogViewModel
import com.brivator.arkade.ui.dialogs.games.GamesDialogViewModel
import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialogViewModel
import com.brivator.arkade.ui.dialogs.link.LinkDialogViewModel
import com.brivator.arkade.ui.dialogs.link_override_control.LinkOverrideControlDialogViewModel
import com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialogViewModel
import com.brivator.arkade.ui.dialogs.processed.ProcessedDialogViewModel
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialogViewModel
import com.brivator.arkade.ui.screens.account.AccountViewModel
import com.brivator.arkade.ui.screens.account.info.InfoViewModel
import com.brivator.arkade.ui.screens.account.info.about.AboutViewModel
import com.brivator.arkade.ui.screens.account.info.help.HelpViewModel
import com.brivator.arkade.ui.screens.account.profile.ProfileViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.EditProfileViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.avatar.AddAvatarViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.email.ChangeEmailHolderViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.email.verefication.ChangeEmailVerificationViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.ForgotPasswordHolderViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordViewModel
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationViewModel
import com.brivator.arkade.ui.screens.app.AppViewModel
import com.brivator.arkade.ui.screens.applications.ApplicationsListViewModel
import com.brivator.arkade.ui.screens.blaster.BlasterContainerViewModel
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterViewModel
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderViewModel
import com.brivator.arkade.ui.screens.blaster.settings_v1.BlasterV1SettingsViewModel
import com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsViewModel
import com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraViewModel
import com.brivator.arkade.ui.screens.calibrate.CalibrationHolderViewModel
import com.brivator.arkade.ui.screens.calibrate.preview.CalibrationPreviewViewModel
import com.brivator.arkade.ui.screens.calibrate.proccess.CalibrationProcessViewModel
import com.brivator.arkade.ui.screens.connect_account.ConnectAccountViewModel
import com.brivator.arkade.ui.screens.firmware.details.FirmwareDetailsViewModel
import com.brivator.arkade.ui.screens.firmware.update.UpdateFirmwareViewModel
import com.brivator.arkade.ui.screens.gallery.GalleryViewModel
import com.brivator.arkade.ui.screens.game_catalog.GamesCatalogViewModel
import com.brivator.arkade.ui.screens.game_details.GameDetailsViewModel
import com.brivator.arkade.ui.screens.games.GamesViewModel
import com.brivator.arkade.ui.screens.games.holder.GamesHolderViewModel
import com.brivator.arkade.ui.screens.games.mapping.custom.mobile.BlasterMappingViewModel
import com.brivator.arkade.ui.screens.games.mapping.custom.pc.PcBlasterMappingViewModel
import com.brivator.arkade.ui.screens.games.mapping.standart.mobile.DefaultProfileViewModel
import com.brivator.arkade.ui.screens.games.mapping.standart.pc.PcDefaultProfileViewModel
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileViewModel
import com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcViewModel
import com.brivator.arkade.ui.screens.link.connect.LinkConnectViewModel
import com.brivator.arkade.ui.screens.link.container.LinkContainerViewModel
import com.brivator.arkade.ui.screens.link.holder.LinkHolderViewModel
import com.brivator.arkade.ui.screens.link.search.LinkSearchViewModel
import com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel
import com.brivator.arkade.ui.screens.link.stream.StreamLinkAudioViewModel
import com.brivator.arkade.ui.screens.link.stream.StreamLinkViewModel
import com.brivator.arkade.ui.screens.login.LoginViewModel
import com.brivator.arkade.ui.screens.main.MainViewModel
import com.brivator.arkade.ui.screens.pairing.PairingViewModel
import com.brivator.arkade.ui.screens.registration.avatar.AddAvatarRegistrationViewModel
import com.brivator.arkade.ui.screens.registration.sign_up.SignUpViewModel
import com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationViewModel
import com.brivator.arkade.ui.screens.registration.user_info.UserInfoRegistrationViewModel
import com.brivator.arkade.ui.screens.splash.SplashViewModel
import com.brivator.arkade.ui.screens.stream.StreamViewModel
import com.brivator.arkade.ui.screens.stream.overlay.OverlayStreamSettingsDialogViewModel
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsViewModel
import com.brivator.arkade.ui.screens.welcome.WelcomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module with a viewModel definition for every view model. A viewModel definition is a
 * factory, so screens that take theirs with inject() or getKoin().get() get a new instance too;
 * the ones built with arguments take them, in order, from the parametersOf their screen passes.
 */
val vmModule = module {
    // Dialog view models are declared like screen ones; taken with by viewModel() from a dialog
    // fragment, an instance lives in that fragment's ViewModelStore, survives its configuration
    // changes and is cleared with it.
    viewModel { ConnectAccountDialogViewModel() }
    viewModel { DateDialogViewModel() }
    viewModel { CancelFirmwareUpdateDialogViewModel() }
    viewModel { GamesDialogViewModel() }
    viewModel { InfoDialogViewModel() }
    viewModel { LinkDialogViewModel() }
    viewModel { LinkOverrideControlDialogViewModel() }
    viewModel { ProcessedDialogViewModel() }
    viewModel { RadioListDialogViewModel() }
    viewModel { AccountViewModel() }
    viewModel { InfoViewModel() }
    viewModel { AboutViewModel() }
    viewModel { HelpViewModel() }
    viewModel { ProfileViewModel() }
    viewModel { EditProfileViewModel() }
    viewModel { AddAvatarViewModel() }
    viewModel { DeleteAccountViewModel() }
    // ChangeEmailHolderViewModel and ChangeEmailViewModel are separate definitions and so separate
    // instances; nothing in these lambdas links them.
    viewModel { ChangeEmailHolderViewModel() }
    viewModel { ChangeEmailViewModel() }
    viewModel { ChangePasswordViewModel() }
    // ForgotPasswordHolderViewModel and ResetPasswordViewModel need no arguments, while
    // NewPasswordViewModel and ResetPasswordValidationViewModel from the same package tree are
    // declared below because they take an email or a code.
    viewModel { ForgotPasswordHolderViewModel() }
    viewModel { ResetPasswordViewModel() }
    viewModel { AppViewModel() }
    viewModel { ApplicationsListViewModel() }
    // The blaster view models take no constructor arguments, so no blaster state reaches them
    // through these definitions.
    viewModel { BlasterContainerViewModel() }
    viewModel { BlasterViewModel() }
    viewModel { BlasterHolderViewModel() }
    viewModel { BlasterV1SettingsViewModel() }
    viewModel { BlasterV2SettingsViewModel() }
    viewModel { BlasterV2SettingsExtraViewModel() }
    viewModel { CalibrationHolderViewModel() }
    viewModel { CalibrationPreviewViewModel() }
    viewModel { CalibrationProcessViewModel() }
    viewModel { ConnectAccountViewModel() }
    viewModel { FirmwareDetailsViewModel() }
    viewModel { GalleryViewModel() }
    // GamesCatalogViewModel takes no game id, unlike GameDetailsViewModel below, which is built
    // only with one.
    viewModel { GamesCatalogViewModel() }
    viewModel { GamesViewModel() }
    viewModel { GamesHolderViewModel() }
    viewModel { ProfilesMobileViewModel() }
    viewModel { ProfilesPcViewModel() }
    viewModel { LinkConnectViewModel() }
    viewModel { LinkContainerViewModel() }
    viewModel { LinkHolderViewModel() }
    viewModel { LinkSearchViewModel() }
    viewModel { LinkSettingsViewModel() }
    viewModel { LoginViewModel() }
    viewModel { MainViewModel() }
    viewModel { PairingViewModel() }
    viewModel { AddAvatarRegistrationViewModel() }
    viewModel { SignUpViewModel() }
    viewModel { UserInfoRegistrationViewModel() }
    // Like every entry, each of these lambdas runs again whenever Koin creates a new instance.
    viewModel { SplashViewModel() }
    viewModel { StreamViewModel() }
    viewModel { OverlayStreamSettingsDialogViewModel() }
    viewModel { StreamSettingsViewModel() }
    viewModel { WelcomeViewModel() }

    // Built with the arguments their screens pass.
    viewModel { (commands: List<ProfileEntity.Command>) -> PcRemappingDialogViewModel(commands) }
    // Both values are read by position, and parametersOf(email, null) fits because password is
    // declared String?, so this constructor may receive null as its second argument.
    viewModel { (email: String, password: String?) -> ChangeEmailVerificationViewModel(email, password) }
    // Both parameters are String, so a call passing the code before the email still resolves but
    // hands NewPasswordViewModel the two values swapped; parametersOf(email, code) is the order
    // read here.
    viewModel { (email: String, code: String) -> NewPasswordViewModel(email, code) }
    viewModel { (email: String) -> ResetPasswordValidationViewModel(email) }
    viewModel { (firmwareUrl: String) -> UpdateFirmwareViewModel(firmwareUrl) }
    // parametersOf(42) gives gameId = 42; taken through by viewModel(), a second request from the
    // same owner returns the instance already in its ViewModelStore, so an id passed then is not
    // used.
    viewModel { (gameId: Int) -> GameDetailsViewModel(gameId) }
    // BlasterMappingViewModel, PcBlasterMappingViewModel and DefaultProfileViewModel each read one
    // Int at position 0; the lambda's parameter name is local, so only position and type matter to
    // the caller.
    viewModel { (profileId: Int) -> BlasterMappingViewModel(profileId) }
    viewModel { (profileId: Int) -> PcBlasterMappingViewModel(profileId) }
    viewModel { (profileId: Int) -> DefaultProfileViewModel(profileId) }
    // defaultId is likewise just the first parameter; the caller passes a single Int as for the
    // profile ids above.
    viewModel { (defaultId: Int) -> PcDefaultProfileViewModel(defaultId) }
    // StreamLinkAudioViewModel and StreamLinkViewModel each take one host string but are separate
    // definitions, so a screen using both passes the host to each.
    viewModel { (host: String) -> StreamLinkAudioViewModel(host) }
    viewModel { (host: String) -> StreamLinkViewModel(host) }
    // Takes only the email, unlike ChangeEmailVerificationViewModel above, which also reads a
    // password that may be null.
    viewModel { (email: String) -> SignUpVerificationViewModel(email) }
}
