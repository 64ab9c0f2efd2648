package com.velronor.merchant.shared.ui;

import androidx.fragment.app.Fragment;

/**
 * Base class for a UI component attached to a {@link Fragment}. It will keep a
 * reference to the fragment while attached and dropp that reference if (when)
 * detached. Other subclass will use this reference to perform any meaningful
 * operation. These components have a state and a definite life cycle. But their
 * {@link Fragment} does not, and they might or might not be "alive" on their
 * host's life cycle.
 */
public class AttachableFragmentUi {
    /**
     * This is null whenever the component is detached. Subclasses must check isDetached before
     * using it.
     */
    private Fragment fragment;

    /**
     * Attach the {@link Fragment} referenced as UI to this object. This will in this
     * case be your host {@link Fragment}.
     */
    public void attach(Fragment fragment) {
        // Attaching replaces any earlier fragment without a detach call. Passing null has the same
        // effect as detach().
        this.fragment = fragment;
    }

    /**
     * Detach the {@link Fragment}. There will be no reference to the fragment from here, so if
     * there is any reference to it outside of this object it can be gc'ed.
     */
    public void detach() {
        this.fragment = null;
    }

    /**
     * @return if the {@link Fragment} is detached from this object. True if and only if the
     * {@link Fragment} is null
     */
    protected final boolean isDetached() {
        return fragment == null;
    }

    /**
     * @return the {@link Fragment} attached to this object, may be null.
     */
    protected Fragment getFragment() {
        return fragment;
    }
}
