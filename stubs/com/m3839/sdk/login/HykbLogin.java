// Stand-in for the Hykb sign-in SDK: init succeeds for any game id and login signs in a local
// test user; no account service is reached.
package com.m3839.sdk.login;

import android.app.Activity;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

public class HykbLogin {
    private static boolean initOk;
    private static HykbUser user;
    private static HykbUserListener userListener;

    public static void setDebug(boolean debug) {
    }

    public static void initSdk(Activity activity, String gameId, int screenOrientation, HykbV2InitListener listener) {
        initOk = true;
        listener.onSucceed();
    }

    public static boolean isInitOk() {
        return initOk;
    }

    public static void setUserListener(HykbUserListener listener) {
        userListener = listener;
    }

    public static HykbUser getUser() {
        return user;
    }

    public static void login(Activity activity) {
        user = new HykbUser("local-test-user", "Local Test User", 1);
        userListener.onLoginSucceed(user);
    }
}
