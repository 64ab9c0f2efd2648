package com.velronor.merchant.dashboard

import com.petertackage.kotlinoptions.Option
import com.velronor.merchant.dashboard.flutter.Disposable
import com.velronor.merchant.shared.scheduler.SchedulerProvider

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import io.reactivex.Observable
import io.reactivex.Single

class AsyncFlutterMethodChannel(
    messenger: BinaryMessenger,
    name: String,
    schedulerProvider: SchedulerProvider,
    handler: Function2<MethodCall, MethodChannel.Result, Single<Any>>
) : Disposable {

    /**
     * Subscribed in the initializer, so the channel is registered at construction. Calls are
     * merged by flatMapCompletable, so several can run at once.
     */
    private val disposable = Observable
        .create<Pair<MethodCall, MethodChannel.Result>> { emitter ->
            val methodChannel = MethodChannel(messenger, name, StandardMethodCodec.INSTANCE)
                .apply {
                    setMethodCallHandler { call, result -> emitter.onNext(call to result) }
                }

            // Disposing clears the handler, so this channel name stops delivering calls here.
            emitter.setCancellable { methodChannel.setMethodCallHandler(null) }
        }
        .flatMapCompletable { (call, result) ->
            handler(call, result)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSuccess {
                    // Replies are sent after observeOn(ui), as Flutter expects results on the
                    // platform thread. RxJava 2 carries no null, so a handler answers null as None.
                    result.success(if (it is Option<*>) it.toNullable() else it)
                }
                .doOnError {
                    // Some error code needs to be provided when creating error and it does not hurt to just be -1
                    result.error("-1", it.message, null)
                }
                .ignoreElement()
                .onErrorComplete()
        }
        .subscribe({}, {})

    override fun dispose() {
        disposable.dispose()
    }
}
