/*
 * Defines the helmet slime for the SlimeCharacter base. It supplies fixture data from
 * FixtureSettings under ObjectType.SlimeHelmet, the slime-helmet atlas region with its normal,
 * win, lose and idle frames, and movement tuning that the base reads through the overridden
 * getters. Its values make it the slowest mover here: a 2.5 maximum and a 0.45 velocity value,
 * against Red's 3 and 0.5.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;

public class HelmetSlimeCharacter extends SlimeCharacter {

    public HelmetSlimeCharacter(boolean isPlayable, ISlimePosition slimePosition) {
        super(isPlayable, slimePosition);
    }

    @Override
    protected float[] getFixturesCore() {
        return FixtureSettings.Settings.get(ObjectType.SlimeHelmet);
    }

    @Override
    protected String getNameCore() {
        return "text-helmet";
    }

    @Override
    protected String getBackgroundNameCore() {
        return "bg-helmet";
    }

    @Override
    protected TextureAtlas.AtlasRegion getAtlasRegion() {
        return Resources.instance.atlas.findRegion("slime-helmet");
    }

    @Override
    protected TextureRegion getNormalTextureCore(boolean isFlip) {
        return getTextureRegion(0, isFlip);
    }

    /**
     * Win and lose come after the three idle frames at 0, 64 and 128, the same numbers Ghost uses.
     * Characters with a two-frame idle use 128 and 192 instead.
     */
    @Override
    protected TextureRegion getWinTextureCore(boolean isFlip) {
        return getTextureRegion(192, isFlip);
    }

    @Override
    protected TextureRegion getLoseTextureCore(boolean isFlip) {
        return getTextureRegion(256, isFlip);
    }

    /**
     * The ten-frame loop runs 2 s at 0.2 s per frame. It holds region1 for the first 0.8 s, then
     * sweeps through regions 2, 3 and 2.
     */
    @Override
    protected Animation getIdleAnimationCore(boolean isFlip) {
        TextureRegion region1 = getTextureRegion(0, isFlip);
        TextureRegion region2 = getTextureRegion(64, isFlip);
        TextureRegion region3 = getTextureRegion(128, isFlip);
        return new Animation(0.2f, new Array<TextureRegion>(new TextureRegion[]{
                region1, region1, region1, region1, region2, region3, region2, region1, region3, region1}), Animation.PlayMode.LOOP);
    }

    @Override
    protected float getStopCoefficient() {
        return 0.7f;
    }

    @Override
    protected float getMaxVelocityX() {
        return 2.5f;
    }

    @Override
    protected float getVelocityX() {
        return 0.45f;
    }

    @Override
    protected float getResponseMinimumInterval() {
        return 0.11f;
    }
}
