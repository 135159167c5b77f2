package com.galvatix.sandbox.home.act;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class JsonCallable implements Callable {
  private final JSONObject json;

  private JsonCallable(JSONObject json) {
    this.json = json;
  }

  public static Callable of(JSONObject json) {
    return new JsonCallable(json);
  }

  /**
   * Calls EAAct.buildAppInfo on the captured JSON object each time call() runs.
   */
  @Override public Object call() {
    return EAAct.buildAppInfo(this.json);
  }
}
