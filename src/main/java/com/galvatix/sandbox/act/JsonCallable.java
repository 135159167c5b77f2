/*
 * Defers work on a JSON object: call hands the object given to create to a static UserHomeAct
 * method and returns whatever that method returns.
 */
package com.galvatix.sandbox.act;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class JsonCallable implements Callable {
    private final JSONObject json;

    private JsonCallable(JSONObject json) {
        this.json = json;
    }

    public static Callable create(JSONObject json) {
        return new JsonCallable(json);
    }

    @Override
    public Object call() {
        return UserHomeAct.lambda$buildUI$10$UserHomeAct(json);
    }
}
