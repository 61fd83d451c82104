package com.google.android.gms.org.conscrypt;

import unnamed.PlatformTest;

/**
 * Stands in for the platform's socket class in the tests.
 */
public class OpenSSLSocketImpl extends PlatformTest.PlainSocket {
}
