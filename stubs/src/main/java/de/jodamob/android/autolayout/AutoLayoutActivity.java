// Small replacement for the autolayout library (not served here): an AppCompat activity that sets
// its own layout, found by NameConverter from @InjectLayout or the class name.
package de.jodamob.android.autolayout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {

    /**
     * The layout is set here, so subclasses can find their views right after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NameConverter.requireLayoutId(this));
    }
}
