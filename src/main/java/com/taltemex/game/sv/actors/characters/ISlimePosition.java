/*
 * Describes one side's playing range through coordinates and checks: its bounds and clamping,
 * reference spots, the starting point, and which wall lies behind it.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.math.Vector2;
import com.taltemex.game.sv.objects.Wall;

public interface ISlimePosition {
    Vector2 getDefaultPosition();
    boolean isBackWall(Wall wall);
    float getLeftEndValue();
    float getRightEndValue();
    boolean isWithinRange(float value);
    float getSweetSpot();
    float getSweetSpotFromEnd();
    float getOppositeSweetSpot();
    float getNearQuarterFromEnd();
    float roundWithinRange(float value);
    float getCenter();
    float getPoleNextPosition();
}
