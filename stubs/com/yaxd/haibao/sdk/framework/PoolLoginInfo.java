/* Stand-in for the channel SDK (sign-in, billing, role data), which no registry serves. */
package com.yaxd.haibao.sdk.framework;

/** The signed-in account that a login hands to the game. */
public class PoolLoginInfo {
    private final String userType;
    private final String timestamp;
    private final String serverSign;
    private final String openID;

    PoolLoginInfo(String userType, String timestamp, String serverSign, String openID) {
        this.userType = userType;
        this.timestamp = timestamp;
        this.serverSign = serverSign;
        this.openID = openID;
    }

    public String getUserType() { return userType; }
    public String getTimestamp() { return timestamp; }
    public String getServerSign() { return serverSign; }
    public String getOpenID() { return openID; }
}
