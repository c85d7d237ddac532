/*
 * Defines the knight slime for the SlimeCharacter base. Fixture data comes from FixtureSettings
 * under ObjectType.SlimeKnight, frames come from the slime-knight atlas region, and movement
 * behaviour comes from the tuning getters that the base reads. It has the highest stop coefficient
 * here, 0.8, paired with a low 2.8 maximum and a 0.48 velocity value, just above Helmet's.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;

public class KnightSlimeCharacter extends SlimeCharacter {

    public KnightSlimeCharacter(boolean isPlayable, ISlimePosition slimePosition) {
        super(isPlayable, slimePosition);
    }

    @Override
    protected float[] getFixturesCore() {
        return FixtureSettings.Settings.get(ObjectType.SlimeKnight);
    }

    @Override
    protected String getNameCore() {
        return "text-knight";
    }

    @Override
    protected String getBackgroundNameCore() {
        return "bg-knight";
    }

    @Override
    protected TextureAtlas.AtlasRegion getAtlasRegion() {
        return Resources.instance.atlas.findRegion("slime-knight");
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
     * The 21-frame list lasts 4.2 s at 0.2 s per frame. region2 appears five times, at positions
     * 4, 5, 7, 13 and 16. The back-to-back pair at 4 and 5 holds that pose for 0.4 s.
     */
    @Override
    protected Animation getIdleAnimationCore(boolean isFlip) {
        TextureRegion region1 = getTextureRegion(0, isFlip);
        TextureRegion region2 = getTextureRegion(64, isFlip);
        return new Animation(0.2f, new Array<TextureRegion>(new TextureRegion[]{
                region1, region1, region1, region2, region2, region1, region2, region1, region1, region1, region1, region1,
                region2, region1, region1, region2, region1, region1, region1, region1, region1}), Animation.PlayMode.LOOP);
    }

    @Override
    protected float getStopCoefficient() {
        return 0.8f;
    }

    @Override
    protected float getMaxVelocityX() {
        return 2.8f;
    }

    @Override
    protected float getVelocityX() {
        return 0.48f;
    }

    /**
     * The 0.14 s response interval sits between Red's 0.12 s and Ninja's 0.15 s.
     */
    @Override
    protected float getResponseMinimumInterval() {
        return 0.14f;
    }
}
