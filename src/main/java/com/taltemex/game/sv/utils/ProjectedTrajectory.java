/*
 * Projects a body's path under constant gravity in fixed 0.1-second steps, sampling 30 points.
 * draw renders those points as small blue dots in pixel space. calcFuturePosition ray casts each
 * segment between consecutive points through the physics world to find the first fixture crossed
 * and the time it is reached.
 */
package com.taltemex.game.sv.utils;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.TrajectoryDto;

public class ProjectedTrajectory {

	private static final int ProjectedFutureTimeSpan = 30; // number of projected steps
	private static final float ProjectedTimeUnit = 0.1f;

	/**
	 * One renderer is shared by every draw call, and draw opens and closes it around the dots.
	 */
	private final static ShapeRenderer _shapeRenderer = new ShapeRenderer();

	/**
	 * The ray cast callback sets this flag because it cannot assign a local variable;
	 * calcFuturePosition clears it before each projection.
	 */
	private static boolean _hit = false;

	public static void draw(Camera camera, Vector2 startingPoint, Vector2 startingVelocity) {
		_shapeRenderer.setColor(Color.BLUE);
		_shapeRenderer.setProjectionMatrix(camera.combined);
		_shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		for (int i = 0; i < ProjectedFutureTimeSpan; i++) {
			Vector2 point = WorldConverter.toPix(getTrajectoryPoint(startingPoint.cpy(), startingVelocity.cpy(), Constants.Gravity.cpy(), i));

			_shapeRenderer.circle(point.x, point.y, 1);
		}

		_shapeRenderer.end();
	}

	// Position after stepIndex discrete steps: p + n*v*t + (n^2 + n)/2 * g*t^2
	public static Vector2 getTrajectoryPoint(Vector2 startingPoint, Vector2 startingVelocity, Vector2 gravity, float stepIndex){
		// scl and add change their receivers, so every argument is altered and callers pass
		// copies. For stepIndex 2 the gravity factor is 0.5*(4+2)=3, giving p + 0.2v + 0.03g.
		Vector2 stepVelocity = startingVelocity.scl(ProjectedTimeUnit);
		Vector2 stepGravity = gravity.scl(ProjectedTimeUnit * ProjectedTimeUnit);
		Vector2 velocityTerm = stepVelocity.scl(stepIndex);
		Vector2 gravityTerm = stepGravity.scl(0.5f * (stepIndex * stepIndex + stepIndex));

		return startingPoint.add(velocityTerm).add(gravityTerm);
	}

	public static TrajectoryDto calcFuturePosition(World world, Vector2 startingPoint, Vector2 startingVelocity) {
		_hit = false;
		TrajectoryDto dto = new TrajectoryDto();
		Vector2 lastPt = startingPoint;
		for (int i = 0; i < ProjectedFutureTimeSpan; i++) {
			Vector2 point = getTrajectoryPoint(startingPoint.cpy(), startingVelocity.cpy(), Constants.Gravity.cpy(), i);

			// Step 0 is the start itself, so segments begin at step 1.
			if(i>0) {
				world.rayCast(new RayCastCallback() {
					@Override
					public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
						dto.hitObject = fixture.getBody().getUserData();
						dto.lastPoint = WorldConverter.toPix(point.cpy());
						_hit = true;

						// Returning the fraction clips the ray here, so only nearer fixtures are
						// reported after this one and the nearest hit is kept.
						return fraction;
					}
				}, lastPt, point);

				if (_hit) {
					// This is the time of the step whose segment hit; step 5 gives 0.5 seconds.
					dto.seconds = ProjectedTimeUnit * i;
					return dto;
				}
			}

			lastPt = point;
		}

		// With no hit, this is the last sampled point converted to pixels, and seconds and
		// hitObject are left unset here.
		dto.lastPoint = WorldConverter.toPix(lastPt);

		return dto;
	}
}
