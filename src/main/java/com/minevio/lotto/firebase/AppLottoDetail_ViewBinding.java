/*
 * Looks up the title view of an AppLottoDetail in a given root view and stores it in the
 * activity's nameView field, then nulls that field again on unbind. unbind may run once; a second
 * call throws.
 */
package com.minevio.lotto.firebase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minevio.lotto.R;

/**
 * Binds the title view of AppLottoDetail from its layout and clears it again on unbind.
 */
public class AppLottoDetail_ViewBinding implements Unbinder {
  private AppLottoDetail target;

  public AppLottoDetail_ViewBinding(AppLottoDetail target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AppLottoDetail_ViewBinding(AppLottoDetail target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    AppLottoDetail target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before clearing the field, which is what makes the next unbind
    // call fail.
    this.target = null;

    target.nameView = null;
  }
}
