/*
 * Supplies the blue slime's look to the SlimeCharacter base: its atlas region, the label and
 * background names, and the frames for the normal, win, lose and idle states, each built by the
 * inherited getTextureRegion from the numbers passed here. Fixtures and movement values are not
 * overridden, so the base class versions apply.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.taltemex.game.sv.actors.Resources;

public class BlueSlimeCharacter extends SlimeCharacter {

    public BlueSlimeCharacter(boolean isPlayable, ISlimePosition slimePosition) {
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
        return Resources.instance.atlas.findRegion("slime-blue");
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
     * At 0.2 s per frame the 18-frame loop lasts 3.6 s. region2 appears three times, at positions
     * 3, 5 and 12, so the pose changes in irregular bursts.
     */
    @Override
    protected Animation getIdleAnimationCore(boolean isFlip) {
        TextureRegion region1 = getTextureRegion(0, isFlip);
        TextureRegion region2 = getTextureRegion(64, isFlip);
        return new Animation(0.2f, new Array<TextureRegion>(new TextureRegion[]{
                region1, region1, region2, region1, region2, region1, region1, region1, region1, region1, region1, region2,
                region1, region1, region1, region1, region1, region1}), Animation.PlayMode.LOOP);
    }
}
