package com.velronor.merchant.backend

import android.content.Context

import com.velronor.merchant.domain.models.GroundControlCommand
import com.velronor.merchant.shared.utils.DeviceInfo

import io.reactivex.Single

/**
 * The fetch returns a nullable Single, so callers must handle null as well as errors.
 */
interface AppBackend {

    //
    // Ground Control
    //

    fun fetchGroundControlCommands(context: Context, deviceInfo: DeviceInfo): Single<GroundControlCommand>?

}
