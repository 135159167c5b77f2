package com.galvatix.sandbox.home.act;

import android.view.View;

import core.ActionTarget;

final class EaClickListener implements View.OnClickListener {
  private final ActionTarget action;

  private EaClickListener(ActionTarget action) {
    this.action = action;
  }

  public static View.OnClickListener create(ActionTarget action) {
    return new EaClickListener(action);
  }

  /**
   * Passes the clicked view along with the captured action; this class keeps no other state.
   */
  @Override public void onClick(View v) {
    EAAct.handleAction(this.action, v);
  }
}
