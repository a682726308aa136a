package com.mitario.mob.share.login;

/**
 * 第三方登录得到的用户；登录失败或取消时userId为null
 */
public class UserInfo {
    /**
     * Immutable; a null userId is the only sign of failure or cancel, so check it before the other
     * fields.
     */
    private final String userId;
    private final String userName;
    private final String userIcon;

    public UserInfo(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
