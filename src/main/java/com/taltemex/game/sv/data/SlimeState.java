package com.taltemex.game.sv.data;

/**
 * Slime state enumeration
 *
 */
public enum SlimeState {
	/**
	 * Idle during the opening text, Normal during play, Win or Lose after a point.
	 */
	Idle,
	Normal,
	Win,
	Lose,
}
