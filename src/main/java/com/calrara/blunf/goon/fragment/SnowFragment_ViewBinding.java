/*
 * Fills and clears SnowFragment's two @BindView fields. The constructor looks each view up by id
 * in source and throws if one is missing or has the wrong type. unbind() nulls both fields so the
 * fragment no longer holds the views.
 */
package com.calrara.blunf.goon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrara.blunf.goon.R;
import com.victor.loading.newton.NewtonCradleLoading;

import nl.dionsegijn.konfetti.KonfettiView;

public class SnowFragment_ViewBinding implements Unbinder {
  private SnowFragment target;

  @UiThread
  public SnowFragment_ViewBinding(SnowFragment target, View source) {
    this.target = target;

    target.newtonCradleLoading = Utils.findRequiredViewAsType(source, R.id.newton_cradle_loading, "field 'newtonCradleLoading'", NewtonCradleLoading.class);
    target.konfettiView = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'konfettiView'", KonfettiView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnowFragment target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newtonCradleLoading = null;
    target.konfettiView = null;
  }
}
