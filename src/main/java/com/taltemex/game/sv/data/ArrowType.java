package com.taltemex.game.sv.data;

/**
 * Arrow type enumeration
 *
 */
public enum ArrowType {
	/**
	 * Only two sides exist here, with no neutral value.
	 */
	Left,
	Right
}
