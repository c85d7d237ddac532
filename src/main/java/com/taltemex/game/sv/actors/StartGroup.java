/*
 * Title screen: a horizontally centred title sprite above three stacked buttons for start, how to
 * play and stats. prepare puts the group on screen and clears earlier presses, and callers poll
 * the isXPressed methods to choose the next screen.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.data.Constants;

public class StartGroup extends Group {
    Sprite _titleSprite = new Sprite(Resources.instance.atlas.createSprite("text-supervolleyball"));
    Button _startButton;
    Button _instructionButton;
    Button _statsButton;

    public StartGroup() {
        // Centred: x is half the viewport width minus half the sprite width.
        _titleSprite.setPosition(Constants.HalfViewportWidth - _titleSprite.getWidth() / 2, 220);
        // Buttons share x=140 and width and are spaced 60 px apart vertically, at y=160, 100 and
        // 40.
        _startButton = new Button("button-start", new Rectangle(140, 160, Constants.ButtonOnStartWidth, 40));
        _instructionButton = new Button("button-howtoplay", new Rectangle(140, 100, Constants.ButtonOnStartWidth, 40));
        _statsButton = new Button("button-stats", new Rectangle(140, 40, Constants.ButtonOnStartWidth, 40));

        addActor(_startButton);
        addActor(_instructionButton);
        addActor(_statsButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are drawn explicitly here, since super.draw is not called.
        _titleSprite.draw(batch);
        _startButton.draw(batch, parentAlpha);
        _instructionButton.draw(batch, parentAlpha);
        _statsButton.draw(batch, parentAlpha);
    }

    public void prepare() {
        // Presses are reset on every entry so one left over from a previous visit doesn't trigger
        // straight away.
        MainGame.instance.addActor(this);
        _startButton.reset();
        _instructionButton.reset();
        _statsButton.reset();
    }

    public boolean isStartPressed() {
        return _startButton.isPressed();
    }

    public boolean isInstructionPressed() {
        return _instructionButton.isPressed();
    }

    public boolean isStatsPressed() {
        return _statsButton.isPressed();
    }
}
