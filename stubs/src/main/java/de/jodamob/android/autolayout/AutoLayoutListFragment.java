// Small replacement for the autolayout library (not served here): an androidx list fragment whose
// view is inflated from the layout NameConverter finds from @InjectLayout or the class name.
package de.jodamob.android.autolayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

public class AutoLayoutListFragment extends ListFragment {

    /**
     * A found layout must hold a ListView with the id android.R.id.list. Without one, the
     * ListFragment's own list view is used.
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
