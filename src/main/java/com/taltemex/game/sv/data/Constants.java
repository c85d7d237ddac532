package com.taltemex.game.sv.data;

import com.badlogic.gdx.math.Vector2;

/**
 * Constant values among all objects
 *
 */
public class Constants {
	
	// Half view port width 
	public static final int HalfViewportWidth = 240;
	
	// Half view port hegiht
	public static final int HalfViewportHeight = 160;
		
	// View port width
	public static final int ViewportWidth = HalfViewportWidth * 2;
	
	// View port height
	public static final int ViewportHeight = HalfViewportHeight * 2;
	
	// Ground height
	public static final int GroundHeight = 10;
	
	// On start screen button width
	public static final int ButtonOnStartWidth = 200;
	
	// Pole width
	public static final float PoleWidth = 12.0F;
	
	// Default value of Y
	public static final float DefaultY = 10.0F;
		
	// Match point
	public static final int MatchPoint = 3;

	// Max continue count
	public static final int MaxContinueCount = 3;

	// Min value to blink
	public static final float BlinkMinValue = 0.35F;
	
	public static final float Radius = 24.0F;
	
	/**
	 * Final fixes only the reference; the vector itself stays mutable and is shared by every user.
	 */
	public static final Vector2 Gravity = new Vector2(0.0F, -10.0F);
	
	public static final int SlimeWidth = 64;
}
