/*
 * Sets MlsMessageSyncWork's messageHandler to the GenericMessageHandler resolved from the given
 * scope. createWork relies on this having run.
 */
package com.velronor.merchant.sync

import com.velronor.merchant.mlsnotifications.GenericMessageHandler

import toothpick.MemberInjector
import toothpick.Scope

internal class `MlsMessageSyncWork$$MemberInjector` : MemberInjector<MlsMessageSyncWork> {

  override fun inject(target: MlsMessageSyncWork, scope: Scope) {
    target.messageHandler = scope.getInstance(
      GenericMessageHandler::class.java
    )
  }

}
