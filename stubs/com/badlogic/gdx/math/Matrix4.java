// Stand-in for the game engine (written from the app's callers): a 4x4 matrix. The app only
// passes it from the camera to the batch and shape renderer, which draw nothing, so it holds
// no values here.
package com.badlogic.gdx.math;

public class Matrix4 { }
