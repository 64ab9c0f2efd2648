/*
 * Shows a bordered result banner with a success or error message and a tinted icon at the start of
 * the text. The constructor inflates the layout into the view itself, then injects dependencies
 * and binds the child views through Dependencies.injectWithUnbinder. The returned unbinder is
 * released when the view leaves the window. setError and setSuccess each replace the border, icon,
 * text and text color together, so a later call of either fully overrides the earlier one.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.ui.RTLUtil;
import com.velronor.merchant.shared.utils.ColorUtils;
import com.velronor.redemption.R;

public class RedemptionResultView extends RelativeLayout {
    RTLUtil rtlUtil;

    @BindView(R.id.result_text) TextView resultTextView;
    @BindView(R.id.result_layout) View layoutView;

    private Unbinder unbinder;

    public RedemptionResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs after the superclass constructor, so the view exists before its own layout is
        // inflated into it.
        init();
    }

    public void setError(CharSequence errorMessage) {
        layoutView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_border_red));
        // The error icon is created anew on each call and tinted with the same red as the error
        // text.
        rtlUtil.setStartVectorDrawable(resultTextView, createErrorDrawable());
        resultTextView.setText(errorMessage);
        resultTextView.setTextColor(ContextCompat.getColor(resultTextView.getContext(), R.color.groupon_terminate_red));
    }

    public void setSuccess(CharSequence message) {
        layoutView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_border_green));
        rtlUtil.setStartVectorDrawable(resultTextView, createConfirmationDrawable());
        resultTextView.setText(message);
        resultTextView.setTextColor(ContextCompat.getColor(resultTextView.getContext(), R.color.groupon_green));
    }

    void init() {
        // Passing true attaches the inflated layout as children of this view, so the binding that
        // follows can find result_text and result_layout inside it.
        getLayoutInflater().inflate(R.layout.redemption_result_view, this, true);
        // Injection comes after inflation because the view bindings look the child views up by id.
        unbinder = Dependencies.injectWithUnbinder(this);
    }

    @Override protected void onDetachedFromWindow() {
        // Releases the bindings made in init before the superclass's detach work runs.
        unbinder.unBind();

        super.onDetachedFromWindow();
    }

    private LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    VectorDrawableCompat createConfirmationDrawable() {
        // Tints the confirm icon with the same green used for the success text, so the icon and
        // the text match.
        return (VectorDrawableCompat) ColorUtils.forContext(getContext())
                .tint(VectorDrawableCompat.create(getResources(), R.drawable.icon_confirm_solid, null), ContextCompat.getColor(getContext(), R.color.groupon_green));
    }

    VectorDrawableCompat createErrorDrawable() {
        return (VectorDrawableCompat) ColorUtils.forContext(getContext())
                .tint(VectorDrawableCompat.create(getResources(), R.drawable.icon_attn_solid, null), ContextCompat.getColor(getContext(), R.color.groupon_terminate_red));
    }
}
