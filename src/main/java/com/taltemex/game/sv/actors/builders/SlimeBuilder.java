/*
 * Turns a playable flag, a side and a slime type into a Slime. build asks getCharacter for the
 * SlimeCharacter subclass that matches the type, and getCharacter asks getPosition for the side
 * object that each character receives. Every call creates new character and position objects, so
 * two slimes never share one.
 */
package com.taltemex.game.sv.actors.builders;

import com.taltemex.game.sv.actors.Slime;
import com.taltemex.game.sv.actors.characters.BlueSlimeCharacter;
import com.taltemex.game.sv.actors.characters.GhostSlimeCharacter;
import com.taltemex.game.sv.actors.characters.HelmetSlimeCharacter;
import com.taltemex.game.sv.actors.characters.ISlimePosition;
import com.taltemex.game.sv.actors.characters.KnightSlimeCharacter;
import com.taltemex.game.sv.actors.characters.LeftSlimePosition;
import com.taltemex.game.sv.actors.characters.NinjaSlimeCharacter;
import com.taltemex.game.sv.actors.characters.RedSlimeCharacter;
import com.taltemex.game.sv.actors.characters.RightSlimePosition;
import com.taltemex.game.sv.actors.characters.SlimeCharacter;
import com.taltemex.game.sv.data.SlimePositionType;
import com.taltemex.game.sv.data.SlimeType;

public class SlimeBuilder {

    /**
     * A null colorType fails with a NullPointerException at the switch. A null isPlayable fails
     * the same way when it is unboxed for the character constructor.
     */
    public static Slime build(Boolean isPlayable, SlimePositionType positionType, SlimeType colorType){
        return new Slime(getCharacter(isPlayable, positionType, colorType));
    }

    private static SlimeCharacter getCharacter(Boolean isPlayable, SlimePositionType positionType, SlimeType colorType) {
        switch (colorType) {
            case Blue:
                return new BlueSlimeCharacter(isPlayable, getPosition(positionType));
            case Ninja:
                return new NinjaSlimeCharacter(isPlayable, getPosition(positionType));
            case Ghost:
                return new GhostSlimeCharacter(isPlayable, getPosition(positionType));
            case Knight:
                return new KnightSlimeCharacter(isPlayable, getPosition(positionType));
            case Helmet:
                return new HelmetSlimeCharacter(isPlayable, getPosition(positionType));
            // Any type without its own case yields a RedSlimeCharacter, so a newly added SlimeType
            // would silently become red.
            default:
                return new RedSlimeCharacter(isPlayable, getPosition(positionType));
        }
    }

    private static ISlimePosition getPosition(SlimePositionType positionType){
        switch (positionType)
        {
            case Left:
                return new LeftSlimePosition();
            // Every side other than Left maps to the right position, not only Right.
            default:
                return new RightSlimePosition();
        }
    }
}
