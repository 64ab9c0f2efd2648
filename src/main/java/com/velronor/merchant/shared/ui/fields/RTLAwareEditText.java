package com.velronor.merchant.shared.ui.fields;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velronor.merchant.shared.ui.RTLUtil;

/** 
 *  EditText that allows setting an icon. This icon can be clicked in order to execute some action.
 *  {@link #onDrawableEndClicked()} will be called when the end drawable is clicked.
 *  Icons will be switched, when drawables are set with {@link #toogleIcon(boolean, Drawable, Drawable)}.
 * 
 *
 */
public abstract class RTLAwareEditText extends EditText implements View.OnTouchListener {
	
	private final RTLUtil rtlUtil;
	
	
	public RTLAwareEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		rtlUtil = init(context);
	}
	
	
	private RTLUtil init(Context context) {
		// Calls super's setter because this runs in the constructor, where a subclass override
		// would act before that subclass is initialised.
		super.setOnTouchListener(this);

		return new RTLUtil(context.getResources());				
	}

	/**
	 * Every touch over the end icon is consumed, DOWN and MOVE included, so the field never sees
	 * them. The action fires only on ACTION_UP there.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (rtlUtil.hasClickedOnEndrawable(this, event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
            	onDrawableEndClicked();
            } 
			return true;
		} 

		return false;
	}

	protected abstract void onDrawableEndClicked();


	/**
	 * activated selects the first drawable, otherwise the second; RTLUtil puts it on the end side.
	 */
	protected final void toogleIcon(boolean activated, Drawable activatedDrawable, Drawable deactivatedDrawable) {
		final Drawable drawable;
		if (activated) {
			drawable = activatedDrawable;
		} else {
			drawable = deactivatedDrawable;
		}

		rtlUtil.setEndDrawable(this, drawable);
	}
}
