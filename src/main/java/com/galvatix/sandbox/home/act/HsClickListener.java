package com.galvatix.sandbox.home.act;

import android.view.View;

final class HsClickListener implements View.OnClickListener {
  private final HSAct hsAct;

  private HsClickListener(HSAct hsAct) {
    this.hsAct = hsAct;
  }

  public static View.OnClickListener create(HSAct hsAct) {
    return new HsClickListener(hsAct);
  }

  /**
   * Forwards every click, with its view, to HSAct.handleClick for the bound activity.
   */
  @Override public void onClick(View v) {
    HSAct.handleClick(this.hsAct, v);
  }
}
