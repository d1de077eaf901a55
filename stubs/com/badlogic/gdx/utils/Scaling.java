// Stand-in for the game engine (written from the app's callers): Scaling, viewport scaling modes.
package com.badlogic.gdx.utils;

public enum Scaling { fit }
