package com.velronor.merchant.backend

import android.content.Context

import com.velronor.merchant.domain.models.GroundControlCommand
import com.velronor.merchant.shared.utils.DeviceInfo

import io.reactivex.Single

/**
 * Failures of the fetch arrive as errors of the Single.
 */
interface AppBackend {

    //
    // Ground Control
    //

    fun fetchGroundControlCommands(context: Context, deviceInfo: DeviceInfo): Single<GroundControlCommand>

}
