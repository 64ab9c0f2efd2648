/*
 * Implements view binding with ButterKnife and wraps each result in the app's Unbinder.
 */
package com.velronor.merchant.shared.inject;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public class ViewBinderWithButterknife implements ViewBinder {

    @Override
    public Unbinder injectViewWithUnbinder(Object target, View view) {
        return new Unbinder(ButterKnife.bind(target, view));
    }

    @Override
    public Unbinder injectViewWithUnbinder(Activity activity) {
        return new Unbinder(ButterKnife.bind(activity));
    }

    @Override
    public Unbinder injectViewWithUnbinder(View view) {
        // A view binds into itself, looking up its child views by id within that same view.
        return injectViewWithUnbinder(view, view);
    }

}
