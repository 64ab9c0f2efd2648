/*
 * Edit text with an end icon that, when tapped, calls its Listener, which by default clears the
 * text. showDrawable switches between the close icon and an empty close icon through the base
 * class's toogleIcon. The field starts with the empty one. setListener replaces the default
 * clearing behavior.
 */
package com.velronor.merchant.shared.ui.fields;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.velronor.redemption.R;

public class ClearableEditText extends RTLAwareEditText {
	
	public interface Listener {
		public void clear();
	}
	

    private Drawable drawable;

    private Drawable no_drawable;
	
	private Listener listener = new Listener() {
		@Override
		public void clear() {
			setText("");
		}
	};

	
	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public void showDrawable(boolean show) {        
        toogleIcon(show, no_drawable, drawable);
	}

	@Override
	protected void onDrawableEndClicked() {
		listener.clear();
	}
	
	private void init() {
		drawable = getResources().getDrawable(R.drawable.ic_close);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		
		no_drawable = getResources().getDrawable(R.drawable.ic_close_empty);
		// no_drawable takes the close icon's intrinsic size, so both icons get the same bounds
		// when they swap.
		no_drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		
		showDrawable(false);
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
