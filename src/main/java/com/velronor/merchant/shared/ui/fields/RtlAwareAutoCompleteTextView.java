package com.velronor.merchant.shared.ui.fields;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.velronor.merchant.shared.ui.RTLUtil;

/** 
 *  AutoCompleteTextView that allows setting icons. These icons can be clicked in order to execute some action.
 *  {@link #onDrawableEndClicked()} will be called when the end drawable is clicked,
 *  {@link #onDrawableStartClicked()} when the start drawable is clicked.
 *  Icons will be switched, when drawables are set with {@link #toogleEndIcon(boolean, Drawable, Drawable)}
 *  or {@link #toogleStartIcon(boolean, Drawable, Drawable)}.
 * 
 */
public class RtlAwareAutoCompleteTextView extends AppCompatAutoCompleteTextView implements View.OnTouchListener {
	
	protected final RTLUtil rtlUtil;

	
	public RtlAwareAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rtlUtil = init(context);
	}
	
	/**
	 * As in RTLAwareEditText, plus the RTL text gravity is applied once here.
	 */
	private RTLUtil init(Context context) {
		super.setOnTouchListener(this);

		RTLUtil util = new RTLUtil(context.getResources());
		util.setTextGravity(this);
		return util;
	}

	/**
	 * Only ACTION_UP is checked, so DOWN and MOVE over an icon still reach the text view. The end
	 * icon wins if both areas match.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (rtlUtil.hasClickedOnEndrawable(this, event)) {
					onDrawableEndClicked();
					return true;
				} else if (rtlUtil.hasClickedOnStartDrawable(this, event)) {
					onDrawableStartClicked();
					return true;
				}
			}
		return false;
	}

	/**
	 * Empty by default; subclasses override only the side they use.
	 */
	protected void onDrawableEndClicked() {

	}

	protected void onDrawableStartClicked() {

	}

	/**
	 * activated selects the first drawable, otherwise the second.
	 */
	protected final void toogleEndIcon(boolean activated, Drawable activatedDrawable, Drawable deactivatedDrawable) {
		final Drawable drawable;
		if (activated) {
			drawable = activatedDrawable;
		} else {
			drawable = deactivatedDrawable;
		}

		rtlUtil.setEndDrawable(this, drawable);
	}

	/**
	 * Same rule as toogleEndIcon, for the start side.
	 */
	protected final void toogleStartIcon(boolean activated, Drawable activatedDrawable, Drawable deactivatedDrawable) {
		final Drawable drawable;
		if (activated) {
			drawable = activatedDrawable;
		} else {
			drawable = deactivatedDrawable;
		}

		rtlUtil.setStartDrawable(this, drawable);
	}
}
