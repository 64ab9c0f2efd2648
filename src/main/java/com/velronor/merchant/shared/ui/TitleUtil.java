/*
 * Sets a title on an activity's window and also on its visible bar. A view with id R.id.toolbar
 * takes precedence; otherwise the platform action bar is used if one exists. The CharSequence and
 * resource-id overloads repeat the same steps. The Fragment overloads forward to them through the
 * fragment's activity and return silently when the fragment is detached.
 */
package com.velronor.merchant.shared.ui;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.velronor.redemption.R;

@SuppressWarnings("PMD.OnlyOneReturn")
public final class TitleUtil {
    public static void setTitle(Activity activity, CharSequence title) {
        activity.setTitle(title);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if(toolbar != null) {
            toolbar.setTitle(title);
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().setTitle(title);
        }

    }

    public static void setTitle(Activity activity, int title) {
        activity.setTitle(title);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if(toolbar != null) {
            toolbar.setTitle(title);
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().setTitle(title);
        }

    }

    public static void setTitle(Fragment fragment, CharSequence title) {
        if(fragment.getActivity() == null) {
            return;
        }
        setTitle(fragment.getActivity(), title);
    }

    public static void setTitle(Fragment fragment, int title) {
        if(fragment.getActivity() == null) {
            return;
        }
        setTitle(fragment.getActivity(), title);
    }

    private TitleUtil() {
    }
}
