/*
 * Converts between physics meters and screen pixels at 32 pixels per meter, so 2 m becomes 64 px.
 */
package com.taltemex.game.sv.utils;

import com.badlogic.gdx.math.Vector2;

public class WorldConverter {

	private static final float PIXELS_PER_METER = 32.0f;
	private static final float METER_PER_PIXELS = 1 / PIXELS_PER_METER;

	public static float toPix(float value) {
		return value * PIXELS_PER_METER;
	}

	/**
	 * Scales the given vector in place and returns that same instance.
	 */
	public static Vector2 toPix(Vector2 vec) {
		vec.x *= PIXELS_PER_METER;
		vec.y *= PIXELS_PER_METER;
		return vec;
	}

	public static float toMeter(float value) {
		return value * METER_PER_PIXELS;
	}

	public static Vector2 toMeter(Vector2 vec) {
		vec.x *= METER_PER_PIXELS;
		vec.y *= METER_PER_PIXELS;
		return vec;
	}
}
