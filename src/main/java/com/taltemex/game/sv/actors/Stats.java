/*
 * Stats screen: a dim full-screen tint, a legend for the short labels, the championship count from
 * GameDataManager, and a blinking "Back" in the lower right. This actor's bounds cover only that
 * Back area, so a touch there sets _isClicked. prepare clears the flag, prepares the GameResult
 * actor and adds both to the game; callers poll isClicked to leave.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actions.BlinkTextOrganizer;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.GameDataManager;

public class Stats extends Actor {
    /**
     * A 10x10 cut at x=0 of "colors", stretched over the viewport in the constructor.
     */
    Sprite _backgroundSprite = new Sprite(Resources.instance.atlas.findRegion("colors"), 0, 0, 10, 10);
    BitmapFont _font;
    BitmapFont _championshipFont;

    boolean _isClicked;
    BlinkTextOrganizer _blinkText;

    public Stats() {
        _backgroundSprite.setBounds(0, 0, Constants.ViewportWidth, Constants.ViewportHeight);
        _font = new BitmapFont();
        _font.setColor(Color.RED);
        _font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        _championshipFont = new BitmapFont();
        _championshipFont.setScale(2);
        _championshipFont.setColor(Color.RED);
        _championshipFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        _blinkText = new BlinkTextOrganizer(this, "Back");
        // The text's right end sits 10 px from the right edge, and its y is its own height plus 5.
        Vector2 blinkTextPos = new Vector2(Constants.ViewportWidth - _blinkText.getTextBounds().width - 10, _blinkText.getTextBounds().height + 5);
        _blinkText.setPosition(blinkTextPos.x, blinkTextPos.y);
        // The touch area starts 10 px left of the text, runs to the right edge, and covers from
        // the bottom up to 5 px above the text's y. For text at x=440 this gives x=430 and width
        // 50.
        setBounds(blinkTextPos.x - 10, 0, Constants.ViewportWidth - blinkTextPos.x + 10, blinkTextPos.y + 5);

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch; the flag stays set until the next prepare.
                _isClicked = true;
                return true;
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The tint is drawn at a fixed 0.2 alpha.
        _backgroundSprite.draw(batch, .2f);
        _blinkText.draw(batch);
        _font.draw(batch, "Pt   = Point", 360, 270);
        _font.draw(batch, "TPt = Total Point", 360, 255);

        _championshipFont.draw(batch, "Won the Championship : " + GameDataManager.instance.data.wonChampionship, 10, 300);
    }

    public void prepare() {
        _isClicked = false;
        // GameResult is prepared first, then added after this actor.
        Resources.instance.gameResult.prepare();
        MainGame.instance.addActor(this);
        MainGame.instance.addActor(Resources.instance.gameResult);
    }

    public boolean isClicked() {
        return _isClicked;
    }
}
