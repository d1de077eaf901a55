/*
 * Stand-in for Play services: the token naming an API a client is built with (Wearable.API).
 */
package com.google.android.gms.common.api;

public class Api {
}
