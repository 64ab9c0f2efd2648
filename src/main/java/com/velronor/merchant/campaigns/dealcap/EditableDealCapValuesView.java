/*
 * A deal cap editor with a total field, a percent field and a slider, which passes user edits to a
 * DealCapChangeBehavior and a DealcapTracker. bind must run first, because it sets the behavior
 * and the event bus that the handlers use. Attaching to a window registers the text and slider
 * listeners and may post a default percentage. Detaching removes them and leaves the bus. The
 * behavior writes values back through the silent setters, which mute the matching text watcher so
 * that a write from code is not handled again as a user edit.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.BindView;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.tracking.DealcapTracker;
import com.velronor.merchant.shared.ui.SilencableTextWatcher;
import com.velronor.merchant.shared.utils.NumberUtil;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

public class EditableDealCapValuesView extends FrameLayout implements DealCapChangeBehavior.EditableDealCapView {

    @BindView(R.id.total) EditText totalValueField;
    @BindView(R.id.percentage) EditText percentValueField;
    @BindView(R.id.slider) SeekBar slider;

    /**
     * Set by the member injector during init, except in layout edit mode, where it stays null.
     */
    DealcapTracker tracker;

    /**
     * Set only in bind; the text handlers, the restore path and the event handlers all call it
     * without a null check.
     */
    private DealCapChangeBehavior dealCapChangeBehavior;

    /**
     * The listeners are held in fields so that onDetachedFromWindow removes the same instances it
     * added.
     */
    private final SeekBar.OnSeekBarChangeListener sliderWatcher = new ProgressSliderChangeListener();
    private SilencableTextWatcher percentWatcher = new PercentTextWatcher();
    private SilencableTextWatcher totalWatcher = new TotalTextWatcher();
    private EventBus eventbus;

    public EditableDealCapValuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Runs only when restored state left text in the total field, so the behavior gets the
        // restored total again; an empty field is skipped.
        if (state != null && !StringUtils.isEmpty(totalValueField.getText())) {
            int newTotal = getTotalFromUi();
            dealCapChangeBehavior.onTotalChanged(this, newTotal);
        }
    }

    private int getTotalFromUi() {
        return NumberUtil.asIntSafe(totalValueField.getText());
    }

    @Override
    public void setNewTotalSilent(int currentTotal) {
        // Muting stops this setText from reaching onTotalChanged, so the behavior's own write-back
        // does not come back to it as a new user total.
        totalWatcher.mute();
        String value = String.valueOf(currentTotal);
        setOnField(totalValueField, value);
        totalWatcher.unMute();
    }

    private static void setOnField(EditText field, String value) {
        field.setText(value);
        // Puts the cursor at the end of the text, capped at the configured maximum length; a
        // five-character value with a limit of 4 puts the cursor at 4.
        field.setSelection(Math.min(field.getResources().getInteger(R.integer.deal_cap_max_number_length), value.length()));
    }

    @Override
    public void setNewPercentage(int i) {
        String value = String.valueOf(i);
        setOnField(percentValueField, value);
        slider.setProgress(i);
    }

    @Override
    public void setNewPercentageSilent(int newPercentage) {
        percentWatcher.mute();
        setNewPercentage(newPercentage);
        percentWatcher.unMute();
    }

    /**
     * Called by the percent watcher after each edit; the slider is updated last, and because that
     * update is not from the user it does not write back to the field.
     */
    public void onPercentageChanged(CharSequence charSequence) {
        int newPercentage = NumberUtil.asIntSafe(charSequence);
        tracker.onPercentageChange(newPercentage);
        dealCapChangeBehavior.onPercentageChanged(this, newPercentage);
        slider.setProgress(newPercentage);
    }

    public void onTotalChanged(CharSequence charSequence) {
        int newTotal = NumberUtil.asIntSafe(charSequence);
        // The tracker gets the cleaned total returned by the behavior, not the raw parsed one.
        int newCleanTotal = dealCapChangeBehavior.onTotalChanged(this, newTotal);
        tracker.onTotalChange(newCleanTotal);
    }

    public void onEventMainThread(SelectionRestoredEvent selectionRestoredEvent) {
        // Passes the total currently typed in the field along with the restored increases.
        dealCapChangeBehavior.onSelectionRestored(this, selectionRestoredEvent.getIncreases(), getTotalFromUi());
    }

    public void onEventMainThread(OptionSelectedEvent optionSelected) {
        dealCapChangeBehavior.onSelectionChanged(this, optionSelected.getIncreases());
    }

    private void init() {
        getLayoutInflater().inflate(R.layout.editable_deal_cap_values_view, this);
        // Layout preview skips injection, so tracker is left unset there.
        if (isInEditMode()) return;
        inject();
    }

    void initDefaults() {
        if (StringUtils.isEmpty(percentValueField.getText())) {
            // Posted so the default runs after the current message. It goes through the non-silent
            // setter, so the behavior sees it as an edit; it is skipped when a percentage is
            // already present, such as after restore.
            post(new PercentanceChanger());
        }
    }

    private void inject() {
        Dependencies.injectWithUnbinder(this);
    }

    LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    public void bind(Deal deal, EventBus eventbus) {
        // Builds a new behavior from the deal's sub-items converted into option models.
        bind(new DealCapChangeBehavior(eventbus, EditDealCapViewModel.convertOptionsToDealOptions(deal.getDealSubItems())), eventbus);
    }

    void bind(DealCapChangeBehavior dealCapChangeBehavior, EventBus eventbus) {
        // Both fields must be set before registering, because events can arrive as soon as the
        // view is on the bus.
        this.eventbus = eventbus;
        this.dealCapChangeBehavior = dealCapChangeBehavior;
        registerEventBus();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;
        registerListeners();
        initDefaults();
    }

    private void registerListeners() {
        percentValueField.addTextChangedListener(percentWatcher);
        totalValueField.addTextChangedListener(totalWatcher);
        slider.setOnSeekBarChangeListener(sliderWatcher);
        // A maximum of 100 makes slider progress equal to the percentage value.
        slider.setMax(100);
    }

    private void registerEventBus() {
        // The bus is null until bind runs, so registering and unregistering are skipped before
        // then.
        if (eventbus != null) {
            eventbus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
        unregisterListeners();
    }

    private void unregisterListeners() {
        percentValueField.removeTextChangedListener(percentWatcher);
        totalValueField.removeTextChangedListener(totalWatcher);
        slider.setOnSeekBarChangeListener(null);
    }

    private void unregisterEventBus() {
        if (eventbus != null) {
            eventbus.unregister(this);
        }

    }

    /**
     * Supplies the default percentage of 30 used by initDefaults.
     */
    private class PercentanceChanger implements Runnable {
        @Override
        public void run() {
            setNewPercentage(30);
        }
    }

    private class TotalTextWatcher extends SilencableTextWatcher {
        @Override
        protected void onAfterTextChanged(CharSequence charSequence) {
            onTotalChanged(charSequence);
        }
    }

    private class PercentTextWatcher extends SilencableTextWatcher {
        @Override
        protected void onAfterTextChanged(CharSequence charSequence) {
            onPercentageChanged(charSequence);
        }
    }

    private class ProgressSliderChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            // Only drags by the user are handled. Writing the percent field unmuted then triggers
            // onPercentageChanged, which informs the behavior and sets the slider to the same
            // value.
            if (fromUser) {
                tracker.onSlider(value);
                setOnField(percentValueField, String.valueOf(value));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    }
}
