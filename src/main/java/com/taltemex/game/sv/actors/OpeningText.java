/*
 * Runs the pre-serve countdown. Three fade-in captions play one after another in the centre of the
 * screen, while the current level's slime name bobs above that slime. After the last caption, a
 * callback stops all of this actor's actions, clears the in-progress flag and tells the game
 * screen that play can begin. The blink action runs alongside the caption sequence and ends with
 * it.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actions.BlinkActionOrganizer;
import com.taltemex.game.sv.actions.FadeInAction;
import com.taltemex.game.sv.data.Constants;

public class OpeningText extends Actor {

    BitmapFont _font = new BitmapFont();
    FadeInAction[] _actions;

    boolean _isInAction;

    BlinkActionOrganizer _blinkActionOrganizer;

    public OpeningText() {
        _font.setColor(Color.RED);
        _font.setScale(3.0f);
        _font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        _actions = new FadeInAction[] {
                new FadeInAction("3pt MATCH"),
                new FadeInAction("READY"),
                new FadeInAction("GO!"),
        };

        _blinkActionOrganizer = new BlinkActionOrganizer();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn outside the countdown.
        if (_isInAction) {
            // This is the first caption not yet completed. It is null once all three are done.
            FadeInAction action = getCurrentAction();
            if (action != null) {
                BitmapFont.TextBounds bounds = _font.getBounds(action.getText());
                // Only the alpha changes per frame, so the caption fades while staying red.
                _font.setColor(1.0f, 0.0f, 0.0f, action.getAlpha());
                // The caption is centred horizontally. Its height is added to y because BitmapFont
                // draws text downward from the given y.
                _font.draw(batch, action.getText(), Constants.HalfViewportWidth - bounds.width / 2f, Constants.HalfViewportHeight + bounds.height);

                float value = _blinkActionOrganizer.getValue();
                float motionValue = value * 30f;
                Sprite nameSprite = Resources.instance.currentLevel.getSlime().getNameSprite();
                Vector2 slimePos = Resources.instance.currentLevel.getSlime().getCurrentPosition();
                nameSprite.setPosition(slimePos.x + 32f - nameSprite.getWidth() / 2f,
                        slimePos.y + 20.0f + motionValue);
                nameSprite.draw(batch);
            }
        }
    }

    public void start() {
        _isInAction = true;
        for (FadeInAction a : _actions) {
            // The caption actions are reused on each start(), so they are reset to replay their
            // fades.
            a.reset();
        }
        addAction(Actions.sequence(
                _actions[0],
                _actions[1],
                _actions[2],
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing also removes the parallel blink action, so the name label stops
                        // bobbing.
                        clearActions();
                        _isInAction = false;
                        MainGame.instance.gameScreen.readyToStartGamePlay();
                    }
                })
        ));
        // Added as a second action, so it runs in parallel with the sequence rather than after it.
        addAction(_blinkActionOrganizer.createAction());
    }

    public boolean isInOpeningAction() {
        return _isInAction;
    }

    /**
     * Scans in sequence order, so a caption counts as current only after every earlier caption has
     * completed.
     */
    private FadeInAction getCurrentAction() {
        FadeInAction rv = null;
        for (FadeInAction a : _actions) {
            if (!a.isCompleted()) {
                rv = a;
                break;
            }
        }
        return rv;
    }
}
