/*
 * Defines the ghost slime for the SlimeCharacter base. It supplies fixture data read from
 * FixtureSettings under ObjectType.SlimeGhost, atlas frames for each state, and the movement
 * tuning values that the base reads through the overridden getters. Among the characters here that
 * override them, it has the highest maximum horizontal velocity (5) and the lowest stop
 * coefficient (0.25).
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;

public class GhostSlimeCharacter extends SlimeCharacter {

    public GhostSlimeCharacter(boolean isPlayable, ISlimePosition slimePosition) {
        super(isPlayable, slimePosition);
    }

    @Override
    protected float[] getFixturesCore() {
        return FixtureSettings.Settings.get(ObjectType.SlimeGhost);
    }

    @Override
    protected String getNameCore() {
        return "text-ghost";
    }

    @Override
    protected String getBackgroundNameCore() {
        return "bg-ghost";
    }

    @Override
    protected TextureAtlas.AtlasRegion getAtlasRegion() {
        return Resources.instance.atlas.findRegion("slime-ghost");
    }

    @Override
    protected TextureRegion getNormalTextureCore(boolean isFlip) {
        return getTextureRegion(0, isFlip);
    }

    @Override
    protected TextureRegion getWinTextureCore(boolean isFlip) {
        return getTextureRegion(192, isFlip);
    }

    @Override
    protected TextureRegion getLoseTextureCore(boolean isFlip) {
        return getTextureRegion(256, isFlip);
    }

    /**
     * Three distinct frames play forward and back as 0, 64, 128, 64, 0: five frames at 0.2 s make
     * a 1 s loop. Because the loop restarts on region1, that frame shows twice in a row at the
     * seam, for 0.4 s.
     */
    @Override
    protected Animation getIdleAnimationCore(boolean isFlip) {
        TextureRegion region1 = getTextureRegion(0, isFlip);
        TextureRegion region2 = getTextureRegion(64, isFlip);
        TextureRegion region3 = getTextureRegion(128, isFlip);
        return new Animation(0.2f, new Array<TextureRegion>(new TextureRegion[]{
                region1, region2, region3, region2, region1}), Animation.PlayMode.LOOP);
    }

    @Override
    protected float getStopCoefficient() {
        return 0.25f;
    }

    @Override
    protected float getMaxVelocityX() {
        return 5f;
    }

    @Override
    protected float getVelocityX() {
        return 0.9f;
    }

    /**
     * This is the largest response interval of these characters, 0.2 s, against Helmet's 0.11 s.
     */
    @Override
    protected float getResponseMinimumInterval() {
        return 0.2f;
    }
}
