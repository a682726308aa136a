// Stand-in for React Native's Callback: hands values back to JavaScript.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
