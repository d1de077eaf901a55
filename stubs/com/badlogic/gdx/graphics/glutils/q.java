// Stand-in for the game engine (written from the app's callers): the shape type of the shape
// renderer.
package com.badlogic.gdx.graphics.glutils;

public enum q { Filled, Line }
