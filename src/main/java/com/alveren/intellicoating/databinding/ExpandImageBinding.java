/*
 * Connects an image screen's expand button to an ExpandImageViewModel. The constructor maps three
 * views and schedules a first bind. setViewModel and invalidateAll set dirty bits, and
 * executeBindings clears them under the lock. It then attaches one reused click holder that
 * forwards to the model, or clears the button's listener when there is no model.
 */
package com.alveren.intellicoating.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.alveren.intellicoating.R;
import com.alveren.intellicoating.viewmodel.ExpandImageViewModel;

public class ExpandImageBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only toolImage is found by id, at slot 2. Slots 0 and 1 are the root and the expand button,
   * whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ImageView expandButton;
  /**
   * Created on the first bind with a model and reused after that; later binds only replace the
   * model it holds.
   */
  private ExpandImageClickListener mViewModelOnExpandClickAndroidViewViewOnClickListener;
  private final ConstraintLayout mboundView0;
  /**
   * setViewModel sets bit 0 and invalidateAll sets bit 1. executeBindings() rebinds when either is set, and the
   * initial -1 has both.
   */
  private long mdirtyFlags = -1L;
  private ExpandImageViewModel viewModel;
  public final ImageView toolImage;
  
  static
  {
    sViewsWithIds.put(R.id.toolImage, 2);
  }
  
  public ExpandImageBinding(DataBindingComponent parame, View paramView)
  {
    super(parame, paramView, 0);
    // 3 slots cover indexes 0 to 2. The casts below throw ClassCastException if a slot holds
    // another view type.
    Object[] views = mapBindings(parame, paramView, 3, sIncludes, sViewsWithIds);
    expandButton = ((ImageView)views[1]);
    expandButton.setTag(null);
    mboundView0 = ((ConstraintLayout)views[0]);
    mboundView0.setTag(null);
    toolImage = ((ImageView)views[2]);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Overwrites the flags with bit 1, dropping a pending bit 0; executeBindings handles either bit
   * the same way.
   */
  public void invalidateAll()
  {
    synchronized (this)
    {
      mdirtyFlags = 2L;
    }
    requestRebind();
  }
  
  // Reports whether any binding is still dirty.
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mdirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  // Binds the expand button's click listener to the current view model.
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = mdirtyFlags;
      mdirtyFlags = 0L;
    }
    ExpandImageClickListener localExpandImageClickListener1 = null;
    ExpandImageViewModel localExpandImageViewModel = viewModel;
    // Mask 3 tests bit 0 and bit 1 together, so a model change and a full invalidation take the
    // same path.
    long changed = l & 0x3;
    if ((changed != 0L) && (localExpandImageViewModel != null))
    {
      ExpandImageClickListener localExpandImageClickListener2;
      if (mViewModelOnExpandClickAndroidViewViewOnClickListener == null)
      {
        localExpandImageClickListener2 = new ExpandImageClickListener();
        mViewModelOnExpandClickAndroidViewViewOnClickListener = localExpandImageClickListener2;
      }
      else
      {
        localExpandImageClickListener2 = mViewModelOnExpandClickAndroidViewViewOnClickListener;
      }
      localExpandImageClickListener1 = localExpandImageClickListener2.setValue(localExpandImageViewModel);
    }
    // With a null model the local stays null, so this removes any earlier click listener from
    // expandButton.
    if (changed != 0L) {
      expandButton.setOnClickListener(localExpandImageClickListener1);
    }
  }
  
  /**
   * Only bit 0 is set here; the listener is swapped on the next executeBindings, not here.
   */
  public void setViewModel(ExpandImageViewModel paramExpandImageViewModel)
  {
    viewModel = paramExpandImageViewModel;
    synchronized (this)
    {
      mdirtyFlags |= 1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  public static class ExpandImageClickListener
    implements View.OnClickListener
  {
    private ExpandImageViewModel value;
    
    @Override
    public void onClick(View paramView)
    {
      // executeBindings() only calls setValue with a non-null model, and setValue returns null rather than this
      // for a null one. An attached listener therefore has a non-null value.
      value.onExpandClick(paramView);
    }
    
    /**
     * Returning the holder lets executeBindings pass the result straight to setOnClickListener.
     */
    public ExpandImageClickListener setValue(ExpandImageViewModel paramExpandImageViewModel)
    {
      value = paramExpandImageViewModel;
      if (paramExpandImageViewModel == null) {
        return null;
      }
      return this;
    }
  }
}
