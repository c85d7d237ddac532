package com.taltemex.game.sv.data;

/**
 * Slime move type enumeration
 *
 */
public enum SlimeMoveType {
	Left,
	Right,
	/**
	 * Adds None beside the two directions, unlike ArrowType.
	 */
	None
}
