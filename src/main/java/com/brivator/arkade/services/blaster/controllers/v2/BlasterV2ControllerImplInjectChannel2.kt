/*
 * Defers fetching a ConflatedBroadcastChannel of byte arrays from the held Koin scope until this
 * function is invoked.
 */
package com.brivator.arkade.services.blaster.controllers.v2

class BlasterV2ControllerImplInjectChannel2(
  private val scope: org.koin.core.scope.Scope,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<Any> {
  /**
   * The raw channel class is the lookup key, so the qualifier passed at construction picks the
   * definition.
   */
  override operator fun invoke(): Any = scope.get<kotlinx.coroutines.channels.ConflatedBroadcastChannel<ByteArray>>(kotlinx.coroutines.channels.ConflatedBroadcastChannel::class, qualifier, parameters)
}
