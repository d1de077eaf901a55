/*
 * Stand-in for Play services' connection result (no registry serves Play services in a form that
 * runs here). The stand-in client never fails to connect, so nothing reads it.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
