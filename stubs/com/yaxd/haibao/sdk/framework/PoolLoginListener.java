/* Stand-in for the channel SDK (sign-in, billing, role data), which no registry serves. */
package com.yaxd.haibao.sdk.framework;

public interface PoolLoginListener {
    void onLoginSuccess(PoolLoginInfo loginInfo);

    void onLoginFailed(String errorMsg);
}
