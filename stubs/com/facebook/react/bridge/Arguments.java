/*
 * Stand-in for React Native's com.facebook.react.bridge.Arguments, whose arrays need React
 * Native's native libraries. Only what this library calls.
 */
package com.facebook.react.bridge;

public class Arguments {
    public static WritableArray createArray() {
        return new WritableArray();
    }
}
