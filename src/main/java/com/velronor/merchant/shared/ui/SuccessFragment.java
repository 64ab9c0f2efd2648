/*
 * Full-screen confirmation fragment that shows a text, hides the action bar, and finishes with
 * RESULT_OK either on a tap or two seconds after a resume. The text arrives as the "TEXT" argument
 * written by create and addArguments, and the extra injector reads it back. The view binding
 * supplies the text view and the click handler, and Toothpick supplies the tracker. On attach,
 * parent is resolved by DownCast.castOrDefault from the activity, with a DefaultFinisher as
 * fallback that sets the result and finishes the activity.
 */
package com.velronor.merchant.shared.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.merchant.shared.tracking.GeneralTracker;
import com.velronor.merchant.shared.utils.DownCast;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class SuccessFragment extends InjectedFragment {

    String text;

    @BindView(R.id.status_label) TextView textView;

    public static SuccessFragment create(String text) {
        final SuccessFragment fragment = new SuccessFragment();
        // The key "TEXT" must match the one SuccessFragment$$ExtraInjector reads, or injection
        // throws IllegalStateException.
        addArguments(text, fragment);
        return fragment;
    }

    protected static void addArguments(String text, SuccessFragment fragment) {
        final Bundle bundle = new Bundle();

        bundle.putString("TEXT", text);
        fragment.setArguments(bundle);
    }

    public interface Finisher {
        public void finishWithResult(int resultCode);
    }

    private Finisher parent;
    private final Handler handler = new Handler();

    @Inject
    GeneralTracker tracker;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        parent = DownCast.castOrDefault(Finisher.class, activity, new DefaultFinisher());
    }

    @Override public void onResume() {
        super.onResume();
        // updateUi runs on every resume, so each resume posts another delayed finish.
        updateUi();
    }

    @OnClick(R.id.full_screen) public void onScreenClicked() {
        trackDismiss();
        // A tap finishes with RESULT_OK, the same result DelayRunner uses.
        parent.finishWithResult(Activity.RESULT_OK);
    }

    protected void trackDismiss() {
        tracker.onDismissSuccessKitty();
    }

    void updateUi() {
        hide(getActionBar());
        textView.setText(text);

        // The delay is 2000 ms; DelayRunner checks that the fragment still has an activity before
        // finishing.
        handler.postDelayed(new DelayRunner(), 2000);
    }

    ActionBar getActionBar() {
        final Activity activity = getActivity();
        if ( activity != null ) {
            return activity.getActionBar();
        }
        // Returns null when the fragment is detached; hide then skips it.
        return null;
    }

    private void hide(ActionBar bar) {
        if(bar != null) {
            bar.hide();
        }
    }

    private class DefaultFinisher implements Finisher {
        @Override
        public void finishWithResult(int resultCode) {
            Activity activity = getActivity();
            if(activity != null) {
                activity.setResult(resultCode);
                activity.finish();
            }
        }
    }

    private class DelayRunner implements Runnable {
        @Override
        public void run() {
            // The post can run after the fragment has been detached; getActivity() is then null
            // and nothing happens.
            if ( getActivity() != null ) {
                parent.finishWithResult(Activity.RESULT_OK);
            }
        }
    }
}
