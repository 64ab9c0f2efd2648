/*
 * Turns the result of a redemption screen into what the tablet result view shows. handle maps the
 * activity result code to one of three outcomes. Code 42 shows a mapped error message. RESULT_OK
 * shows a success message and removes the voucher codes from the deal cache. Code 43 removes the
 * view for the next redemption. Error and success messages are skipped while the rate-app prompt
 * is due, but the cache removal on success still happens.
 */
package com.velronor.merchant.redeem.tablet;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.errors.VoucherError;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.DealCache;
import com.velronor.merchant.redeem.RateAppRedemptionInteractor;
import com.velronor.merchant.shared.ErrorMapper;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

public class RedemptionResultHandler {

    private final ErrorMapper errorMapper;
    private final DealCache dealCache;
    private final RateAppRedemptionInteractor rateAppRedemptionInteractor;

    public RedemptionResultHandler(ErrorMapper errorMapper, DealCache dealCache,
                                   RateAppRedemptionInteractor rateAppRedemptionInteractor) {
        this.errorMapper = errorMapper;
        this.dealCache = dealCache;
        this.rateAppRedemptionInteractor = rateAppRedemptionInteractor;
    }

    public void handleValidationError(RedemptionResultView resultView, BackendException error) {
        if(!rateAppRedemptionInteractor.getShouldShowRateApp()){
            ViewUtils.showView(resultView);
            showErrorMessage(resultView, error);
        }
    }

    private void showErrorMessage(RedemptionResultView resultView, BackendException error) {
        // ErrorMapper turns the exception into the text shown in the view.
        resultView.setError(errorMapper.getStringForError(error));
    }

    public void handleRedemptionSuccess(RedemptionResultView resultView, VoucherCodes voucherCodes){
        if(!rateAppRedemptionInteractor.getShouldShowRateApp()) {
            ViewUtils.showView(resultView);
            resultView.setSuccess(resultView.getResources().getString(R.string.redemption_redemption_success));
        }

        // Runs whether or not the success message was shown, so the codes leave the cache even
        // when the rate-app prompt takes over.
        removeFromCache(voucherCodes);
    }

    private void removeFromCache(VoucherCodes voucherCodes) {
        dealCache.remove(voucherCodes);
    }

    public void handleNextEvent(RedemptionResultView resultView){
        ViewUtils.removeView(resultView);
    }

    public void handle(int resultCode, Intent intent, RedemptionResultView resultView) {
        // Any other code, such as RESULT_CANCELED (0), matches no case and leaves the view
        // unchanged. RESULT_OK is -1, so it cannot clash with 42 or 43.
        switch (resultCode){
            case 42: // redemption failed
                // The error extra may hold either a VoucherError or a BackendException;
                // getBackendException turns both into a BackendException.
                handleValidationError(resultView, getBackendException(intent.getParcelableExtra("RESULT_PARAM_ERROR")));
                break;
            case Activity.RESULT_OK:
                handleRedemptionSuccess(resultView, (VoucherCodes)intent.getParcelableExtra("RESULT_PARAM_SUCCESS"));
                 break;
            case 43: // move on to the next redemption
                handleNextEvent(resultView);
        }
    }

    private BackendException getBackendException(Parcelable parcelable) {
        // A VoucherError is converted with asException. Any other value is cast directly, so in
        // that case the extra has to be a BackendException.
        return parcelable instanceof VoucherError ? ((VoucherError) parcelable).asException() : (BackendException)parcelable;
    }

    public boolean shouldClearInputField(int resultCode) {
       // Only RESULT_OK returns true; 42, 43 and every other code return false.
       return resultCode == Activity.RESULT_OK;
    }
}
