/*
 * Draws the results table: each level's slime with three percentages beside it. Levels are laid
 * out two per row, the first in the left half and the second in the right half, with rows stacking
 * upward from y 40. Column x positions come from the measured widths of the header text. The whole
 * table fades in through the batch colour. prepare() must run before the first draw() so that the
 * fade action exists.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.taltemex.game.sv.Level;
import com.taltemex.game.sv.actions.FadeInAction;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.MatchStatistic;

public class GameResult extends Actor {
    static final int OriginX = 10;
    static final int OriginY = 40;
    static final int RowHeight = 60;
    static final int TextY = 230;

    FadeInAction _action;

    BitmapFont _font = new BitmapFont();

    public GameResult() {
        _font.setColor(Color.RED);
        _font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = batch.getColor();
        // When the action reports FadeInAction.DefaultAlpha, the table draws fully opaque.
        // Otherwise it uses the current fade alpha.
        batch.setColor(c.r, c.g, c.b, _action.getAlpha() == FadeInAction.DefaultAlpha ? 1.0f : _action.getAlpha());

        // draw column headers
        int leftPtX = OriginX + 74;
        // Each header starts 10 px after the previous header's measured width ends.
        int leftTPtX = (int)_font.getBounds("Pt%").width + leftPtX + 10;
        int leftWinX = (int)_font.getBounds("TPt%").width + leftTPtX + 10;
        _font.draw(batch, "Pt%", leftPtX, TextY);
        _font.draw(batch, "TPt%", leftTPtX, TextY);
        _font.draw(batch, "Win%", leftWinX, TextY);

        // The right-hand columns are the left ones shifted by half the viewport width.
        int rightPtX = leftPtX + Constants.HalfViewportWidth;
        int rightTPtX = leftTPtX + Constants.HalfViewportWidth;
        int rightWinX = leftWinX + Constants.HalfViewportWidth;
        _font.draw(batch, "Pt%", rightPtX, TextY);
        _font.draw(batch, "TPt%", rightTPtX, TextY);
        _font.draw(batch, "Win%", rightWinX, TextY);

        // draw values
        int colIdx = 0;
        int rowIdx = 0;
        for (Level level : Resources.instance.levels) {
            MatchStatistic st = level.getStatistic();

            // Row y grows by 60 px per row. For example, row 1 is drawn at y = 40 + 60 = 100.
            int rowY = OriginY + (rowIdx * RowHeight);
            Vector2 posSlime = new Vector2(OriginX + (colIdx * Constants.HalfViewportWidth), rowY);
            level.getSlime().drawAt(batch, posSlime);

            // Values are drawn 15 px above the slime's origin. The extra x offsets of 4, 12 and 13
            // push each value under its header.
            rowY += 15;
            _font.draw(batch, st.calcScorePercent(), (colIdx == 0 ? leftPtX : rightPtX) + 4, rowY);
            _font.draw(batch, st.calcTotalScorePercent(), (colIdx == 0 ? leftTPtX : rightTPtX) + 12, rowY);
            _font.draw(batch, st.calcWinPercent(), (colIdx == 0 ? leftWinX : rightWinX) + 13, rowY);

            // The column index goes 0 then 1 and then wraps, moving to the next row. For example,
            // the third level lands at column 0, row 1.
            colIdx++;
            if (colIdx % 2 == 0) {
                colIdx = 0;
                rowIdx++;
            }
        }
    }

    public void prepare() {
        // Each call adds a fresh fade action, so the table fades in again on every showing.
        _action = Actions.action(FadeInAction.class);
        addAction(_action);
    }
}
