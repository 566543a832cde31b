/*
 * Connects a coil-length input screen to a CoilLengthViewModel. The constructor maps the inflated
 * layout into a 32-slot array and keeps typed references to each view. setViewModel and markDirty
 * set bits in dirtyFlags and request a rebind; executeBindings takes and clears those bits under
 * the instance lock. On a pass with a model, it gets three text watchers and points three reused
 * click holders at the model. It then attaches them to the three measurement inputs, the title,
 * and two image buttons.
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
import com.alveren.intellicoating.viewmodel.CoilLengthViewModel;

public class CoilLengthBinding extends ViewDataBinding {
    /**
     * No included sub-layouts; this is handed unchanged to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The static block further down fills this with slots 7 to 31. Slots 0 to 6 are the views
     * whose tags the constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView titleText;
    public final ImageView decreaseButton;
    public final ImageView calciButton;
    public final EditText outerDiameterInput;
    public final EditText coreDiameterInput;
    public final EditText materialThicknessInput;
    public final Guideline guideline;
    public final ImageView coreDiameterInvalidIcon;
    public final ImageView coreDiameterValidIcon;
    public final ImageView materialThicknessInvalidIcon;
    public final ImageView materialThicknessValidIcon;
    public final ImageView outerDiameterInvalidIcon;
    public final ImageView outerDiameterValidIcon;

    /**
     * Unlike the other view fields, this one is private, so only this class can reach the root
     * layout.
     */
    private final ConstraintLayout rootLayout;
    public final ImageView toolEnlargeImage;
    public final ImageView resetButton;
    public final TextView coreDiameterLabel;
    public final TextView coreDiameterSymbol;
    public final TextView coreDiameterError;
    public final TextView coreDiameterUnit;
    public final TextView materialThicknessLabel;
    public final TextView materialThicknessSymbol;
    public final TextView materialThicknessError;
    public final TextView outerDiameterLabel;
    public final TextView outerDiameterSymbol;
    public final TextView outerDiameterError;
    public final TextView outerDiameterUnit;
    public final TextView materialLengthOutput;
    public final TextView materialLengthLabel;
    public final TextView resultTitleSymbol;
    public final TextView materialLengthUnit;
    public final TextView materialThicknessUnit;

    private CoilLengthViewModel viewModel;
    /**
     * Holders are created lazily on the first bind with a model and then reused; each rebind only
     * changes the model they forward to.
     */
    private CoilLengthClickA clickListenerA;
    private CoilLengthClickB clickListenerB;
    private CoilLengthClickC clickListenerC;
    // bit 0: view model changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolEnlargeImage, 7);
        sViewsWithIds.put(R.id.tvOuterDiameter, 8);
        sViewsWithIds.put(R.id.tvOuterDiameterChar, 9);
        sViewsWithIds.put(R.id.tvOuterDiameterUnits, 10);
        sViewsWithIds.put(R.id.ivOuterDiameterValid, 11);
        sViewsWithIds.put(R.id.ivOuterDiameterInvalid, 12);
        sViewsWithIds.put(R.id.tvOuterDiameterErrorMsg, 13);
        sViewsWithIds.put(R.id.tvCoreDiameter, 14);
        sViewsWithIds.put(R.id.tvCoreDiameterChar, 15);
        sViewsWithIds.put(R.id.tvCoreDiameterUnits, 16);
        sViewsWithIds.put(R.id.ivCoreDiameterValid, 17);
        sViewsWithIds.put(R.id.ivCoreDiameterInvalid, 18);
        sViewsWithIds.put(R.id.tvCoreDiameterErrorMsg, 19);
        sViewsWithIds.put(R.id.tvMaterialThickness, 20);
        sViewsWithIds.put(R.id.tvMaterialThicknessChar, 21);
        sViewsWithIds.put(R.id.tvSMaterialThicknessUnits, 22);
        sViewsWithIds.put(R.id.ivMaterialThicknessValid, 23);
        sViewsWithIds.put(R.id.ivMaterialThicknessInvalid, 24);
        sViewsWithIds.put(R.id.tvMaterialThicknessErrorMsg, 25);
        sViewsWithIds.put(R.id.tvResultTitle, 26);
        sViewsWithIds.put(R.id.tvResultTitleChar, 27);
        sViewsWithIds.put(R.id.tvResult, 28);
        sViewsWithIds.put(R.id.tvResultUnits, 29);
        sViewsWithIds.put(R.id.calci, 30);
        sViewsWithIds.put(R.id.guideline, 31);
    }

    public CoilLengthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 32 is the slot count and must exceed the highest slot used, 31 for guideline. The casts
        // below assume each slot holds the stated view type and throw ClassCastException
        // otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, includes, sViewsWithIds);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.decreaseButton = (ImageView) bindings[5];
        this.decreaseButton.setTag(null);
        this.calciButton = (ImageView) bindings[30];
        this.outerDiameterInput = (EditText) bindings[3];
        this.outerDiameterInput.setTag(null);
        this.coreDiameterInput = (EditText) bindings[4];
        this.coreDiameterInput.setTag(null);
        this.materialThicknessInput = (EditText) bindings[2];
        this.materialThicknessInput.setTag(null);
        this.guideline = (Guideline) bindings[31];
        this.coreDiameterInvalidIcon = (ImageView) bindings[18];
        this.coreDiameterValidIcon = (ImageView) bindings[17];
        this.materialThicknessInvalidIcon = (ImageView) bindings[24];
        this.materialThicknessValidIcon = (ImageView) bindings[23];
        this.outerDiameterInvalidIcon = (ImageView) bindings[12];
        this.outerDiameterValidIcon = (ImageView) bindings[11];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolEnlargeImage = (ImageView) bindings[7];
        this.resetButton = (ImageView) bindings[1];
        this.resetButton.setTag(null);
        this.coreDiameterLabel = (TextView) bindings[14];
        this.coreDiameterSymbol = (TextView) bindings[15];
        this.coreDiameterError = (TextView) bindings[19];
        this.coreDiameterUnit = (TextView) bindings[16];
        this.materialThicknessLabel = (TextView) bindings[20];
        this.materialThicknessSymbol = (TextView) bindings[21];
        this.materialThicknessError = (TextView) bindings[25];
        this.outerDiameterLabel = (TextView) bindings[8];
        this.outerDiameterSymbol = (TextView) bindings[9];
        this.outerDiameterError = (TextView) bindings[13];
        this.outerDiameterUnit = (TextView) bindings[10];
        this.materialLengthOutput = (TextView) bindings[28];
        this.materialLengthLabel = (TextView) bindings[26];
        this.resultTitleSymbol = (TextView) bindings[27];
        this.materialLengthUnit = (TextView) bindings[29];
        this.materialThicknessUnit = (TextView) bindings[22];

        setRootTag(root);
        // markDirty sets the full-rebind bit and requests a rebind, so the first executeBindings
        // runs later rather than inside the constructor.
        markDirty();
    }

    /**
     * Only bit 0 is set here; listeners and watchers change on the next executeBindings. A null
     * model is accepted and detaches everything on that pass.
     */
    public void setViewModel(CoilLengthViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setViewModel made during this
        // pass sets new bits and schedules another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so that all watchers and holders in this pass come from one model.
        final CoilLengthViewModel viewModel = this.viewModel;
        android.text.TextWatcher viewModel3 = null;
        android.text.TextWatcher viewModel2 = null;
        android.text.TextWatcher viewModel1 = null;
        CoilLengthClickA viewModelOnSaveClickViewModel = null;
        CoilLengthClickB viewModelOnStartClickViewModel = null;
        CoilLengthClickC viewModelOnClearClickViewModel = null;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The local names do not match the order. Outer diameter gets the first watcher
            // (viewModel2), core diameter the second (viewModel3), and material thickness the
            // third (viewModel1).
            viewModel3 = viewModel.createSecondValueWatcher();
            viewModel2 = viewModel.createFirstValueWatcher();

            if (clickListenerA == null) {
                clickListenerA = new CoilLengthClickA();
            }
            // The model is non-null in this branch, so each setViewModel returns its holder rather
            // than null.
            viewModelOnSaveClickViewModel = clickListenerA.setViewModel(viewModel);

            if (clickListenerB == null) {
                clickListenerB = new CoilLengthClickB();
            }
            viewModelOnStartClickViewModel = clickListenerB.setViewModel(viewModel);

            if (clickListenerC == null) {
                clickListenerC = new CoilLengthClickC();
            }
            viewModelOnClearClickViewModel = clickListenerC.setViewModel(viewModel);

            viewModel1 = viewModel.createThirdValueWatcher();
        }
        // Also runs with a null model. Every local is then null, so the three click listeners are
        // removed and each input is given a null watcher.
        if ((dirtyFlags & 0x3L) != 0) {

            // Resulting routes: titleText calls onSaveClick, decreaseButton calls onStartClick and
            // resetButton calls onClearClick on the model.
            this.titleText.setOnClickListener(viewModelOnSaveClickViewModel);
            this.decreaseButton.setOnClickListener(viewModelOnStartClickViewModel);
            ViewUtil.setTextWatcher(this.outerDiameterInput, viewModel2);
            ViewUtil.setTextWatcher(this.coreDiameterInput, viewModel3);
            ViewUtil.setTextWatcher(this.materialThicknessInput, viewModel1);
            this.resetButton.setOnClickListener(viewModelOnClearClickViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with bit 1 instead of ORing, which drops a pending bit 0. The result is
     * the same because executeBindings treats either bit, through mask 3, as a full rebind.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to onSaveClick. setViewModel returns null for a null model, and
     * executeBindings only calls it with a non-null one, so an attached holder always has a model.
     */
    public static class CoilLengthClickA implements android.view.View.OnClickListener{
        private CoilLengthViewModel value;
        public CoilLengthClickA setViewModel(CoilLengthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onStartClick; used for decreaseButton.
     */
    public static class CoilLengthClickB implements android.view.View.OnClickListener{
        private CoilLengthViewModel value;
        public CoilLengthClickB setViewModel(CoilLengthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onClearClick; used for resetButton.
     */
    public static class CoilLengthClickC implements android.view.View.OnClickListener{
        private CoilLengthViewModel value;
        public CoilLengthClickC setViewModel(CoilLengthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
    }

}
