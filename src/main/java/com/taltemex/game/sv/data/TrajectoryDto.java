/*
 * Holds elapsed seconds, the final point and the object hit.
 */
package com.taltemex.game.sv.data;

import com.badlogic.gdx.math.Vector2;

/**
 * Trajectory info DTO
 *
 */
public class TrajectoryDto {
	public float seconds;
	public Vector2 lastPoint;
	public Object hitObject;
}
