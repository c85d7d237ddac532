/*
 * Shows the end-of-match champion banner over a dimmed screen, followed by a blinking "Next"
 * prompt. prepare() starts a fade-in, then a callback, then an upward slide. While the fade runs,
 * draw() scales the banner with a bounce curve. The callback marks the fade as finished, which
 * arms the prompt and the click flag, and it adds the results table to the stage. The actor's own
 * bounds cover only the bottom-right area around the prompt, so only touches there reach the
 * listener.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actions.BlinkTextOrganizer;
import com.taltemex.game.sv.actions.FadeInAction;
import com.taltemex.game.sv.data.Constants;

public class Champion extends Actor {
    Sprite _backgroundSprite = new Sprite(Resources.instance.atlas.findRegion("colors"), 0, 0, 10, 10);
    Sprite _championSprite;

    FadeInAction _fadeInAction;
    IntAction _moveAction;

    boolean _isClicked;
    boolean _isFadeCompleted;

    private float _championX;

    BlinkTextOrganizer _blinkText;

    public Champion() {
        _backgroundSprite.setBounds(0, 0, Constants.ViewportWidth, Constants.ViewportHeight);

        _championSprite = Resources.instance.atlas.createSprite("text-champion");
        // The centred x is stored because draw() later resets the position each frame, changing
        // only y.
        _championX = Constants.HalfViewportWidth - _championSprite.getWidth() / 2;
        _championSprite.setPosition(_championX, Constants.HalfViewportHeight);

        // blink text
        _blinkText = new BlinkTextOrganizer(this, "Next");
        // Places the prompt at the bottom right: its right edge sits 10 px from the viewport edge,
        // and it is raised by its own height plus 5. For example, 40 px of text on a 480 px
        // viewport gives x = 430.
        Vector2 blinkTextPos = new Vector2(Constants.ViewportWidth - _blinkText.getTextBounds().width - 10,
                _blinkText.getTextBounds().height + 5);
        _blinkText.setPosition(blinkTextPos.x, blinkTextPos.y);

        // viewport for blink touch
        setBounds(blinkTextPos.x - 10, 0, Constants.ViewportWidth - blinkTextPos.x + 10, blinkTextPos.y + 5);

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only records a touch once the prompt shows; callers poll isClicked(). Returning
                // true claims the touch.
                _isClicked = _isFadeCompleted;
                return true;
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The background is drawn at a fixed alpha of 0.2, whatever parentAlpha is, so the scene
        // behind stays visible but dimmed.
        _backgroundSprite.draw(batch, 0.2f);

        // Before prepare() there is no action, so the banner is drawn at scale 0.1. After the
        // fade, alpha is pinned to 1.0, so bounceOut keeps the scale at exactly 1.
        float fadeAlpha = _fadeInAction == null ? 0.1f :
                (_isFadeCompleted ? 1.0f : _fadeInAction.getAlpha());
        float scale = Interpolation.bounceOut.apply(fadeAlpha);
        _championSprite.setScale(scale);
        if (_isFadeCompleted) {
            _blinkText.draw(batch);
            // A value of 0 leaves the sprite where prepare() put it. Once the slide is running, y
            // follows the action's value.
            if (_moveAction.getValue() != 0) {
                _championSprite.setPosition(_championX, _moveAction.getValue());
            }
        }
        _championSprite.draw(batch);
    }

    public void prepare() {
        _isClicked = false;
        _isFadeCompleted = false;
        // The last slide left the sprite at the top edge; each showing bounces in from y 160.
        _championSprite.setPosition(_championX, Constants.HalfViewportHeight);

        _fadeInAction = Actions.action(FadeInAction.class);

        _moveAction = Actions.action(IntAction.class);
        _moveAction.setDuration(1.0f);
        _moveAction.setStart((int)_championSprite.getY());
        // The slide ends with the sprite's top edge on the viewport's top edge.
        _moveAction.setEnd((int)(Constants.ViewportHeight - _championSprite.getHeight()));

        // This order makes the results table and the live prompt appear before the banner starts
        // sliding away.
        addAction(Actions.sequence(
                _fadeInAction,
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        _isFadeCompleted = true;
                        Resources.instance.gameResult.prepare();
                        MainGame.instance.addActor(Resources.instance.gameResult);
                    }
                }),
                _moveAction
        ));
        // The actor adds itself to the stage again on each call, after its actions are queued.
        MainGame.instance.addActor(this);
    }

    public boolean isClicked() {
        return _isClicked;
    }
}
