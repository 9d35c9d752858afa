/*
 * Integer result codes that the Java SDK layer hands back to the game. The shown login flow sends
 * the login success and failure codes through TL3rdSDKHelper.LoginCallback.
 */
package org.cocos2dx.sdk;

public class SdkConfig {
	public static final int THIRD_SDK_USER_LOGIN_SUCCESS = 1101;			//登录成功
	public static final int THIRD_SDK_USER_LOGIN_FAILED = 1102;				//登录失败
	public static final int THIRD_SDK_USER_LOGOUT_SUCCESS = 1404;			//登出
	
	public static final int THIRD_SDK_PAY_SUCCESS = 2001;					//支付成功
	public static final int THIRD_SDK_PAY_FAIL = 2002;						//支付失败
	public static final int THIRD_SDK_PAY_WAIT_CHECK = 2003;				//支付待确认
	public static final int THIRD_SDK_PAY_CANCEL = 2004;                    //支付取消

	public static final int THIRD_SDK_LOSS_ORDER = 3002;					//支付掉单

	public static final Boolean debugable = false;
}
