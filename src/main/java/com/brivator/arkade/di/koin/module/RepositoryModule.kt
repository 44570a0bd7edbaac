/*
 * Registers the repositories of the app's screens and dialogs with Koin, each as a singleton built
 * by its no-argument constructor. The module must be loaded into Koin before any of these types is
 * requested. From then on, each type resolves to one shared instance, created lazily on the first
 * request and reused by every later injection until Koin is stopped. None of the single lines
 * takes parameters or depends on another, so their order does not affect construction.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.dialogs.firmware.CancelFirmwareUpdateDialogRepository
import com.brivator.arkade.ui.dialogs.games.GamesDialogRepository
import com.brivator.arkade.ui.dialogs.link.LinkDialogRepository
import com.brivator.arkade.ui.dialogs.processed.ProcessedDialogRepository
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialogRepository
import com.brivator.arkade.ui.screens.account.AccountRepository
import com.brivator.arkade.ui.screens.account.info.InfoRepository
import com.brivator.arkade.ui.screens.applications.ApplicationsListRepository
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterRepository
import com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsRepository
import com.brivator.arkade.ui.screens.game_catalog.GamesCatalogRepository
import com.brivator.arkade.ui.screens.games.mapping.custom.mobile.BlasterMappingRepository
import com.brivator.arkade.ui.screens.games.mapping.custom.pc.PcBlasterMappingRepository
import com.brivator.arkade.ui.screens.games.mapping.standart.pc.PcDefaultProfileRepository
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileRepository
import com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcRepository
import com.brivator.arkade.ui.screens.link.holder.LinkHolderRepository
import com.brivator.arkade.ui.screens.stream.overlay.OverlayStreamSettingsDialogRepository
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsRepository
import org.koin.dsl.module

/**
 * With override enabled, a definition for a type Koin already knows replaces the earlier one
 * instead of failing at startup with a duplicate-definition error.
 */
val repositoryModule = module(override = true) {
  // The explicit type argument binds the instance to that exact class, so a request for a
  // supertype would not find it.
  single<GamesCatalogRepository> { GamesCatalogRepository() }
  single<LinkHolderRepository> { LinkHolderRepository() }
  single<PcDefaultProfileRepository> { PcDefaultProfileRepository() }
  single<BlasterRepository> { BlasterRepository() }
  single<AccountRepository> { AccountRepository() }
  single<BlasterV2SettingsRepository> { BlasterV2SettingsRepository() }
  // The mobile and PC mapping repositories are distinct types, so each gets its own instance and
  // neither stands in for the other.
  single<BlasterMappingRepository> { BlasterMappingRepository() }
  single<PcBlasterMappingRepository> { PcBlasterMappingRepository() }
  single<ProfilesMobileRepository> { ProfilesMobileRepository() }
  single<ProfilesPcRepository> { ProfilesPcRepository() }
  single<OverlayStreamSettingsDialogRepository> { OverlayStreamSettingsDialogRepository() }
  // Dialog repositories are singletons too, so any state they hold outlives one dialog and is seen
  // again when the dialog reopens.
  single<LinkDialogRepository> { LinkDialogRepository() }
  single<InfoRepository> { InfoRepository() }
  single<GamesDialogRepository> { GamesDialogRepository() }
  single<ProcessedDialogRepository> { ProcessedDialogRepository() }
  single<StreamSettingsRepository> { StreamSettingsRepository() }
  single<ApplicationsListRepository> { ApplicationsListRepository() }
  single<CancelFirmwareUpdateDialogRepository> { CancelFirmwareUpdateDialogRepository() }
  single<RadioListDialogRepository> { RadioListDialogRepository() }
  // The full list of repositories. It repeats the singles above with the same no-argument
  // constructors, which is why this module allows overrides; the later, equal definition wins.
  RepositoryModuleDefinition()
}
