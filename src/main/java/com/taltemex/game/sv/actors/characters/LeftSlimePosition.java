/*
 * Gives the left side's numbers: play runs from 0 to 170, the slime starts at x 88 on
 * Constants.DefaultY, and the left wall counts as its back wall. Every value is fixed except the
 * default position, which is a new Vector2 on each call, so callers may change it.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.math.Vector2;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.WallType;
import com.taltemex.game.sv.objects.Wall;

public class LeftSlimePosition implements ISlimePosition {
    @Override
    public Vector2 getDefaultPosition() {
        return new Vector2(getCenter(), Constants.DefaultY);
    }

    @Override
    public float getLeftEndValue() {
        return 0;
    }

    @Override
    public float getRightEndValue() {
        return 170;
    }

    /**
     * This check is looser than the clamp bounds: 200 counts as within range here, but
     * roundWithinRange turns it into 170.
     */
    @Override
    public boolean isWithinRange(float value) {
        return value < 234;
    }

    @Override
    public float getSweetSpot() {
        return 48f;
    }

    @Override
    public float getOppositeSweetSpot() {
        return 16f;
    }

    /**
     * 16 + 5 = 21.
     */
    @Override
    public float getSweetSpotFromEnd() {
        return getOppositeSweetSpot() + 5;
    }

    /**
     * -5 returns 0. NaN fails both tests and comes back unchanged.
     */
    @Override
    public float roundWithinRange(float value) {
        float left = getLeftEndValue();
        float right = getRightEndValue();

        if (value < left) {
            return left;
        }
        else if (value > right){
            return right;
        }
        else{
            return value;
        }
    }

    @Override
    public float getPoleNextPosition() {
        return 138;
    }

    @Override
    public boolean isBackWall(Wall wall) {
        return wall.getType() == WallType.Left;
    }

    @Override
    public float getCenter() {
        return 88f;
    }

    @Override
    public float getNearQuarterFromEnd() {
        return 60f;
    }
}
