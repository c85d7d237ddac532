/*
 * Hooks to show and close an advertisement.
 */
package com.taltemex.game.sv.handlers;

public interface IRequestHandler {
	void showAd();
	void closeAd();
}
