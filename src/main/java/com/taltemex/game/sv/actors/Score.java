/*
 * Shows the match score as "player - opponent" centred at the top, reading and writing the
 * counters kept in GameDataManager's data. incScore bumps the side that scored, rebuilds the text,
 * and starts a ScoreEffectAction for the new number. While that action runs, isInScoringAction is
 * true and draw renders the number with the action's scale, alpha and position. The match is over
 * once either counter reaches MatchPoint.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.taltemex.game.sv.actions.ScoreEffectAction;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.GameDataManager;

public class Score extends Actor {
    private CharSequence _scoreText;
    private CharSequence _scoreEffectText;
    BitmapFont _font;
    BitmapFont _effect;
    private ScoreEffectAction _action;

    public Score() {
        _font = new BitmapFont();
        // The main score is drawn at double size; the effect font's scale is set every frame from
        // the action instead.
        _font.setScale(2);
        _font.setColor(Color.RED);
        // Linear filtering keeps scaled glyphs smooth.
        _font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        _effect = new BitmapFont();
        _effect.setColor(Color.RED);
        _effect.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        composeScoreText();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        BitmapFont.TextBounds bounds = _font.getBounds(_scoreText);
        // Centred: x is half the viewport width minus half the text width, and y sits one text
        // height plus 10 px below the top.
        _font.draw(batch, _scoreText, Constants.HalfViewportWidth - (bounds.width / 2), Constants.ViewportHeight - bounds.height - 10.0f);

        if (_action != null) {
            _effect.setScale(_action.getScale());
            // The effect stays red, but its alpha comes from the action each frame.
            _effect.setColor(1, 0, 0, _action.getAlpha());
            _effect.draw(batch, _scoreEffectText, _action.getX(), _action.getY());
        }
    }

    private void composeScoreText() {
        // For example, scores 3 and 5 give "3 - 5".
        _scoreText = String.format("%s - %s", GameDataManager.instance.data.currentPlayerScore, GameDataManager.instance.data.currentOpponentScore);
    }

    /**
     * Zeroes the shared counters and the text, but leaves any running effect action alone.
     */
    public void reset() {
        GameDataManager.instance.data.currentPlayerScore = 0;
        GameDataManager.instance.data.currentOpponentScore = 0;
        composeScoreText();
    }

    public void incScore(boolean isLeftScored) {
        if (isLeftScored) {
            GameDataManager.instance.data.currentPlayerScore++;
            _scoreEffectText = Integer.toString(GameDataManager.instance.data.currentPlayerScore);
        }
        else {
            GameDataManager.instance.data.currentOpponentScore++;
            _scoreEffectText = Integer.toString(GameDataManager.instance.data.currentOpponentScore);
        }
        composeScoreText();
        addAction(isLeftScored);
    }

    private void addAction(boolean isLeftScored) {
        // Measured with the double-size main font so the effect starts at the same height as the
        // score line.
        BitmapFont.TextBounds bounds = _font.getBounds(_scoreEffectText);
        _action = Actions.action(ScoreEffectAction.class);
        // A left score starts at x=230 and a right score at x=250; each side also passes its own
        // third value.
        _action.setConditions(
                isLeftScored ? 230 : 250,
                Constants.ViewportHeight - bounds.height - 10.0f,
                isLeftScored ? -1 : .1f
        );
        // When the effect ends, the run step clears _action, so draw stops rendering it and
        // isInScoringAction turns false.
        addAction(Actions.sequence(_action, Actions.run(new Runnable() {
            @Override
            public void run() {
                _action = null;
            }
        })));
    }

    public boolean isInScoringAction() {
        return _action != null;
    }

    /**
     * True as soon as either side reaches MatchPoint; the other side's score is not compared.
     */
    public boolean isMatchFinished() {
        return GameDataManager.instance.data.currentPlayerScore >= Constants.MatchPoint ||
                GameDataManager.instance.data.currentOpponentScore >= Constants.MatchPoint;
    }

    /**
     * Looks only at the player's (left) score, so it is meaningful only once isMatchFinished is
     * true.
     */
    public boolean isLeftWin() {
        return GameDataManager.instance.data.currentPlayerScore >= Constants.MatchPoint;
    }
}
