/*
 * Physics object kinds, used as keys for fixture settings.
 */
package com.taltemex.game.sv.data;

public enum ObjectType {
	Ball,
	Pole,
	SideWall,
	TopWall,
	Slime,
	SlimeNinja,
	SlimeGhost,
	SlimeKnight,
	SlimeHelmet
}
