/*
 * Connects an input screen's views to an ApplicationWeightViewModel. The constructor resolves the
 * inflated layout into a 39-slot array and keeps typed references to the views. setViewModel and
 * invalidateAll only set bits in dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the instance lock. On a pass with bits set, it asks the view model for
 * four text watchers, points three reused click-listener holders at the model, and attaches them
 * to the inputs, icons, title and root layout. With no model, the same pass attaches nulls
 * instead.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.util.ViewUtil;
import com.alveren.intellicoating.viewmodel.ApplicationWeightViewModel;

public class ApplicationWeightBinding extends ViewDataBinding {
    /**
     * No included sub-layouts; this is passed unchanged to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 38 of the bindings array. Slots 0 to 8 are the views whose tags
     * the constructor clears after mapping, and together the two ranges fill all 39 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolEnlargeImage, 9);
        sViewsWithIds.put(R.id.tvSampleLength, 10);
        sViewsWithIds.put(R.id.tvLengthChar, 11);
        sViewsWithIds.put(R.id.tvSampleLengthUnits, 12);
        sViewsWithIds.put(R.id.ivSampleLengthValid, 13);
        sViewsWithIds.put(R.id.ivSampleLengthInvalid, 14);
        sViewsWithIds.put(R.id.tvSampleLengthErrorMsg, 15);
        sViewsWithIds.put(R.id.tvSampleWidth, 16);
        sViewsWithIds.put(R.id.tvWidthChar, 17);
        sViewsWithIds.put(R.id.tvSampleWidthUnits, 18);
        sViewsWithIds.put(R.id.ivSampleWidthValid, 19);
        sViewsWithIds.put(R.id.ivSampleWidthInvalid, 20);
        sViewsWithIds.put(R.id.tvSampleWidthErrorMsg, 21);
        sViewsWithIds.put(R.id.tvUncoatedWeight, 22);
        sViewsWithIds.put(R.id.tvUncoatedWeightChar, 23);
        sViewsWithIds.put(R.id.tvSUncoatedWeightUnits, 24);
        sViewsWithIds.put(R.id.ivUncoatedWeightValid, 25);
        sViewsWithIds.put(R.id.ivUncoatedWeightInvalid, 26);
        sViewsWithIds.put(R.id.tvUncoatedWeightErrorMsg, 27);
        sViewsWithIds.put(R.id.tvCoatedWeight, 28);
        sViewsWithIds.put(R.id.tvCoatedWeightChar, 29);
        sViewsWithIds.put(R.id.tvCoatedWeightUnits, 30);
        sViewsWithIds.put(R.id.ivCoatedWeightValid, 31);
        sViewsWithIds.put(R.id.ivCoatedWeightInvalid, 32);
        sViewsWithIds.put(R.id.tvCoatedWeightErrorMsg, 33);
        sViewsWithIds.put(R.id.tvResultTitle, 34);
        sViewsWithIds.put(R.id.tvResult, 35);
        sViewsWithIds.put(R.id.tvResultUnits, 36);
        sViewsWithIds.put(R.id.guideline, 37);
        sViewsWithIds.put(R.id.calci, 38);
    }

    public final ImageView calciIconBase;
    public final ImageView calciImage;
    public final EditText coatedWeightInput;
    public final ImageView coatedWeightInvalidIcon;
    public final TextView coatedWeightChar;
    public final TextView coatedWeightErrorMsg;
    public final TextView coatedWeightUnits;
    public final TextView coatedWeightValue;
    public final ImageView coatedWeightValidIcon;
    public final Guideline guideline;
    public final ImageView infoIcon;
    public final ConstraintLayout inputLayout;
    public final TextView resultTitle;
    public final TextView resultUnits;
    public final TextView resultValue;
    public final EditText sampleLengthInput;
    public final TextView sampleLengthChar;
    public final ImageView sampleLengthInvalidIcon;
    public final TextView sampleLengthErrorMsg;
    public final TextView sampleLengthUnits;
    public final TextView sampleLengthValue;
    public final ImageView sampleLengthValidIcon;
    public final EditText sampleWidthInput;
    public final ImageView sampleWidthInvalidIcon;
    public final TextView sampleWidthErrorMsg;
    public final TextView sampleWidthUnits;
    public final TextView sampleWidthChar;
    public final TextView sampleWidthValue;
    public final ImageView sampleWidthValidIcon;
    public final ImageView toolEnlargeImage;
    public final TextView toolTitle;
    public final ConstraintLayout rootLayout;
    public final EditText uncoatedWeightInput;
    public final ImageView uncoatedWeightInvalidIcon;
    public final TextView uncoatedWeightChar;
    public final TextView uncoatedWeightErrorMsg;
    public final TextView uncoatedWeightUnits;
    public final TextView uncoatedWeightValue;
    public final ImageView uncoatedWeightValidIcon;
    /**
     * The three listener holders are created on the first bind with a model and reused afterwards;
     * each rebind only swaps the model they forward to.
     */
    private InfoClickListener infoClickListener;
    private EnlargeClickListener enlargeClickListener;
    private IconClickListener iconClickListener;
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with 2 before
     * any bind. It is read and written only inside synchronized(this).
     */
    private long dirtyFlags = -1;
    private ApplicationWeightViewModel viewModel;

    public ApplicationWeightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 39 must stay above the highest slot used, 38 for calciImage. A new view in the layout
        // needs both a slot here and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        // Each cast assumes the layout's view at that slot has this type; a mismatch fails here
        // with ClassCastException. The setTag(null) calls apply only to slots 0 to 8.
        this.calciIconBase = (ImageView) bindings[6];
        this.calciIconBase.setTag(null);
        this.calciImage = (ImageView) bindings[38];
        this.coatedWeightInput = (EditText) bindings[4];
        this.coatedWeightInput.setTag(null);
        this.coatedWeightInvalidIcon = (ImageView) bindings[32];
        this.coatedWeightValidIcon = (ImageView) bindings[31];
        this.guideline = (Guideline) bindings[37];
        this.inputLayout = (ConstraintLayout) bindings[0];
        this.inputLayout.setTag(null);
        this.sampleLengthInput = (EditText) bindings[5];
        this.sampleLengthInput.setTag(null);
        this.sampleWidthInput = (EditText) bindings[2];
        this.sampleWidthInput.setTag(null);
        this.uncoatedWeightInput = (EditText) bindings[3];
        this.uncoatedWeightInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[7];
        this.rootLayout.setTag(null);
        this.sampleLengthInvalidIcon = (ImageView) bindings[14];
        this.sampleLengthValidIcon = (ImageView) bindings[13];
        this.sampleWidthInvalidIcon = (ImageView) bindings[20];
        this.sampleWidthValidIcon = (ImageView) bindings[19];
        this.uncoatedWeightInvalidIcon = (ImageView) bindings[26];
        this.uncoatedWeightValidIcon = (ImageView) bindings[25];
        this.toolEnlargeImage = (ImageView) bindings[9];
        this.infoIcon = (ImageView) bindings[1];
        this.infoIcon.setTag(null);
        this.coatedWeightChar = (TextView) bindings[29];
        this.coatedWeightErrorMsg = (TextView) bindings[33];
        this.coatedWeightUnits = (TextView) bindings[30];
        this.coatedWeightValue = (TextView) bindings[28];
        this.resultTitle = (TextView) bindings[34];
        this.resultUnits = (TextView) bindings[36];
        this.resultValue = (TextView) bindings[35];
        this.sampleLengthChar = (TextView) bindings[11];
        this.sampleLengthErrorMsg = (TextView) bindings[15];
        this.sampleLengthUnits = (TextView) bindings[12];
        this.sampleLengthValue = (TextView) bindings[10];
        this.sampleWidthChar = (TextView) bindings[17];
        this.sampleWidthErrorMsg = (TextView) bindings[21];
        this.sampleWidthUnits = (TextView) bindings[18];
        this.sampleWidthValue = (TextView) bindings[16];
        this.toolTitle = (TextView) bindings[8];
        this.toolTitle.setTag(null);
        this.uncoatedWeightChar = (TextView) bindings[23];
        this.uncoatedWeightErrorMsg = (TextView) bindings[27];
        this.uncoatedWeightUnits = (TextView) bindings[24];
        this.uncoatedWeightValue = (TextView) bindings[22];
        // Links this binding to the root view. invalidateAll then schedules the first
        // executeBindings rather than binding immediately.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field is written outside the lock, and only bit 0 is set inside it; the real rebind
     * happens later in executeBindings. Passing null is allowed and detaches every listener and
     * watcher on that pass.
     */
    public void setViewModel(ApplicationWeightViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setViewModel call made while
        // this method runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every watcher and listener in this pass comes from the same
        // model even if setViewModel runs concurrently.
        ApplicationWeightViewModel viewModel = this.viewModel;
        TextWatcher nullCheckedValue = null;
        EnlargeClickListener enlargeClickListener = null;
        TextWatcher nullCheckedValue2 = null;
        InfoClickListener infoClickListener = null;
        TextWatcher nullCheckedValue3 = null;
        IconClickListener iconClickListener = null;
        TextWatcher nullCheckedValue4 = null;
        // Bit 0: view model changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            // Watchers are matched to fields further down. The first goes to sample width, the
            // second to uncoated weight, the third to coated weight and the fourth to sample
            // length.
            nullCheckedValue2 = viewModel.createFirstValueWatcher();
            nullCheckedValue3 = viewModel.createSecondValueWatcher();
            if (this.infoClickListener == null) {
                infoClickListener = new InfoClickListener();
                this.infoClickListener = infoClickListener;
            } else {
                infoClickListener = this.infoClickListener;
            }
            // setViewModel returns the holder itself here, since viewModel is non-null in this
            // branch. The same holder object is reused, so views that already hold it forward to
            // the new model.
            infoClickListener = infoClickListener.setViewModel(viewModel);
            nullCheckedValue4 = viewModel.createFourthValueWatcher();
            if (this.enlargeClickListener == null) {
                enlargeClickListener = new EnlargeClickListener();
                this.enlargeClickListener = enlargeClickListener;
            } else {
                enlargeClickListener = this.enlargeClickListener;
            }
            enlargeClickListener = enlargeClickListener.setViewModel(viewModel);
            nullCheckedValue = viewModel.createThirdValueWatcher();
            if (this.iconClickListener == null) {
                iconClickListener = new IconClickListener();
                this.iconClickListener = iconClickListener;
            } else {
                iconClickListener = this.iconClickListener;
            }
            iconClickListener = iconClickListener.setViewModel(viewModel);
        }
        // Runs even when viewModel is null. All seven locals are then still null, so each click
        // listener is removed and every EditText is passed a null watcher through
        // ViewUtil.setTextWatcher.
        if ((dirtyFlags & 3) != 0) {
            // Resulting routes: calciIconBase calls onSaveClick, rootLayout and toolTitle both
            // call onCalculateClick, and infoIcon calls onCancelClick on the model.
            this.calciIconBase.setOnClickListener(iconClickListener);
            ViewUtil.setTextWatcher(this.coatedWeightInput, nullCheckedValue);
            ViewUtil.setTextWatcher(this.sampleLengthInput, nullCheckedValue4);
            ViewUtil.setTextWatcher(this.sampleWidthInput, nullCheckedValue2);
            ViewUtil.setTextWatcher(this.uncoatedWeightInput, nullCheckedValue3);
            this.rootLayout.setOnClickListener(enlargeClickListener);
            this.infoIcon.setOnClickListener(infoClickListener);
            this.toolTitle.setOnClickListener(enlargeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags rather than ORing, so a pending bit 0 becomes just 2. executeBindings
     * tests both bits together with mask 3, so the outcome is the same full rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Forwards a click to onCalculateClick of the stored model. setViewModel returns null for a
     * null model, so executeBindings attaches no listener in that case. Because executeBindings
     * only calls it with a non-null model, value is non-null in onClick for any attached listener.
     */
    public static class EnlargeClickListener implements View.OnClickListener {
        private ApplicationWeightViewModel value;

        public EnlargeClickListener setViewModel(ApplicationWeightViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCalculateClick(view);
        }
    }

    /**
     * Same pattern as EnlargeClickListener, but forwards to onSaveClick; it is attached only to
     * calciIconBase.
     */
    public static class IconClickListener implements View.OnClickListener {
        private ApplicationWeightViewModel value;

        public IconClickListener setViewModel(ApplicationWeightViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSaveClick(view);
        }
    }

    /**
     * Same pattern again, forwarding to onCancelClick; it is attached only to infoIcon.
     */
    public static class InfoClickListener implements View.OnClickListener {
        private ApplicationWeightViewModel value;

        public InfoClickListener setViewModel(ApplicationWeightViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCancelClick(view);
        }
    }
}
