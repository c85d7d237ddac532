package com.taltemex.game.sv.data;

/**
 * Slime position type enumeration
 *
 */
public enum SlimePositionType {
	/**
	 * GameScreen passes the scoring side here to place the ball.
	 */
	Left,
	Right
}
