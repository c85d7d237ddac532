/*
 * Defines the red slime for the SlimeCharacter base: the slime-red atlas region, the text-red and
 * bg-blue-red names it shares with the blue slime, and frames for each state at the same numbers
 * Blue uses. Unlike Blue, it overrides the movement tuning getters, though it keeps the base
 * fixtures.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.taltemex.game.sv.actors.Resources;

public class RedSlimeCharacter extends SlimeCharacter {

    public RedSlimeCharacter(boolean isPlayable, ISlimePosition slimePosition) {
        super(isPlayable, slimePosition);
    }

    @Override
    protected String getNameCore() {
        return "text-red";
    }

    @Override
    protected String getBackgroundNameCore() {
        return "bg-blue-red";
    }

    @Override
    protected TextureAtlas.AtlasRegion getAtlasRegion() {
        return Resources.instance.atlas.findRegion("slime-red");
    }

    @Override
    protected TextureRegion getNormalTextureCore(boolean isFlip) {
        return getTextureRegion(0, isFlip);
    }

    @Override
    protected TextureRegion getWinTextureCore(boolean isFlip) {
        return getTextureRegion(128, isFlip);
    }

    @Override
    protected TextureRegion getLoseTextureCore(boolean isFlip) {
        return getTextureRegion(192, isFlip);
    }

    /**
     * Twenty frames at 0.2 s make a 4 s loop, with region2 only at positions 7 and 13. The slime
     * rests for 1 s between them and for 2.6 s across the wrap.
     */
    @Override
    protected Animation getIdleAnimationCore(boolean isFlip) {
        TextureRegion region1 = getTextureRegion(0, isFlip);
        TextureRegion region2 = getTextureRegion(64, isFlip);
        return new Animation(0.2f, new Array<TextureRegion>(new TextureRegion[]{
                region1, region1, region1, region1, region1, region1, region2, region1, region1, region1, region1, region1,
                region2, region1, region1, region1, region1, region1, region1, region1}), Animation.PlayMode.LOOP);
    }

    @Override
    protected float getStopCoefficient() {
        return 0.6f;
    }

    /**
     * These are the middle values among these characters: a 3 maximum, a 0.5 velocity value and a
     * 0.6 stop coefficient.
     */
    @Override
    protected float getMaxVelocityX() {
        return 3f;
    }

    @Override
    protected float getVelocityX() {
        return 0.5f;
    }

    @Override
    protected float getResponseMinimumInterval() {
        return 0.12f;
    }
}
