/*
 * Holds the app's custom permission name strings as constants in a nested permission class, each
 * built from the app package name.
 */
package com.ixdavo.yunduijiang;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.ixdavo.yunduijiang.permission.C2D_MESSAGE";


        public static final java.lang.String JPUSH_MESSAGE="com.ixdavo.yunduijiang.permission.JPUSH_MESSAGE";


        public static final java.lang.String MESSAGE="com.ixdavo.yunduijiang.push.permission.MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE="com.ixdavo.yunduijiang.permission.MIPUSH_RECEIVE";
    }
}
