/*
 * While resumed, the fragment validates the voucher codes from its arguments through the
 * controller on the io scheduler, then switches to the ui scheduler to act on the outcome. On
 * success it records tracking and asks the interactor to move to the deal list. On any error it
 * closes the progress screen and passes a BackendException to the error handler. The subscription
 * sits in a CompositeDisposable built in onResume and cleared in onPause, so validation is
 * cancelled when the fragment pauses and starts again on each resume.
 */
package com.velronor.merchant.redeem.tablet

import androidx.fragment.app.FragmentManager
import com.f2prateek.dart.InjectExtra
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.CodeDoesNotExistsException
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.redeem.RedemptionController
import com.velronor.merchant.shared.inject.base.InjectedFragment
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.RedemptionTracker
import com.velronor.merchant.shared.utils.ArgumentFactory
import com.velronor.merchant.shared.utils.plusAssign
import com.velronor.redemption.R
import de.jodamob.android.autolayout.InjectLayout
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@InjectLayout(R.layout.transaction_in_progress)
open class ValidationInProgressFragment : InjectedFragment() {

    companion object {
        @JvmStatic
        fun create(codes: VoucherCodes, isRedeemableByName: Boolean): ValidationInProgressFragment =
                ArgumentFactory.getInstance()
                        .set(ValidationInProgressFragment(),
                                "IS_REDEEM_BY_NAME", isRedeemableByName,
                                "CODES", codes)
    }

    @Inject lateinit var tracker: RedemptionTracker
    @Inject lateinit var controller: RedemptionController
    @Inject lateinit var interactor: TabletRedemptionInteractor
    @Inject lateinit var errorHandler: ValidationErrorHandler
    @Inject lateinit var schedulerProvider: SchedulerProvider

    @InjectExtra("CODES") lateinit var codes: VoucherCodes
    @JvmField @InjectExtra("IS_REDEEM_BY_NAME") var isRedeemableByName: Boolean = false

    private var disposable: CompositeDisposable? = null

    /**
     * Null while the fragment has no activity, and that null is passed unchanged to the interactor
     * and the error handler.
     */
    protected open val supportFragmentManager: FragmentManager?
        get() = activity?.supportFragmentManager

    override fun onResume() {
        super.onResume()
        // Clears any leftover subscription first, so an earlier validation does not keep running
        // alongside the new one.
        disposable?.clear()
        disposable = CompositeDisposable().apply {
            this += Single.just(codes)
                    .observeOn(schedulerProvider.io())
                    .flatMap { voucherCodes: VoucherCodes ->
                        controller.validate(voucherCodes)
                                .map {
                                    // A null from toNullable means no deal matched the codes;
                                    // throwing sends this case down the same error path, with the
                                    // security code attached.
                                    it.toNullable() ?: throw CodeDoesNotExistsException(voucherCodes.securityCode)
                                }
                    }
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ deal ->
                        tracker.onValidationSuccess()
                        interactor.moveToDealList(supportFragmentManager, deal, isRedeemableByName)
                    }, { error ->
                        interactor.closeValidationProgress(supportFragmentManager)
                        // Every error is converted to a BackendException, including the
                        // CodeDoesNotExistsException thrown above.
                        errorHandler.handleError(supportFragmentManager, BackendException.createFromException(error))
                    })
        }
    }

    override fun onPause() {
        // Disposing cancels an in-flight validation, so its result is not delivered to a paused
        // fragment.
        disposable?.clear()
        disposable = null
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
