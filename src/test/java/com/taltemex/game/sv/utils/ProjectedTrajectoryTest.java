package com.taltemex.game.sv.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.taltemex.game.sv.HeadlessGame;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.TrajectoryDto;

import org.junit.Before;
import org.junit.Test;

public class ProjectedTrajectoryTest {

	/** The class builds a ShapeRenderer when it loads, so it needs GL and the natives. */
	@Before
	public void setUp() {
		HeadlessGame.setUpBackend();
	}

	@Test
	public void stepPointFollowsVelocityAndGravity() {
		Vector2 point = ProjectedTrajectory.getTrajectoryPoint(new Vector2(1, 1), new Vector2(10, 0), new Vector2(0, -10), 2);
		assertEquals(3f, point.x, 1e-5);
		assertEquals(0.7f, point.y, 1e-5);
	}

	@Test
	public void predictsTheFirstBodyHitAndWhereAMissEnds() {
		World world = new World(Constants.Gravity, true);
		Body ground = world.createBody(new BodyDef());
		ground.setUserData("ground");
		PolygonShape shape = new PolygonShape();
		// Top at 1 m, that is 32 px.
		shape.setAsBox(20, 0.5f, new Vector2(0, 0.5f), 0);
		ground.createFixture(shape, 0);
		shape.dispose();

		// A fall of 4 m from rest at x 3 m takes 0.9 s.
		TrajectoryDto hit = ProjectedTrajectory.calcFuturePosition(world, new Vector2(3, 5), new Vector2(0, 0));
		assertEquals("ground", hit.hitObject);
		assertEquals(96f, hit.lastPoint.x, 1e-3);
		assertEquals(32f, hit.lastPoint.y, 1e-3);
		assertEquals(0.9f, hit.seconds, 1e-5);

		// Thrown sideways far above the ground, the ball is still airborne after the 29th step.
		TrajectoryDto miss = ProjectedTrajectory.calcFuturePosition(world, new Vector2(3, 100), new Vector2(1, 0));
		assertNull(miss.hitObject);
		Vector2 end = WorldConverter.toPix(ProjectedTrajectory.getTrajectoryPoint(new Vector2(3, 100), new Vector2(1, 0), Constants.Gravity.cpy(), 29));
		assertEquals(end.x, miss.lastPoint.x, 1e-3);
		assertEquals(end.y, miss.lastPoint.y, 1e-3);
		world.dispose();
	}
}
