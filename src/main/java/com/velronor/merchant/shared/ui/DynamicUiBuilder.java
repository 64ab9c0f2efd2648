/*
 * Inflates a single-button layout and gives the button a caller-chosen id and text. The Context
 * entry point gets the system LayoutInflater and passes it to the inflater overload, which
 * inflates, finds the button and sets it up.
 */
package com.velronor.merchant.shared.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.velronor.redemption.R;

public final class DynamicUiBuilder {
    /**
     * Does not hold a reference to the inflater.
     */
    public static View createButton(Context context, String buttonText, int id) {
        // Uses the system inflater service instead of one from an activity, so no activity theme
        // is applied.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return createButton(inflater, buttonText, id);
    }

    /**
     * Does not hold a reference to the inflater.
     */
    static View createButton(LayoutInflater inflater, String buttonText, int id) {
        // The returned view is the root of the inflated layout, which may be a container around
        // the button rather than the button itself.
        View view = buildView(inflater);
        prepareButton(id, view, buttonText);
        return view;
    }

    private static View buildView(LayoutInflater inflater) {
        // With a null parent, the inflated view is not attached anywhere and its root layout
        // params are dropped, so the caller must add it to a parent.
        return inflater.inflate(R.layout.single_button, null);
    }

    private static Button prepareButton(int id, View view, String buttonText) {
        Button button = createButton(id, view);
        button.setText(buttonText);
        return button;
    }

    private static Button createButton(int id, View view) {
        // The layout must contain android.R.id.button1. After setId, that id no longer finds the
        // button; only the new id does.
        Button button = (Button) view.findViewById(android.R.id.button1);
        button.setId(id);
        return button;
    }

    private DynamicUiBuilder() {
        // no op
    }
}
