/*
 * Records redemption-flow analytics under the "REDEMPTION" category: code entry and scanning,
 * validation outcomes, mode switches, redeem clicks and voucher display. Validation errors are
 * sorted by exception type into VALIDATE_RESULT values. Switching to camera or code mode also
 * tells the shared RbNTracker that the name search closed, so a pending name query is reported as
 * a drop-off.
 */
package com.velronor.merchant.shared.tracking;

import com.google.zxing.BarcodeFormat;
import com.velronor.merchant.domain.errors.AlreadyRedeemedException;
import com.velronor.merchant.domain.errors.CodeDoesNotExistsException;
import com.velronor.merchant.domain.errors.DuplicateCodeException;
import com.velronor.merchant.domain.errors.RedemptionException;
import com.velronor.merchant.domain.errors.VoucherExpiredException;
import com.velronor.merchant.shared.utils.StringUtils;

public class RedemptionTracker extends BaseTracker {
	/**
	 * Shared instance wired to RbNTracker.NONE and Tracking's NONE value.
	 */
	public static final RedemptionTracker NONE = new RedemptionTracker(RbNTracker.NONE, Tracking.Companion.getNONE());
	private final RbNTracker rbNTracker;

	public RedemptionTracker(RbNTracker rbNTracker, Tracking track) {
		super("REDEMPTION", track);
		this.rbNTracker = rbNTracker;
	}

	public void onValidateCode() {
		trackForegroundEvent("CODE_ATTEMPT");
	}

	public void onScanned(BarcodeFormat format) {
		trackForegroundEvent("CODE_SCANNED", toScanType(format));
	}

	public void onValidationSuccess() {
		trackForegroundEvent("VALIDATE_RESULT", "VALID");
	}
	public void onValidateionError() {
		trackForegroundEvent("VALIDATE_RESULT", "NET_ERROR");
	}

	public void onValidationResult(RedemptionException redemptionException) {
		// Rethrowing lets the catch clauses choose the outcome by exception type. The specific
		// types come before the general RedemptionException clause, which labels any other
		// redemption error VOUCHER_ERROR. A null argument makes the throw raise a
		// NullPointerException that escapes this method.
		try {
			throw redemptionException;
		} catch (CodeDoesNotExistsException e) {
			trackForegroundEvent("VALIDATE_RESULT", "NOT_FOUND");
		} catch (AlreadyRedeemedException e) {
			trackForegroundEvent("VALIDATE_RESULT", "USED");
		} catch (DuplicateCodeException e) {
			trackDuplicateCode(e);
		} catch (VoucherExpiredException e) {
			trackForegroundEvent("VALIDATE_RESULT", "EXPIRED");
		} catch (RedemptionException e) {
			trackForegroundEvent("VALIDATE_RESULT", "VOUCHER_ERROR");
		}
	}

	public void onCameraModeClicked() {
		trackForegroundEvent("MODE_CLICK", "TO_SCAN");
		// Reports a MODE_SWITCH drop-off if a name query is still pending; the name-mode and
		// code-or-name-mode clicks do not do this.
		rbNTracker.onRbnClosed();
	}

	public void onCodeModeClicked() {
		trackForegroundEvent("MODE_CLICK", "TO_CODE");
		rbNTracker.onRbnClosed();
	}

	public void onCodeOrNameModeClicked() {
		trackForegroundEvent("MODE_CLICK", "TO_CODE_OR_NAME");
	}

	public void onNameModeClicked() {
		trackForegroundEvent("MODE_CLICK", "TO_NAME");
	}

	public void onUpdateRedemptionDataClicked() {
		trackForegroundEvent("APPEND_BILL_DATA_CLICK");
	}

	public void onRedeemCancelClicked() {
		trackForegroundEvent("REDEEM_CANCEL", "");
	}

	public void onRedeemButtonInQuickRedeemClicked() {
		trackForegroundEvent("REDEEM_CLICK", "QUICK_REDEEM");
	}

	public void onRedeemButtonWithoutDataClicked() {
		trackForegroundEvent("REDEEM_CLICK", "NO_BILL_DATA");
	}

	public void onRedeemButtonWithDataClicked() {
		trackForegroundEvent("REDEEM_CLICK", "WITH_BILL_DATA");
	}

	public void onShowVoucher() {
		trackForegroundEvent("SHOW_VOUCHER_CLICK");
	}

	private void trackDuplicateCode(DuplicateCodeException duplicateCodeException) {
		// A duplicate that carries a non-empty customer code is labelled DUPLICATED_CUST_CODE; a
		// null or empty code gives DUPLICATED_CODE.
		if (StringUtils.nullOrEmpty(duplicateCodeException.getCustomerCode())) {
			trackForegroundEvent("VALIDATE_RESULT", "DUPLICATED_CODE");
		} else {
			trackForegroundEvent("VALIDATE_RESULT", "DUPLICATED_CUST_CODE");
		}
	}

	private String toScanType(BarcodeFormat format) {
		// Only three barcode formats get their own label, and every other format becomes "OTHER".
		// A null format throws NullPointerException at the switch.
		switch (format) {
			case CODE_128:
				return "CODE128";
			case QR_CODE:
				return "QR";
			case EAN_13:
				return "EAN13";
			default:
				return "OTHER";
		}
	}

	public void onAlreadyRedeemedInBetween() {
		trackForegroundEvent("SHOW_409_WARNING");
	}

}
