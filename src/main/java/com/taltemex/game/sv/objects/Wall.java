/*
 * Builds a thin Box2D boundary body along the top, left or right edge of the viewport. Vertices
 * are written in pixels and converted to meters, and the fixture takes its material values from
 * FixtureSettings. The body's user data points back at this Wall, so the contact listener can
 * recognise wall hits.
 */
package com.taltemex.game.sv.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;
import com.taltemex.game.sv.data.WallType;
import com.taltemex.game.sv.utils.WorldConverter;

/**
 * Wall
 *
 */
public class Wall {
	
	// Wall type
	private WallType _wallType;
	
	/**
	 * Constructor
	 */
	public Wall(World world, WallType type) {
		// assign members
		_wallType = type; 
		
		// init points
		float[] points = getVertices(type);
		
		// convert to world units
		float[] worldPoints = new float[points.length];
		// Each coordinate, x and y alike, goes through the same pixel-to-meter conversion.
		for(int i = 0; i < points.length; i++){
			worldPoints[i] = WorldConverter.toMeter(points[i]);
		}
		
		// A default BodyDef is a static body at the origin, so the converted vertices are also
		// world positions.
		BodyDef bd = new BodyDef();
		Body body = world.createBody(bd);
		// Contact handlers identify a wall by checking this user data with instanceof Wall.
		body.setUserData(this);

		PolygonShape shape = new PolygonShape();
		shape.set(worldPoints);

		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		
		// Left and Right share the SideWall settings, and only Top uses TopWall.
		ObjectType objectType = (type == WallType.Top) ? ObjectType.TopWall : ObjectType.SideWall;
		float[] setting = FixtureSettings.Settings.get(objectType);
		fd.density = setting[0];
		fd.friction = setting[1];
		fd.restitution = setting[2];
		body.createFixture(fd);
		// The shape can be disposed here because the fixture keeps its own copy.
		shape.dispose();
	}
	
	public WallType getType() {
		return _wallType;
	}
	
	/**
	 * Get wall vertices by wall type
	 * @param type  Wall type
	 * @return      Vertices
	 */
	private float[] getVertices(WallType type) {
		float[] vertices;
		switch(type){
		case Top:  // top side
			// A 10-pixel strip just above the viewport, from x 0 to 480 and y 320 to 330.
			vertices = new float[] {
				0.0F, Constants.ViewportHeight,
				Constants.ViewportWidth, Constants.ViewportHeight,
				Constants.ViewportWidth, Constants.ViewportHeight + 10.0F,					
				0.0F, Constants.ViewportHeight + 10.0F 
			};
			break;
			
		case Left: // left side
			// A 10-pixel strip left of x 0, covering the full height from y 0 to 320.
			vertices = new float[] {
				0.0F, Constants.ViewportHeight,
				-10.0F, Constants.ViewportHeight, 
				-10.0F, 0.0F, 
				0.0F, 0.0F 
			};
			break;

		// Any other type, that is Right, gives the strip from x 480 to 490.
		default:
			vertices = new float[] {
				Constants.ViewportWidth + 10.0F, Constants.ViewportHeight,
				Constants.ViewportWidth, Constants.ViewportHeight, 
				Constants.ViewportWidth, 0.0F,
				Constants.ViewportWidth + 10.0F, 0.0F
			};
		}
		return vertices;
	}
}
