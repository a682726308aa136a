/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.zaldeto;

/**
 * 自定义Manifest类，应用的权限
 */
public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zaldeto.permission.JPUSH_MESSAGE";
    }
}
