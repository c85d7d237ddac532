/*
 * Request handler whose show and close ad calls do nothing.
 */
package com.taltemex.game.sv.handlers;

public class NullRequestHandler implements IRequestHandler {

    public NullRequestHandler() {
    }
    
	@Override
	public void showAd() {
		return;
	}

	@Override
	public void closeAd() {
		return;
	}
}
