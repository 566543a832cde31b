/*
 * Gives typed fields for the views of the coil length result layout. The constructor has
 * mapBindings walk the inflated tree into 19 slots, with slot 0 taken from the root's layout tag
 * and slots 1 to 18 from the ids in the static table, then casts each slot into its field. The
 * layout has no bound expressions, so dirtyFlags only records a pending rebind. invalidateAll sets
 * it and posts one pass to the main looper, where executeBindings clears it under the same lock.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.viewmodel.CoilLengthViewModel;

public class CoilLengthOutputBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table read by the mapper. Each slot must be unique and under 19, or the view is
   * skipped. When two views share a slot, the first one in tree order wins.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final TextView coreDiaParamTitle;
  public final TextView coreDiaParamUnits;
  public final TextView coreDiaParamValue;
  /**
   * Starts with every bit set, so the binding counts as pending before its first pass.
   */
  private long dirtyFlags = -1L;
  public final TextView materialLengthParamTitle;
  public final TextView materialLengthParamUnits;
  public final TextView materialLengthParamValue;
  public final TextView materialThicknessParamTitle;
  public final TextView materialThicknessParamUnits;
  public final TextView materialThicknessParamValue;
  private final ConstraintLayout mboundView0;
  public final TextView outerDiaParamTitle;
  public final TextView outerDiaParamUnits;
  public final TextView outerDiaParamValue;
  public final ConstraintLayout outputLayout;
  public final TextView title;
  public final Toolbar toolbar;
  public final TextView toolbarTitle;
  public final Guideline verticalGuideline;
  public final Guideline verticalGuideline1;
  private CoilLengthViewModel viewModel;
  
  static
  {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.outputLayout, 4);
    sViewsWithIds.put(R.id.materialLengthParamTitle, 5);
    sViewsWithIds.put(R.id.materialLengthParamUnits, 6);
    sViewsWithIds.put(R.id.materialLengthParamValue, 7);
    sViewsWithIds.put(R.id.verticalGuideline, 8);
    sViewsWithIds.put(R.id.outerDiaParamTitle, 9);
    sViewsWithIds.put(R.id.outerDiaParamUnits, 10);
    sViewsWithIds.put(R.id.outerDiaParamValue, 11);
    sViewsWithIds.put(R.id.coreDiaParamTitle, 12);
    sViewsWithIds.put(R.id.coreDiaParamUnits, 13);
    sViewsWithIds.put(R.id.coreDiaParamValue, 14);
    sViewsWithIds.put(R.id.materialThicknessParamTitle, 15);
    sViewsWithIds.put(R.id.materialThicknessParamUnits, 16);
    sViewsWithIds.put(R.id.materialThicknessParamValue, 17);
    sViewsWithIds.put(R.id.verticalGuideline1, 18);
  }
  
  public CoilLengthOutputBinding(DataBindingComponent parame, View paramView)
  {
    super(parame, paramView, 0);
    // If the layout is missing one of these ids, that slot and its field stay null. A view of
    // another class makes its cast throw ClassCastException.
    Object[] views = mapBindings(parame, paramView, 19, sIncludes, sViewsWithIds);
    coreDiaParamTitle = ((TextView)views[12]);
    coreDiaParamUnits = ((TextView)views[13]);
    coreDiaParamValue = ((TextView)views[14]);
    materialLengthParamTitle = ((TextView)views[5]);
    materialLengthParamUnits = ((TextView)views[6]);
    materialLengthParamValue = ((TextView)views[7]);
    materialThicknessParamTitle = ((TextView)views[15]);
    materialThicknessParamUnits = ((TextView)views[16]);
    materialThicknessParamValue = ((TextView)views[17]);
    mboundView0 = ((ConstraintLayout)views[0]);
    // Mapping has already read the root's layout tag, so it is cleared now. setRootTag below puts
    // this binding on paramView's tag.
    mboundView0.setTag(null);
    outerDiaParamTitle = ((TextView)views[9]);
    outerDiaParamUnits = ((TextView)views[10]);
    outerDiaParamValue = ((TextView)views[11]);
    outputLayout = ((ConstraintLayout)views[4]);
    title = ((TextView)views[3]);
    toolbar = ((Toolbar)views[1]);
    toolbarTitle = ((TextView)views[2]);
    verticalGuideline = ((Guideline)views[8]);
    verticalGuideline1 = ((Guideline)views[18]);
    setRootTag(paramView);
    // Queues the first executeBindings pass for when the main looper next runs.
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only bit 1 is set; any nonzero value is enough for hasPendingBindings to report work.
      dirtyFlags = 2L;
    }
    // Called outside the lock. Requests made before the posted pass runs reuse that same pass.
    requestRebind();
  }
  
  // Reports whether any binding is still dirty.
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  // Clears the dirty flags; this layout has no bound expressions.
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long l = dirtyFlags;
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      dirtyFlags = 0L;
      return;
    }
  }
  
  /**
   * Only stores the view model. No flag is set, so hasPendingBindings() stays false after a completed executeBindings().
   */
  public void setViewModel(CoilLengthViewModel paramCoilLengthViewModel)
  {
    viewModel = paramCoilLengthViewModel;
  }
}
