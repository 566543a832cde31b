/*
 * Gives typed fields for the views of the application weight result layout, found once when the
 * binding is built. The constructor has mapBindings walk the inflated tree into 23 slots, with
 * slot 0 taken from the root's layout tag and slots 1 to 22 from the view ids in the static table,
 * then casts each slot into its field. The layout has no bound expressions, so dirtyFlags only
 * records that a rebind is pending. invalidateAll sets it and posts one pass to the main looper,
 * and executeBindings clears it under the same lock.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.viewmodel.ApplicationWeightViewModel;

public class AppWeightOutputBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view id to its slot in the views array. Each slot must be unique and below the 23 given
   * to mapBindings: the mapper drops any index at or past the array length, and when two views
   * share a slot it keeps the first one it meets in tree order.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final TextView appWtParamTitle;
  public final TextView appWtParamUnits;
  public final TextView appWtParamValue;
  public final Barrier barrier;
  public final Barrier barrier2;
  public final TextView coatedWeightParamTitle;
  public final TextView coatedWeightParamUnits;
  public final TextView coatedWeightParamValue;
  /**
   * Starts at -1, with every bit set, so a new binding reports pending work even before
   * invalidateAll runs.
   */
  private long dirtyFlags = -1L;
  public final TextView lengthParamTitle;
  public final TextView lengthParamUnits;
  public final TextView lengthParamValue;
  private final ConstraintLayout mboundView0;
  public final ConstraintLayout outputLayout;
  public final TextView title;
  public final Toolbar toolbar;
  public final TextView toolbarTitle;
  public final TextView uncoatedWeightParamTitle;
  public final TextView uncoatedWeightParamUnits;
  public final TextView uncoatedWeightParamValue;
  public final Guideline verticalGuideline1;
  private ApplicationWeightViewModel viewModel;
  public final TextView widthParamTitle;
  public final TextView widthParamUnits;
  public final TextView widthParamValue;
  
  static
  {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.outputLayout, 4);
    sViewsWithIds.put(R.id.appWtParamTitle, 5);
    sViewsWithIds.put(R.id.appWtParamUnits, 6);
    sViewsWithIds.put(R.id.appWtParamValue, 7);
    sViewsWithIds.put(R.id.barrier, 8);
    sViewsWithIds.put(R.id.barrier2, 9);
    sViewsWithIds.put(R.id.lengthParamTitle, 10);
    sViewsWithIds.put(R.id.lengthParamUnits, 11);
    sViewsWithIds.put(R.id.lengthParamValue, 12);
    sViewsWithIds.put(R.id.widthParamTitle, 13);
    sViewsWithIds.put(R.id.widthParamUnits, 14);
    sViewsWithIds.put(R.id.widthParamValue, 15);
    sViewsWithIds.put(R.id.uncoatedWeightParamTitle, 16);
    sViewsWithIds.put(R.id.uncoatedWeightParamUnits, 17);
    sViewsWithIds.put(R.id.uncoatedWeightParamValue, 18);
    sViewsWithIds.put(R.id.coatedWeightParamTitle, 19);
    sViewsWithIds.put(R.id.coatedWeightParamUnits, 20);
    sViewsWithIds.put(R.id.coatedWeightParamValue, 21);
    sViewsWithIds.put(R.id.verticalGuideline1, 22);
  }
  
  public AppWeightOutputBinding(DataBindingComponent parame, View paramView)
  {
    super(parame, paramView, 0);
    // If the inflated layout lacks one of the listed ids, that slot stays null and so does its
    // field. If a view has a different class, its cast below throws ClassCastException.
    Object[] views = mapBindings(parame, paramView, 23, sIncludes, sViewsWithIds);
    appWtParamTitle = ((TextView)views[5]);
    appWtParamUnits = ((TextView)views[6]);
    appWtParamValue = ((TextView)views[7]);
    barrier = ((Barrier)views[8]);
    barrier2 = ((Barrier)views[9]);
    coatedWeightParamTitle = ((TextView)views[19]);
    coatedWeightParamUnits = ((TextView)views[20]);
    coatedWeightParamValue = ((TextView)views[21]);
    lengthParamTitle = ((TextView)views[10]);
    lengthParamUnits = ((TextView)views[11]);
    lengthParamValue = ((TextView)views[12]);
    mboundView0 = ((ConstraintLayout)views[0]);
    // Mapping has already read the root's layout tag, so the tag can be cleared here. setRootTag
    // then makes this binding the tag of paramView.
    mboundView0.setTag(null);
    outputLayout = ((ConstraintLayout)views[4]);
    title = ((TextView)views[3]);
    toolbar = ((Toolbar)views[1]);
    toolbarTitle = ((TextView)views[2]);
    uncoatedWeightParamTitle = ((TextView)views[16]);
    uncoatedWeightParamUnits = ((TextView)views[17]);
    uncoatedWeightParamValue = ((TextView)views[18]);
    verticalGuideline1 = ((Guideline)views[22]);
    widthParamTitle = ((TextView)views[13]);
    widthParamUnits = ((TextView)views[14]);
    widthParamValue = ((TextView)views[15]);
    setRootTag(paramView);
    // Marks the new binding dirty and queues its first pass, so executeBindings runs when the main
    // looper next idles.
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only bit 1 is used here. Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears
      // it.
      dirtyFlags = 2L;
    }
    // Runs outside the lock. The base class posts a single rebind, and any later requests made
    // before it runs share that post.
    requestRebind();
  }
  
  // Reports whether any binding is still dirty.
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Reading under the lock means a value written by invalidateAll on another thread is seen
      // here.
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
      // Zeroing the flags under the lock makes hasPendingBindings false until the next
      // invalidateAll.
      dirtyFlags = 0L;
      return;
    }
  }
  
  public void setViewModel(ApplicationWeightViewModel paramApplicationWeightViewModel)
  {
    // Only stores the view model. It sets no dirty flag and requests no rebind.
    viewModel = paramApplicationWeightViewModel;
  }
}
