/*
 * Drifts one cloud sprite leftward across the sky. Each prepare(index) picks one of three sprites
 * at random and places it in a horizontal band chosen by index. It then replaces any earlier
 * movement with a single move to just past the left edge. index is expected to run from 0 to
 * clouds.length - 1.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.taltemex.game.sv.data.Constants;

import java.util.Random;

public class Cloud extends Actor {

    private Sprite _cloud1Sprite;
    private Sprite _cloud2Sprite;
    private Sprite _cloud3Sprite;

    private Sprite _currentSprite;

    private MoveToAction _action;

    public Cloud() {
        _cloud1Sprite = Resources.instance.atlas.createSprite("cloud1");
        _cloud2Sprite = Resources.instance.atlas.createSprite("cloud2");
        _cloud3Sprite = Resources.instance.atlas.createSprite("cloud3");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        _currentSprite.setPosition(getX(), getY());
        _currentSprite.draw(batch);
    }

    public void prepare(int index) {
        Random random = new Random();
        // nextInt(3) gives 0, 1 or 2, so the default branch handles 2.
        int cloudNumber = random.nextInt(3);
        switch (cloudNumber) {
            case 0:
                _currentSprite = _cloud1Sprite;
                break;
            case 1:
                _currentSprite = _cloud2Sprite;
                break;
            default:
                _currentSprite = _cloud3Sprite;
                break;
        }

        // decide y
        int eachHeight = Constants.ViewportHeight / Resources.instance.clouds.length;
        int height = (eachHeight * index) + random.nextInt(eachHeight);

        // decide x (max)
        int multiplier = ((index % 2) == 0)? 1 : 2;
        // The bounce curve of (index + 1)/length, times the viewport width, gives the upper limit
        // of the start x. Odd indexes double it. The last index has a ratio of 1, so its limit is
        // the full width times the multiplier. maxX must be positive, or nextInt throws.
        int maxX = (int)(Interpolation.bounce.apply(((float)(index + 1) / Resources.instance.clouds.length)) * Constants.ViewportWidth * multiplier) ;

        // The start x lies between 120 and 119 + maxX, so every cloud starts at least 120 px from
        // the left.
        setPosition(random.nextInt(maxX) + 120, height);

        _action = Actions.action(MoveToAction.class);
        // The target x is minus the sprite's width, so the cloud ends fully off-screen at the same
        // y, which keeps the motion purely horizontal.
        _action.setPosition(-_currentSprite.getWidth(), height);
        // The duration is between 3 and just under 9 seconds.
        _action.setDuration((random.nextFloat() * 6f) + 3f);
        // Dropping any earlier move keeps a re-prepared cloud from running two moves at once.
        clearActions();
        addAction(_action);
    }
}
