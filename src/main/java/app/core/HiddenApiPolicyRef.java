/*
 * Holds a reflective handle on ApplicationInfo's setHiddenApiEnforcementPolicy, which takes a
 * single int argument.
 */
package app.core;

import android.content.pm.ApplicationInfo;

public class HiddenApiPolicyRef {
    public static Class TYPE = ClassFinder.load(HiddenApiPolicyRef.class, ApplicationInfo.class);
    @MethodParams(types = int.class)
    public static ReflectMethodWrapper setHiddenApiEnforcementPolicy;
}
