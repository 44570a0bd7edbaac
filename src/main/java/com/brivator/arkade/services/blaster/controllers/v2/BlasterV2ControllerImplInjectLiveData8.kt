/*
 * Defers fetching a MutableLiveData of Boolean from the held Koin scope until this function is
 * invoked.
 */
package com.brivator.arkade.services.blaster.controllers.v2

class BlasterV2ControllerImplInjectLiveData8(
  private val scope: org.koin.core.scope.Scope,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<Any> {
  /**
   * The raw MutableLiveData class is the lookup key, so the stored qualifier selects the
   * definition.
   */
  override operator fun invoke(): Any = scope.get<androidx.lifecycle.MutableLiveData<Boolean>>(androidx.lifecycle.MutableLiveData::class, qualifier, parameters)
}
