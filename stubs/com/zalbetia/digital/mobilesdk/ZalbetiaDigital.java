// Stand-in for the Zalbetia Digital survey SDK (com.zalbetia.digital.mobilesdk), which no registry
// serves. It answers as a device without the survey service: init reports an error, the survey
// intercept is recorded but never shows a survey, and custom parameters are only kept in memory.
package com.zalbetia.digital.mobilesdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class ZalbetiaDigital {
    private static final Map<String, Object> customParameters = new HashMap<>();
    private static boolean interceptEnabled;

    private ZalbetiaDigital() {
    }

    /** The survey service is not available here, so the callback always gets an error. */
    public static void init(Application application, String apiToken, MDResultCallback callback) {
        if (callback != null) {
            callback.onError(new MDExternalError("Survey SDK is not available on this device"));
        }
    }

    public static synchronized void setCustomParameter(String key, Object value) {
        customParameters.put(key, value);
    }

    public static synchronized void setCustomParameters(HashMap<String, Object> parameters) {
        customParameters.putAll(parameters);
    }

    public static synchronized void enableIntercept() {
        interceptEnabled = true;
    }

    public static synchronized void disableIntercept() {
        interceptEnabled = false;
    }
}
