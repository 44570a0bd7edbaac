/*
 * Acts as a Koin factory function that produces DefaultProfileRepository objects and pulls nothing
 * from the scope it is given.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.games.mapping.standart.mobile.DefaultProfileRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, DefaultProfileRepository> {
    /**
     * Scope and parameters go unused, so any parameters passed at resolution have no effect here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultProfileRepository =
        DefaultProfileRepository()
}
