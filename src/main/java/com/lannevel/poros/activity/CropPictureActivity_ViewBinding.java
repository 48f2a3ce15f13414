/*
 * Butter Knife binding that assigns the crop view and the progress bar to the activity's fields;
 * unbind clears them and throws if the bindings were already cleared.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.crop.ImageCropView;

public class CropPictureActivity_ViewBinding<T extends CropPictureActivity> implements Unbinder {
  protected T target;

  public CropPictureActivity_ViewBinding(T paramT, View paramView) {
    this.target = paramT;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type.
    paramT.imageCropView = Utils.findRequiredViewAsType(paramView, R.id.image, "field 'imageCropView'", ImageCropView.class);
    paramT.loaging = Utils.findRequiredViewAsType(paramView, R.id.loading, "field 'loaging'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T t = this.target;
    if (t != null) {
      t.imageCropView = null;
      t.loaging = null;
      this.target = null;
      return;
    }
    // Reached only when unbind runs a second time.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
