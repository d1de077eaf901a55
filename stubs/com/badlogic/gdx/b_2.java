// Stand-in for the game engine (written from the app's callers): the application type.
package com.badlogic.gdx;

public enum b_2 { iOS, Desktop, Android }
