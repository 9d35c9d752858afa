/* Stand-in for the channel SDK (sign-in, billing, role data), which no registry serves. */
package com.yaxd.haibao.sdk.framework;

public interface PoolPayListener {
    void onPaySuccess(String data);

    void onPayFailed(String failCode, String errorMsg);
}
