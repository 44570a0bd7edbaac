/*
 * Registers the app's screen and dialog repositories with the Koin dependency-injection container
 * so that screen code can obtain them by type instead of constructing them itself. The definitions
 * are kept as a lambda with a `Module` receiver rather than a finished `Module`, so they take
 * effect only when a Koin `module { }` builder or an existing module runs this block. Every entry
 * is a Koin `single`, which gives one instance per Koin application. Every consumer that injects a
 * given repository therefore shares that one object, including any state it holds, until Koin is
 * stopped or the module is unloaded.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogRepository
import com.brivator.arkade.ui.dialogs.date.DateDialogRepository
import com.brivator.arkade.ui.dialogs.firmware.CancelFirmwareUpdateDialogRepository
import com.brivator.arkade.ui.dialogs.games.GamesDialogRepository
import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialogRepository
import com.brivator.arkade.ui.dialogs.link.LinkDialogRepository
import com.brivator.arkade.ui.dialogs.link_override_control.LinkOverrideControlDialogRepository
import com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialogRepository
import com.brivator.arkade.ui.dialogs.processed.ProcessedDialogRepository
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialogRepository
import com.brivator.arkade.ui.screens.account.AccountRepository
import com.brivator.arkade.ui.screens.account.info.InfoRepository
import com.brivator.arkade.ui.screens.account.info.about.AboutRepository
import com.brivator.arkade.ui.screens.account.info.help.HelpRepository
import com.brivator.arkade.ui.screens.account.profile.ProfileRepository
import com.brivator.arkade.ui.screens.account.profile.edit.EditProfileRepository
import com.brivator.arkade.ui.screens.account.profile.edit.avatar.AddAvatarRepository
import com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountRepository
import com.brivator.arkade.ui.screens.account.profile.edit.email.ChangeEmailHolderRepository
import com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailRepository
import com.brivator.arkade.ui.screens.account.profile.edit.email.verefication.ChangeEmailVerificationRepository
import com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordRepository
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.ForgotPasswordHolderRepository
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password.NewPasswordRepository
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset.ResetPasswordRepository
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation.ResetPasswordValidationRepository
import com.brivator.arkade.ui.screens.app.AppRepository
import com.brivator.arkade.ui.screens.applications.ApplicationsListRepository
import com.brivator.arkade.ui.screens.blaster.BlasterContainerRepository
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterRepository
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderRepository
import com.brivator.arkade.ui.screens.blaster.settings_v1.BlasterV1SettingsRepository
import com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsRepository
import com.brivator.arkade.ui.screens.calibrate.CalibrationHolderRepository
import com.brivator.arkade.ui.screens.calibrate.preview.CalibrationPreviewRepository
import com.brivator.arkade.ui.screens.calibrate.proccess.CalibrationProcessRepository
import com.brivator.arkade.ui.screens.connect_account.ConnectAccountRepository
import com.brivator.arkade.ui.screens.firmware.details.FirmwareDetailsRepository
import com.brivator.arkade.ui.screens.firmware.update.UpdateFirmwareRepository
import com.brivator.arkade.ui.screens.gallery.GalleryRepository
import com.brivator.arkade.ui.screens.game_catalog.GamesCatalogRepository
import com.brivator.arkade.ui.screens.game_details.GameDetailsRepository
import com.brivator.arkade.ui.screens.games.GamesRepository
import com.brivator.arkade.ui.screens.games.holder.GamesHolderRepository
import com.brivator.arkade.ui.screens.games.mapping.custom.mobile.BlasterMappingRepository
import com.brivator.arkade.ui.screens.games.mapping.custom.pc.PcBlasterMappingRepository
import com.brivator.arkade.ui.screens.games.mapping.standart.mobile.DefaultProfileRepository
import com.brivator.arkade.ui.screens.games.mapping.standart.pc.PcDefaultProfileRepository
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileRepository
import com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcRepository
import com.brivator.arkade.ui.screens.link.connect.LinkConnectRepository
import com.brivator.arkade.ui.screens.link.container.LinkContainerRepository
import com.brivator.arkade.ui.screens.link.holder.LinkHolderRepository
import com.brivator.arkade.ui.screens.link.search.LinkSearchRepository
import com.brivator.arkade.ui.screens.link.settings.LinkSettingsRepository
import com.brivator.arkade.ui.screens.link.stream.StreamLinkRepository
import com.brivator.arkade.ui.screens.login.LoginRepository
import com.brivator.arkade.ui.screens.main.MainRepository
import com.brivator.arkade.ui.screens.pairing.PairingRepository
import com.brivator.arkade.ui.screens.registration.avatar.AddAvatarRegistrationRepository
import com.brivator.arkade.ui.screens.registration.sign_up.SignUpRepository
import com.brivator.arkade.ui.screens.registration.sign_up.verification.SignUpVerificationRepository
import com.brivator.arkade.ui.screens.registration.user_info.UserInfoRegistrationRepository
import com.brivator.arkade.ui.screens.splash.SplashRepository
import com.brivator.arkade.ui.screens.stream.StreamRepository
import com.brivator.arkade.ui.screens.stream.overlay.OverlayStreamSettingsDialogRepository
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsRepository
import com.brivator.arkade.ui.screens.welcome.WelcomeRepository

import org.koin.core.module.Module

/**
 * Each `single` is keyed by the concrete class its lambda returns. A request for a supertype or
 * interface of one of these repositories will not match unless it is bound separately. Koin
 * creates each instance lazily on its first lookup, not when the module loads. Every constructor
 * is called with no arguments and no `get()` calls, so no entry depends on another, and the order
 * of the lines does not affect resolution. Adding a second definition for a class already listed
 * here would clash with the existing one. A repository that needs collaborators would have to
 * fetch them with `get()` inside its lambda.
 */
internal val RepositoryModuleDefinition: Module.() -> Unit = {
    single { GamesCatalogRepository() }
    single { LinkHolderRepository() }
    single { LinkContainerRepository() }
    single { LinkConnectRepository() }
    single { LinkSettingsRepository() }
    single { LinkSearchRepository() }
    single { StreamLinkRepository() }
    single { GamesRepository() }
    single { DefaultProfileRepository() }
    single { PcDefaultProfileRepository() }
    single { BlasterRepository() }
    single { AccountRepository() }
    single { BlasterV2SettingsRepository() }
    single { BlasterMappingRepository() }
    single { PcBlasterMappingRepository() }
    single { ProfilesMobileRepository() }
    single { ProfilesPcRepository() }
    single { OverlayStreamSettingsDialogRepository() }
    single { LinkDialogRepository() }
    single { InfoRepository() }
    single { GamesDialogRepository() }
    single { ProcessedDialogRepository() }
    single { StreamSettingsRepository() }
    single { ApplicationsListRepository() }
    single { CancelFirmwareUpdateDialogRepository() }
    single { RadioListDialogRepository() }
    single { PcRemappingDialogRepository() }
    single { CalibrationHolderRepository() }
    single { CalibrationPreviewRepository() }
    single { CalibrationProcessRepository() }
    single { NewPasswordRepository() }
    single { ResetPasswordRepository() }
    single { ResetPasswordValidationRepository() }
    single { ForgotPasswordHolderRepository() }
    single { WelcomeRepository() }
    single { SplashRepository() }
    single { AppRepository() }
    single { SignUpVerificationRepository() }
    single { ConnectAccountRepository() }
    single { SignUpRepository() }
    single { DateDialogRepository() }
    single { ConnectAccountDialogRepository() }
    single { UserInfoRegistrationRepository() }
    single { DeleteAccountRepository() }
    single { LoginRepository() }
    single { FirmwareDetailsRepository() }
    single { AddAvatarRegistrationRepository() }
    single { GalleryRepository() }
    single { MainRepository() }
    single { GameDetailsRepository() }
    single { StreamRepository() }
    single { ProfileRepository() }
    single { BlasterContainerRepository() }
    single { HelpRepository() }
    single { AboutRepository() }
    single { EditProfileRepository() }
    single { AddAvatarRepository() }
    single { ChangeEmailRepository() }
    single { ChangePasswordRepository() }
    single { ChangeEmailHolderRepository() }
    single { ChangeEmailVerificationRepository() }
    single { PairingRepository() }
    single { BlasterV1SettingsRepository() }
    single { BlasterHolderRepository() }
    single { UpdateFirmwareRepository() }
    single { GamesHolderRepository() }
    single { LinkOverrideControlDialogRepository() }
    single { InfoDialogRepository() }
}
