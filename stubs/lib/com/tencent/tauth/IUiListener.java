// Stand-in for IUiListener of the QQ open SDK (not served by any registry). Told how a QQ
// request (here: sharing) ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
