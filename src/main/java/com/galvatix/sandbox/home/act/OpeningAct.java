package com.galvatix.sandbox.home.act;

import android.os.Bundle;

import com.galvatix.sandbox.base.BaseAct;

public class OpeningAct extends BaseAct {

  @Override protected int getLayoutId() {
    // Returns 0 as the layout id, and initViews below does nothing.
    return 0;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
  }
}
