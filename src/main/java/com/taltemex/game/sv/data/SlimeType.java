package com.taltemex.game.sv.data;

/**
 * Slime cha type enumeration
 *
 */
public enum SlimeType {
	/**
	 * Stored as the opponent in MatchStatistic.
	 */
	Blue,
	Red,
	Ninja,
	Knight,
	Ghost,
	Helmet
}
