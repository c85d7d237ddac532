/*
 * Gives the right side's numbers: play runs from 246 to 416, and the right wall counts as its back
 * wall. The default position is a new Vector2 at the center, on Constants.DefaultY.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.math.Vector2;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.WallType;
import com.taltemex.game.sv.objects.Wall;

public class RightSlimePosition implements ISlimePosition{
    @Override
    public Vector2 getDefaultPosition() {
        return new Vector2(getCenter(), Constants.DefaultY);
    }

    @Override
    public float getLeftEndValue() {
        return 246f;
    }

    @Override
    public float getRightEndValue() {
        return 416f;
    }

    /**
     * The test is strict, so 246 itself is out of range even though roundWithinRange returns it.
     * Anything above, such as 500, counts as in range before it is clamped to 416.
     */
    @Override
    public boolean isWithinRange(float value) {
        return value > getLeftEndValue();
    }

    @Override
    public float getSweetSpot() {
        return 16f;
    }

    @Override
    public float getOppositeSweetSpot() {
        return 48f;
    }

    @Override
    public float getSweetSpotFromEnd() {
        // 416 - 16 - 5 = 395.
        return getRightEndValue() - getSweetSpot() - 5;
    }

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
        return 278f;
    }

    @Override
    public boolean isBackWall(Wall wall) {
        return wall.getType() == WallType.Right;
    }

    @Override
    public float getCenter() {
        // 120 * 3 - 32 = 328; getNearQuarterFromEnd adds 60 to this for 388.
        float firstQuarter = 120f;
        float threeQuarters = firstQuarter * 3;
        return threeQuarters - 32f;
    }

    @Override
    public float getNearQuarterFromEnd() {
        return getCenter() + 60f;
    }
}
