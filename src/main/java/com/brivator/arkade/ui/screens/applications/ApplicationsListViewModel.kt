/*
 * Feeds the applications screen two lists. On creation it loads the installed non-system apps,
 * sorted by label, into ldApplications. It also watches the paired blaster and fills ldRecommended
 * with uninstalled catalog games for a V1 blaster, or with profiles otherwise. Each load runs in
 * launch and posts its result, so observers receive it on the main thread.
 */
package com.brivator.arkade.ui.screens.applications

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import org.koin.core.inject

class ApplicationsListViewModel : BaseViewModel<ApplicationsListRepository>() {

    override val repository: ApplicationsListRepository by inject()

    val ldApplications = MutableLiveData<List<ApplicationInfo>>()
    val ldRecommended = MutableLiveData<List<RecommendedGame>>()

    private val ldPairedBlaster = repository.pairedBlaster

    init {
        loadApplications()
        // Every emitted pairing (null while none is paired) starts a fresh load. Overlapping loads
        // each post their result, so whichever finishes last decides ldRecommended.
        ldPairedBlaster.observe(this, Observer<BlasterModel?> {
            if (it is BlasterModel.BlasterV1) {
                loadGamesForBlasterV1()
            } else {
                loadProfiles()
            }
        })
    }
    private fun loadProfiles() {
        launch {
            val games = repository.getProfiles()
            // Posting profiles here compiles only because ProfileEntity is a RecommendedGame
            // subtype.
            ldRecommended.postValue(games)
        }
    }
    private fun loadGamesForBlasterV1() {
        launch {
            val pm = context.packageManager
            // Only recommend games that are not installed yet
            val recommended = repository.getGameCatalog().filter {
                !it.isInstalled(pm)
            }
            ldRecommended.postValue(recommended)
        }
    }

    private fun loadApplications() {
        launch(showLoading = false) {
            val pm = context.packageManager
            val applications = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                .filter {
                    !isSystemPackage(it)
                }.sortedBy {
                    // Labels are compared case-sensitively, so "Zoo" sorts before "apple".
                    pm.getApplicationLabel(it).toString()
                }

            ldApplications.postValue(applications)
        }
    }

    private fun isSystemPackage(pkgInfo: ApplicationInfo): Boolean {
        // Infix and binds tighter than !=, so this tests (flags and FLAG_SYSTEM) != 0.
        return (pkgInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0)
    }
}
