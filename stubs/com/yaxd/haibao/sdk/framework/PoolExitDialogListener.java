/* Stand-in for the channel SDK (sign-in, billing, role data), which no registry serves. */
package com.yaxd.haibao.sdk.framework;

public interface PoolExitDialogListener {
    /** -1 when the player cancels, 1 when the game is to exit itself. */
    void onDialogResult(int resultCode, String data);
}
