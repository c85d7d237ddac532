/*
 * Shows the end-of-match outcome, win or lose, over the game. setResult clears the buttons, starts
 * a FadeInAction and, when that finishes, marks the screen completed. draw derives one alpha value
 * from that progress: a win scales the win text with a bounce, while a loss fades the lose text in
 * over a dim tint. After completion a loss adds the quit button, the continue button while
 * continues remain, and a row of slime icons for the continues left. Callers poll isCompleted and
 * the click methods.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.taltemex.game.sv.actions.BlinkTextOrganizer;
import com.taltemex.game.sv.actions.FadeInAction;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.GameDataManager;

public class Result extends Group {
    FadeInAction _action;
    private boolean _isWin;
    Sprite _win = new Sprite(Resources.instance.atlas.createSprite("text-win"));
    Sprite _lose = new Sprite(Resources.instance.atlas.createSprite("text-lose"));
    /**
     * A 10x10 cut at x=10 of the "colors" region, stretched over the whole viewport in the
     * constructor to act as a tint.
     */
    Sprite _loseBackground = new Sprite(Resources.instance.atlas.findRegion("colors"), 10, 0, 10, 10);
    Button _quitButton;
    Button _continueButton;
    private boolean _isCompleted;
    BlinkTextOrganizer _blinkText;

    public Result() {
        _win.setPosition(150, 160);
        // 480 * 320
        _lose.setPosition(147, 240);
        _loseBackground.setBounds(0, 0, Constants.ViewportWidth, Constants.ViewportHeight);
        _quitButton = new Button("text-quit", new Rectangle(165, 160, 150, 40));
        _continueButton = new Button("text-continue", new Rectangle(165, 110, 150, 40));
        addActor(_quitButton);
        addActor(_continueButton);
        // "Touch to Next" blinks only after a win has finished animating.
        _blinkText = new BlinkTextOrganizer(this, "Touch to Next");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // 0.1 before any setResult call, the fade action's own alpha while it runs, and 1 once the
        // sequence has marked completion.
        float alpha;
        if (_action == null) {
            alpha = .1f;
        }
        else if (_isCompleted) {
            alpha = 1;
        }
        else {
            alpha = _action.getAlpha();
        }

        if (_isWin) {
            // bounceOut turns fade progress into scale, so the win text grows with a bounce and
            // ends at scale 1 when alpha reaches 1.
            float scale = Interpolation.bounceOut.apply(alpha);
            _win.setScale(scale);
            _win.draw(batch);
            if (_isCompleted) {
                _blinkText.draw(batch);
            }
        }
        else {
            // The tint stays at a fixed 0.2 alpha and does not follow the fade.
            _loseBackground.draw(batch, .2f);
            _lose.draw(batch, alpha);
            if (_isCompleted) {
                _quitButton.draw(batch, parentAlpha);
                if (GameDataManager.instance.data.currentContinueCount > 0) {
                    _continueButton.draw(batch, parentAlpha);
                }
                // Icons sit in a row from x=144, each one SlimeWidth further right. With 2
                // continues left, icons 0 and 1 use the normal texture and the rest use the lose
                // texture.
                int startPoint = 144;
                for (int i=0; i<Constants.MaxContinueCount; i++) {
                    batch.draw(
                            GameDataManager.instance.data.currentContinueCount > i
                                    ? Resources.instance.player.getNormalTexture()
                                    : Resources.instance.player.getLoseTexture(),
                            startPoint + (i * Constants.SlimeWidth),
                            76
                    );
                }
            }
        }
    }

    /**
     * Buttons are reset so presses from an earlier showing don't count; _isCompleted stays false
     * until the run step after the fade fires.
     */
    public void setResult(boolean isWin) {
        _continueButton.reset();
        _quitButton.reset();
        _isCompleted = false;
        _isWin = isWin;
        // Kept in a field so draw can read the fade's alpha while the sequence runs.
        _action = Actions.action(FadeInAction.class);
        addAction(Actions.sequence(_action, Actions.run(new Runnable() {
            @Override
            public void run() {
                _isCompleted = true;
            }
        })));
    }

    /**
     * Showing means attached to a stage.
     */
    public boolean isShowing() {
        return getStage() != null;
    }

    public boolean isCompleted() {
        return _isCompleted;
    }

    /**
     * Continue counts only while continues remain, as draw() shows the button only then.
     */
    public boolean isContinueClicked() {
        return _continueButton.isPressed() && GameDataManager.instance.data.currentContinueCount > 0;
    }

    /**
     * Unlike continue, there is no count check, since quit is always drawn once a loss has
     * completed.
     */
    public boolean isQuitClicked() {
        return _quitButton.isPressed();
    }
}
