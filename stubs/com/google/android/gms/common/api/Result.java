/*
 * Stand-in for Play services: a result handed to a result callback.
 */
package com.google.android.gms.common.api;

public interface Result {
}
