// Stand-in for the Hykb sign-in SDK's user: the signed-in account.
package com.m3839.sdk.login.bean;

public class HykbUser {
    private final String userId;
    private final String nick;
    private final int type;

    public HykbUser(String userId, String nick, int type) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public int getType() {
        return type;
    }
}
