/*
 * Plays the timed tutorial and drives the player's slime automatically. Elapsed seconds pick each
 * phase: moving left in 1–3 and 5–7, right in 3–5 and 7–9, and in 9–10 the ball is added and the
 * slime keeps moving left. Outside those times it stops. While moving, it highlights the matching
 * screen side and arrow, and a bobbing "you" label follows the player. prepare() puts the scene on
 * the stage and switches the actors into instruction mode. done() switches them back.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actions.BlinkTextOrganizer;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.SlimeMoveType;
import com.taltemex.game.sv.data.SlimeState;

public class Instruction extends Actor {
    private float _elapsedTime = 0.0f;
    private boolean _addedBall;

    Sprite _moveSprite;
    Sprite _move2Sprite;
    Sprite _youSprite;

    BlinkTextOrganizer _blinkText;
    BitmapFont _font;

    Sprite _arrowLeftBackgroundSprite, _arrowRightBackgroundSprite;

    public Instruction(Slime slime) {
        TextureAtlas.AtlasRegion moveSpriteRegion = Resources.instance.atlas.findRegion("text-move");
        _moveSprite = new Sprite(moveSpriteRegion);
        _move2Sprite = new Sprite(moveSpriteRegion);
        _youSprite = new Sprite(Resources.instance.atlas.createSprite("text-you"));

        // blink text
        _blinkText = new BlinkTextOrganizer(this, "Touch to Start");
        _blinkText.setCenterPosition();

        // font
        _font = new BitmapFont();
        _font.setScale(2.0f);
        _font.setColor(Color.RED);
        _font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // background
        _arrowLeftBackgroundSprite = new Sprite(Resources.instance.atlas.findRegion("colors"), 0, 0 , 10, 10);
        _arrowLeftBackgroundSprite.setBounds(0, 0, 128, Constants.ViewportHeight);
        _arrowRightBackgroundSprite = new Sprite(Resources.instance.atlas.findRegion("colors"), 0, 0 , 10, 10);
        _arrowRightBackgroundSprite.setBounds(Constants.ViewportWidth - 128, 0, 128, Constants.ViewportHeight);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Time only builds up inside draw(), so the script advances only while this actor is being
        // drawn.
        float delta = Gdx.graphics.getDeltaTime();
        _elapsedTime += delta;

        // This blink value drives the side highlight, the arrow bounce and the label bob, so they
        // all pulse together.
        float animationValue = _blinkText.getValue();

        _blinkText.draw(batch);

        // move your slime
        float motionValue = animationValue * 30.0f;

        // The bounds are exclusive, so a frame landing exactly on 3.0 or 5.0 falls through to the
        // stop branch.
        if (isWithinRange(1.0f, 3.0f) || isWithinRange(5.0f, 7.0f)) {
            // left
            _arrowLeftBackgroundSprite.draw(batch, Math.max(Math.min((animationValue - Constants.BlinkMinValue), 0.5f), 0.05f));

            Resources.instance.getLeftArrow().bounce(animationValue);
            // The label bobs upward by up to 30 px as the blink value rises.
            _moveSprite.setPosition(5, 175 + motionValue);
            _moveSprite.draw(batch);
            Resources.instance.player.move(SlimeMoveType.Left);
        } else if (isWithinRange(3.0f, 5.0f) || isWithinRange(7.0f, 9.0f)) {
            // right
            _arrowRightBackgroundSprite.draw(batch, Math.max(Math.min((animationValue - Constants.BlinkMinValue), 0.5f), 0.05f));

            _move2Sprite.setPosition(360, 175 + motionValue);
            _move2Sprite.draw(batch);
            Resources.instance.getRightArrow().bounce(animationValue);
            Resources.instance.player.move(SlimeMoveType.Right);
        } else if (isWithinRange(9.0f, 10.0f)) {
            // ball
            if (!_addedBall) {
                Resources.instance.ball.setInstructionMode();
                MainGame.instance.addActor(Resources.instance.ball);
                _addedBall = true;
            }
            Resources.instance.player.move(SlimeMoveType.Left);
        } else {
            // From 10 s on, and before 1 s, the slime gets no movement input.
            Resources.instance.player.move(SlimeMoveType.None);
        }

        Vector2 slimePos = Resources.instance.player.getCurrentPosition();
        // The label is centred on x + 32 of the slime's position and placed 20 px above it, plus
        // the bob.
        _youSprite.setPosition(slimePos.x + 32f - _youSprite.getWidth() / 2f,
                slimePos.y + 20.0f + motionValue);
        _youSprite.draw(batch);

        // how to score
        if (_addedBall) {
            // The heading is centred horizontally at y 220.
            _font.draw(batch, "How to Score", Constants.HalfViewportWidth - _font.getBounds("How to Score").width / 2f, 220);
        }
    }

    private boolean isWithinRange(float begin, float end) {
        return (begin < _elapsedTime) && (_elapsedTime < end);
    }

    public void prepare() {
        // Resetting the time and the ball flag lets the tutorial replay from the start.
        _addedBall = false;
        _elapsedTime = 0.0f;
        // The order in which actors are added sets the drawing order, so the pole, slimes and
        // arrows are drawn over this actor's highlights.
        MainGame.instance.addActor(Resources.instance.background);
        MainGame.instance.addActor(Resources.instance.ground);
        MainGame.instance.addActor(this);
        MainGame.instance.addActor(Resources.instance.pole);
        MainGame.instance.addActor(Resources.instance.player);
        MainGame.instance.addActor(Resources.instance.defaultLevel.getSlime());
        MainGame.instance.addActor(Resources.instance.arrows[0]);
        MainGame.instance.addActor(Resources.instance.arrows[1]);

        Resources.instance.player.setState(SlimeState.Idle);
        Resources.instance.player.setInstructionMode();
        Resources.instance.defaultLevel.getSlime().setState(SlimeState.Idle);
        Resources.instance.defaultLevel.getSlime().setInstructionMode();
    }

    /**
     * This reverses prepare()'s instruction mode on the ball and both slimes and returns the
     * arrows to their positions.
     */
    public void done() {
        Resources.instance.ball.unsetInstructionMode();
        Resources.instance.player.unsetInstructionMode();
        Resources.instance.defaultLevel.getSlime().unsetInstructionMode();
        for (Arrow a : Resources.instance.arrows) {
            a.resetPosition();
        }
    }
}
