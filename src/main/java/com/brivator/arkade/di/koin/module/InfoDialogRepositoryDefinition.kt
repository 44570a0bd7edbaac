/*
 * Lets Koin build InfoDialogRepository instances through this object, which needs no injected
 * collaborators or runtime parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialogRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InfoDialogRepositoryDefinition : Function2<Scope, DefinitionParameters, InfoDialogRepository> {
    /**
     * Every invocation creates a distinct repository, and the scope and parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InfoDialogRepository =
        InfoDialogRepository()
}
