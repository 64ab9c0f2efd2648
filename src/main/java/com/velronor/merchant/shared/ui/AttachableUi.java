package com.velronor.merchant.shared.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * Base class for some kind of Ui object that needs a reference back to the
 * {@link FragmentActivity}. When attached to an activity, it will keep this
 * reference, and drop it when detached. Subclasses will use this reference to
 * perform any meaningful operations with the host {@link FragmentActivity}.
 * These components, while attached to their host, are in essence a copy of the
 * {@link FragmentActivity} object itself. They have a state and a definite life
 * cycle. But their {@link FragmentActivity} does not, they might or might not
 * be alive on their host life cycle.
 */
public class AttachableUi {
	/**
	 * This is null whenever the component is detached. Subclasses must check isDetached or
	 * getActivity for null before using it.
	 */
	private FragmentActivity activity;

	/**
	 * Attach the {@link FragmentActivity} object by keeping a reference. This
	 * would usually be your host activity.
	 */
	public void attach(FragmentActivity activity) {
		// Attaching replaces any earlier activity without a detach call. Passing null has the same
		// effect as detach().
		this.activity = activity;
	}

	/**
	 * Detach the {@link FragmentActivity} host.
	 */
	public void detach() {
		this.activity = null;
	}

	/**
	 * @return if the {@link FragmentActivity} is detached from this object.
	 */
	protected final boolean isDetached() {
		return activity == null;
	}

	/**
	 * @return the {@link FragmentActivity} attached to this object. May be
	 * null.
	 */
	protected FragmentActivity getActivity() {
		return activity;
	}
}
