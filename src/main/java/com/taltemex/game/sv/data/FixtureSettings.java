/*
 * Maps each physics object kind to a three-value array that Wall reads as density, friction and
 * restitution, in that order. Every ObjectType constant has an entry.
 */
package com.taltemex.game.sv.data;

import java.util.HashMap;

public class FixtureSettings {
	
	public static HashMap<ObjectType, float[]> Settings = new HashMap<ObjectType, float[]>();
	
	static {
		// A restitution above 1, as for the slimes, sends a body off faster than it arrived.
		Settings.put(ObjectType.Ball, new float[]{ 1.0F, 0.5F, 0.85F });
		Settings.put(ObjectType.Pole, new float[]{ 10.0F, 0.2F, 0.97F });
		Settings.put(ObjectType.SideWall, new float[]{ 10.0F, 0.5F, 1.03F });
		// A restitution of 0 means the ball does not bounce back off the top wall.
		Settings.put(ObjectType.TopWall, new float[]{ 10.0F, 0.5F, 0.0F });
		Settings.put(ObjectType.Slime, new float[]{ 1.0F, 1.0F, 1.05F });
		Settings.put(ObjectType.SlimeNinja, new float[]{ 0.5F, 0.9F, 1.1F });
		Settings.put(ObjectType.SlimeHelmet, new float[]{ 1.5F, 0.8F, 1.15F });
		Settings.put(ObjectType.SlimeGhost, new float[]{ 0.1F, 1.0F, 1.1F });
		Settings.put(ObjectType.SlimeKnight, new float[]{ 2.0F, 0.8F, 1.25F });
	}
}
