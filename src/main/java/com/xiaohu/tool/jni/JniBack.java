package com.xiaohu.tool.jni;

/** Receives the messages that the native game sends to Java. */
public interface JniBack {
    void JniRevMessage(String Msg, int extra);
}
