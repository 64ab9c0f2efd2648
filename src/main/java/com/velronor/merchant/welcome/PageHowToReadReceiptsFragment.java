/*
 * A tutorial page with nothing to persist, so its save step does nothing.
 */
package com.velronor.merchant.welcome;

import de.jodamob.android.autolayout.AutoLayoutFragment;

public class PageHowToReadReceiptsFragment extends AutoLayoutFragment implements Page {
    @Override
    public void save() {
        //NO-OP
    }
}
