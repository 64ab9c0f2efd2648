/*
 * Pager adapter that reverses page order under right-to-left layout. Subclasses give pages in
 * logical order through getItemAtPosition, and getItem maps the pager's position to that order.
 */
package com.velronor.merchant.shared.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class RtlAwareFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final RTLUtil rtlUtil;

    public RtlAwareFragmentStatePagerAdapter(FragmentManager fragmentManager, RTLUtil rtlUtil) {
        super(fragmentManager);
        this.rtlUtil = rtlUtil;
    }

    @Override
    public final Fragment getItem(int position) {
        // Final so that every page lookup goes through the mapping.
        return getItemAtPosition(verifyPosition(position));
    }

    private int verifyPosition(int position) {
        if (rtlUtil.isRTL()) {
            // For example, with 3 pages, pager position 0 maps to logical page 2 and position 2
            // maps to 0.
            return getCount() - 1 - position;
        } else {
            return position;
        }
    }

    protected abstract Fragment getItemAtPosition(int position);
}
