// Stand-in for the Zalbetia Digital survey SDK (com.zalbetia.digital.mobilesdk), which no registry
// serves: the result callback of ZalbetiaDigital.init.
package com.zalbetia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
