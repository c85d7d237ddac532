/*
 * Screens that MainGame.moveToNextScreen can switch between.
 */
package com.taltemex.game.sv.data;

public enum ScreenType {
	Start,
	Moving,
	Game,
	End,
	Stats,
	Instruction
}
