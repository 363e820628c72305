// Stand-in for the Zalbetia Digital survey SDK (com.zalbetia.digital.mobilesdk), which no registry
// serves: the error handed to MDResultCallback.onError.
package com.zalbetia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    public MDExternalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
