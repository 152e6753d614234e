package com.xiaohu.tool.jni;

/** The bridge the native game calls, from its GL thread, to reach the Java side. */
public class ToolJni {
    private static volatile JniBack listen;

    public static void setListen(JniBack back) {
        listen = back;
    }

    /** Called by the native game with a message and its code. */
    public static void sendMessage(String msg, int extra) {
        listen.JniRevMessage(msg, extra);
    }
}
