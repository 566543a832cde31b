/*
 * Wires the mixing ratio screen to a MixingRatioViewModel. The constructor resolves 34 views, nine
 * found by tag and 25 by id, and schedules a full bind, and setViewModel stores a model and
 * schedules another. On each pass executeBindings hands the model to five reusable click listeners
 * and asks it for three TextWatchers. It then attaches the listeners to five views and the
 * watchers to the three inputs through ViewUtil.setTextWatcher. dirtyFlags, guarded by the
 * binding's own lock, is the only state these paths share, and a null model leaves every listener
 * and watcher argument null.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.viewmodel.MixingRatioViewModel;

public class MixingRatioBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers for the 25 views located by id; slots 0 to 8 come from tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView coatingAmountTitle;
    public final ImageView decreaseButton;
    public final ImageView calciButton;
    public final View divider;
    public final EditText componentAInput;
    public final EditText componentBInput;
    public final EditText mixingRatioInput;
    public final Guideline guideline;
    public final ImageView coatingAmountInvalidIcon;
    public final ImageView coatingAmountValidIcon;
    public final ImageView mixingRatioInvalidIcon;
    public final ImageView mixingRatioValidIcon;
    public final View line;

    private final ConstraintLayout rootLayout;
    public final TextView outputTitle;
    public final TextView outputBackground;
    public final ImageView toolEnlargeImage;
    public final ImageView backButton;
    public final TextView coatingAmountLabel;
    public final TextView coatingAmountErrorText;
    public final TextView componentALabel;
    public final TextView componentATitle;
    public final TextView componentBTitle;
    public final TextView mixingRatioLabel;
    public final TextView componentBErrorText;
    public final TextView mixingRatioErrorText1;
    public final TextView mixingRatioColon;
    public final TextView resetButton;
    public final TextView resultText;
    public final TextView resultText1;
    public final TextView resultTitleText;
    public final TextView resultTitleText1;
    public final TextView resultUnitsText;
    public final TextView resultUnitsText1;

    /**
     * The model read by executeBindings; it is null until setViewModel is called and can be set
     * back to null.
     */
    private MixingRatioViewModel viewModel;
    private com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickA clickListenerA;
    private com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickB clickListenerB;
    private com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickC clickListenerC;
    private com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickD clickListenerD;
    private com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickE clickListenerE;
    // bit 0: view model changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.toolEnlargeImage, 10);
        sViewsWithIds.put(R.id.tvCoatingAmount, 11);
        sViewsWithIds.put(R.id.ivCoatingAmtValid, 12);
        sViewsWithIds.put(R.id.ivCoatingAmtInvalid, 13);
        sViewsWithIds.put(R.id.tvCoatingAmountErrorMsg, 14);
        sViewsWithIds.put(R.id.tvComponentA, 15);
        sViewsWithIds.put(R.id.tvComponentB, 16);
        sViewsWithIds.put(R.id.tvMixingRatio, 17);
        sViewsWithIds.put(R.id.tvMixingRatioColon, 18);
        sViewsWithIds.put(R.id.ivMixingRatioValid, 19);
        sViewsWithIds.put(R.id.ivMixingRatioInvalid, 20);
        sViewsWithIds.put(R.id.tvMixingRatio1ErrorMsg, 21);
        sViewsWithIds.put(R.id.tvMixingRatio2ErrorMsg, 22);
        sViewsWithIds.put(R.id.outputTitle, 23);
        sViewsWithIds.put(R.id.outputbg, 24);
        sViewsWithIds.put(R.id.tvResultTitle, 25);
        sViewsWithIds.put(R.id.tvResult, 26);
        sViewsWithIds.put(R.id.tvResultUnits, 27);
        sViewsWithIds.put(R.id.tvResultTitle1, 28);
        sViewsWithIds.put(R.id.tvResult1, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.tvResultUnits1, 31);
        sViewsWithIds.put(R.id.calci, 32);
        sViewsWithIds.put(R.id.guideline, 33);
    }

    public MixingRatioBinding(DataBindingComponent bindingComponent, View root) {
        // No observable model fields are tracked, so only setViewModel and markDirty trigger
        // rebinds.
        super(bindingComponent, root, 0);
        // 34 slots: 0 is the root, 1 to 8 are the views that get listeners or watchers, and 9 to
        // 33 are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, includes, sViewsWithIds);
        this.coatingAmountTitle = (TextView) bindings[8];
        // Each tagged view has its tag cleared after lookup; id-only views such as calciButton and
        // divider keep theirs.
        this.coatingAmountTitle.setTag(null);
        this.decreaseButton = (ImageView) bindings[7];
        this.decreaseButton.setTag(null);
        this.calciButton = (ImageView) bindings[32];
        this.divider = (View) bindings[30];
        this.componentAInput = (EditText) bindings[2];
        this.componentAInput.setTag(null);
        this.componentBInput = (EditText) bindings[4];
        this.componentBInput.setTag(null);
        this.mixingRatioInput = (EditText) bindings[5];
        this.mixingRatioInput.setTag(null);
        this.guideline = (Guideline) bindings[33];
        this.coatingAmountInvalidIcon = (ImageView) bindings[13];
        this.coatingAmountValidIcon = (ImageView) bindings[12];
        this.mixingRatioInvalidIcon = (ImageView) bindings[20];
        this.mixingRatioValidIcon = (ImageView) bindings[19];
        this.line = (View) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outputTitle = (TextView) bindings[23];
        this.outputBackground = (TextView) bindings[24];
        this.toolEnlargeImage = (ImageView) bindings[10];
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.coatingAmountLabel = (TextView) bindings[11];
        this.coatingAmountErrorText = (TextView) bindings[14];
        this.componentALabel = (TextView) bindings[3];
        this.componentALabel.setTag(null);
        this.componentATitle = (TextView) bindings[15];
        this.componentBTitle = (TextView) bindings[16];
        this.mixingRatioLabel = (TextView) bindings[17];
        this.componentBErrorText = (TextView) bindings[21];
        this.mixingRatioErrorText1 = (TextView) bindings[22];
        this.mixingRatioColon = (TextView) bindings[18];
        this.resetButton = (TextView) bindings[6];
        this.resetButton.setTag(null);
        this.resultText = (TextView) bindings[26];
        this.resultText1 = (TextView) bindings[29];
        this.resultTitleText = (TextView) bindings[25];
        this.resultTitleText1 = (TextView) bindings[28];
        this.resultUnitsText = (TextView) bindings[27];
        this.resultUnitsText1 = (TextView) bindings[31];

        setRootTag(root);
        // Overwrites the -1 start value with bit 1 and queues the first bind; with no model set
        // yet, that pass attaches null listeners and null watchers.
        markDirty();
    }

    public void setViewModel(MixingRatioViewModel viewModel) {
        // Written before bit 0 is set, so the requested rebind sees this model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the view model property change to any callbacks registered on this binding.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock; bits set after this point schedule another
            // pass rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MixingRatioViewModel viewModel = this.viewModel;
        // Watchers and listeners default to null and only get values when a model is present.
        android.text.TextWatcher viewModel3 = null;
        android.text.TextWatcher viewModel2 = null;
        com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickA viewModelOnClearClickViewModel = null;
        com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickB viewModelOnStartClickViewModel = null;
        com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickC viewModelOnSecondActionClickViewModel = null;
        com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickD viewModelOnSaveClickViewModel = null;
        android.text.TextWatcher viewModel1 = null;
        com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickE viewModelOnFirstActionClickViewModel = null;

        // Either bit set and a model present. Listener objects are created on the first pass and
        // reused, so each later pass only repoints them at the current model; the watchers are
        // requested from the model on every pass.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (clickListenerA == null) {
                clickListenerA = new com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickA();
            }
            // The local names do not follow the forwarded calls: A calls onClearClick, B calls
            // onSaveClick, C calls onSecondActionClick, D calls onStartClick and E calls
            // onFirstActionClick.
            viewModelOnClearClickViewModel = clickListenerA.setViewModel(viewModel);
            viewModel3 = viewModel.createThirdValueWatcher();
            if (clickListenerB == null) {
                clickListenerB = new com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickB();
            }
            viewModelOnStartClickViewModel = clickListenerB.setViewModel(viewModel);
            viewModel2 = viewModel.createSecondValueWatcher();
            if (clickListenerC == null) {
                clickListenerC = new com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickC();
            }
            viewModelOnSecondActionClickViewModel = clickListenerC.setViewModel(viewModel);
            if (clickListenerD == null) {
                clickListenerD = new com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickD();
            }
            viewModelOnSaveClickViewModel = clickListenerD.setViewModel(viewModel);
            viewModel1 = viewModel.createFirstValueWatcher();
            if (clickListenerE == null) {
                clickListenerE = new com.alveren.intellicoating.databinding.MixingRatioBinding.MixingRatioClickE();
            }
            viewModelOnFirstActionClickViewModel = clickListenerE.setViewModel(viewModel);
        }
        // Runs with or without a model, so clearing the model replaces all eight listeners and
        // watchers with null.
        if ((dirtyFlags & 0x3L) != 0) {

            // coatingAmountTitle gets ClickB, which calls onSaveClick, and decreaseButton gets
            // ClickD, which calls onStartClick.
            this.coatingAmountTitle.setOnClickListener(viewModelOnStartClickViewModel);
            this.decreaseButton.setOnClickListener(viewModelOnSaveClickViewModel);
            // Inputs get the watchers in order: component A the first, component B the second, the
            // mixing ratio the third.
            ViewUtil.setTextWatcher(this.componentAInput, viewModel1);
            ViewUtil.setTextWatcher(this.componentBInput, viewModel2);
            ViewUtil.setTextWatcher(this.mixingRatioInput, viewModel3);
            // backButton routes to onClearClick, componentALabel to onFirstActionClick and
            // resetButton to onSecondActionClick.
            this.backButton.setOnClickListener(viewModelOnClearClickViewModel);
            this.componentALabel.setOnClickListener(viewModelOnFirstActionClickViewModel);
            this.resetButton.setOnClickListener(viewModelOnSecondActionClickViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first bind, and after every setViewModel or
            // markDirty until the next one.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Plain assignment drops any pending bit 0, but bit 1 meets the same 0x3 check, so the
            // next pass still rebinds everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to onClearClick. It is attached only while a model is set, because
     * setViewModel returns null for a null model, so onClick never runs with a null value.
     */
    public static class MixingRatioClickA implements android.view.View.OnClickListener{
        private MixingRatioViewModel value;
        public MixingRatioClickA setViewModel(MixingRatioViewModel value) {
            this.value = value;
            // Returning this lets executeBindings attach the same instance pass after pass;
            // returning null for a null model is what detaches it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSaveClick and follows the same null rule as MixingRatioClickA.
     */
    public static class MixingRatioClickB implements android.view.View.OnClickListener{
        private MixingRatioViewModel value;
        public MixingRatioClickB setViewModel(MixingRatioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSecondActionClick and follows the same null rule as MixingRatioClickA.
     */
    public static class MixingRatioClickC implements android.view.View.OnClickListener{
        private MixingRatioViewModel value;
        public MixingRatioClickC setViewModel(MixingRatioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondActionClick(arg0);
        }
    }
    /**
     * Forwards clicks to onStartClick and follows the same null rule as MixingRatioClickA.
     */
    public static class MixingRatioClickD implements android.view.View.OnClickListener{
        private MixingRatioViewModel value;
        public MixingRatioClickD setViewModel(MixingRatioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartClick(arg0);
        }
    }
    /**
     * Forwards clicks to onFirstActionClick and follows the same null rule as MixingRatioClickA.
     */
    public static class MixingRatioClickE implements android.view.View.OnClickListener{
        private MixingRatioViewModel value;
        public MixingRatioClickE setViewModel(MixingRatioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstActionClick(arg0);
        }
    }
}
