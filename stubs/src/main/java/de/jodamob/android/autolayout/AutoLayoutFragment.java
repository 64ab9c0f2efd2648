// Small replacement for the autolayout library (not served here): an androidx fragment whose view
// is inflated from the layout NameConverter finds from @InjectLayout or the class name.
package de.jodamob.android.autolayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class AutoLayoutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(NameConverter.requireLayoutId(this), container, false);
    }
}
