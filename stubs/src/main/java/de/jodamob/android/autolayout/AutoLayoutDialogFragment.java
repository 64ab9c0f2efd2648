// Small replacement for the autolayout library (not served here): an androidx dialog fragment whose
// view is inflated from the layout NameConverter finds from @InjectLayout or the class name.
package de.jodamob.android.autolayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class AutoLayoutDialogFragment extends DialogFragment {

    /**
     * Without a layout the fragment has no view, as a plain DialogFragment, and its dialog is
     * whatever onCreateDialog builds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int layoutId = NameConverter.convertToResourceLayoutId(this);
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutId, container, false);
    }
}
