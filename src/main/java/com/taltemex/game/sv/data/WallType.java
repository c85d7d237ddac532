package com.taltemex.game.sv.data;

/**
 * Wall type enumeration
 *
 */
public enum WallType {
	/**
	 * Top uses TopWall fixture settings; Left and Right share SideWall.
	 */
	Left,
	Right,
	Top
}
