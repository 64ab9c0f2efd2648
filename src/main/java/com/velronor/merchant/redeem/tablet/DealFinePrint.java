/*
 * Manages a collapsible fine-print section. updateFinePrint loads content built from the text into
 * a WebView and removes the whole section when the text is empty. A click on the toggle label
 * flips the WebView between shown and removed, and a click on the WebView itself collapses it. The
 * toggle text switches between the expand and collapse strings to match the WebView's state.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.WebviewLoader;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.merchant.voucher.FinePrintBuilder;
import com.velronor.redemption.R;

public class DealFinePrint {

    @BindView(R.id.fine_print_layout) View finePrintLayout;
    @BindView(R.id.voucher_fineprint) WebView finePrintview;
    @BindView(R.id.voucher_fineprint_toggle) TextView finePrintviewToggle;

    private Unbinder unbinder;

    public DealFinePrint(View view) {
        // Views are looked up inside the fine_print_layout child of the given view, so that child
        // must exist.
        unbinder = Dependencies.injectViewsWithForUnbinder(this, view.findViewById(R.id.fine_print_layout));
    }

    @OnClick(R.id.voucher_fineprint_toggle)
    public void onShowFinePrintClicked() {
        toggleFinePrintVisibilty();
    }

    @OnClick(R.id.voucher_fineprint)
    public void onHideFinePrintClicked() {
        hideFinePrint();
    }

    public void updateFinePrint(Deal deal) {
        // A null fine print becomes an empty string, which then removes the section.
        String fineprint = deal.getDetails().getFinePrint() != null ? deal.getDetails().getFinePrint() : "";
        updateFinePrint(fineprint);
    }

    public void updateFinePrint(String fineprint) {
        // Section visibility depends only on whether the text is empty. The WebView content is
        // reloaded in both cases.
        ViewUtils.showOrRemove(StringUtils.isNotEmpty(fineprint), finePrintLayout);
        WebviewLoader.loadInto(FinePrintBuilder.getDataForListItem(fineprint), finePrintview);
    }

    private void toggleFinePrintVisibilty() {
        // Reads the WebView's own visibility, so the toggle stays correct after
        // onHideFinePrintClicked collapses it. Example: VISIBLE goes to hideFinePrint, and any
        // other state goes to showFinePrint.
        if(finePrintview.getVisibility() == View.VISIBLE) {
            hideFinePrint();
        } else {
            showFinePrint();
        }
    }

    private void hideFinePrint() {
        // The WebView is removed and the toggle is relabelled together, keeping the label in step
        // with the visible state.
        ViewUtils.removeView(finePrintview);
        finePrintviewToggle.setText(R.string.feedback_expand);
    }

    private void showFinePrint() {
        ViewUtils.showView(finePrintview);
        finePrintviewToggle.setText(R.string.feedback_collapse);
    }
}
