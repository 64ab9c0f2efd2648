/*
 * Wraps a ButterKnife unbinder so callers release view bindings through this type. NO_UNBINDER
 * wraps null and overrides unBind to do nothing.
 */
package com.velronor.merchant.shared.inject;

public class Unbinder {

    public static final Unbinder NO_UNBINDER = new Unbinder(null) {
        @Override
        public void unBind() {
            // Intentionally left blank.
        }
    };

    private final butterknife.Unbinder unbinder;

    public Unbinder(butterknife.Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void unBind() {
        this.unbinder.unbind();
    }
}
