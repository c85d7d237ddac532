/*
 * Defines the ninja slime for the SlimeCharacter base. It takes fixture data from FixtureSettings
 * under ObjectType.SlimeNinja, frames from the slime-ninja atlas region, and tuning values that
 * the base reads. Its velocity value of 1.8 is the largest here, double Ghost's 0.9, while its 4.5
 * maximum and 0.35 stop coefficient sit just behind Ghost's.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;

public class NinjaSlimeCharacter extends SlimeCharacter {

    public NinjaSlimeCharacter(boolean isPlayable, ISlimePosition slimePosition) {
        super(isPlayable, slimePosition);
    }

    @Override
    protected float[] getFixturesCore() {
        return FixtureSettings.Settings.get(ObjectType.SlimeNinja);
    }

    @Override
    protected String getNameCore() {
        return "text-ninja";
    }

    @Override
    protected String getBackgroundNameCore() {
        return "bg-ninja";
    }

    @Override
    protected TextureAtlas.AtlasRegion getAtlasRegion() {
        return Resources.instance.atlas.findRegion("slime-ninja");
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
     * 19 frames at 0.2 s give a 3.8 s loop. region2 falls at positions 5, 11 and 16. Across the
     * wrap, region1 runs from position 17 back to position 4, which is seven frames (1.4 s) and
     * the longest still stretch.
     */
    @Override
    protected Animation getIdleAnimationCore(boolean isFlip) {
        TextureRegion region1 = getTextureRegion(0, isFlip);
        TextureRegion region2 = getTextureRegion(64, isFlip);
        return new Animation(0.2f, new Array<TextureRegion>(new TextureRegion[]{
                region1, region1, region1, region1, region2, region1, region1, region1, region1, region1, region2, region1,
                region1, region1, region1, region2, region1, region1, region1}), Animation.PlayMode.LOOP);
    }

    @Override
    protected float getStopCoefficient() {
        return 0.35f;
    }

    @Override
    protected float getMaxVelocityX() {
        return 4.5f;
    }

    @Override
    protected float getVelocityX() {
        return 1.8f;
    }

    @Override
    protected float getResponseMinimumInterval() {
        return 0.15f;
    }
}
