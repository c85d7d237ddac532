/*
 * The ball actor: a Box2D dynamic circle whose position and angle are copied onto a sprite each
 * draw. reset and setInstructionMode only record a start spot and an impulse; the next draw moves
 * the body there, clears its motion and applies the impulse. bounce and boost add impulses during
 * play.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;
import com.taltemex.game.sv.data.SlimePositionType;
import com.taltemex.game.sv.utils.WorldConverter;

public class Ball extends Actor {
	Body _ballBody;
	Sprite _ballSprite;
	private Vector2 _defaultImpulse;

	private final float OriginalRadius = 32;
	private static final float BoostThresholdX = 3;
	private static final float BoostThresholdY = 8;
	private boolean _isReset = false;
	private boolean _isInInstruction = false;

	public Ball() {
		BodyDef ballDef = new BodyDef();
		ballDef.type = BodyDef.BodyType.DynamicBody;

		_ballBody = Resources.instance.world.createBody(ballDef);
		// User data lets code holding the body get back to this Ball.
		_ballBody.setUserData(this);

		reset(SlimePositionType.Left);

		CircleShape circleShape = new CircleShape();
		// The collision circle is 24 pixels, 8 less than the radius used to place the sprite.
		circleShape.setRadius(WorldConverter.toMeter(OriginalRadius - 8));

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = circleShape;

		float[] settings = FixtureSettings.Settings.get(ObjectType.Ball);
		fixtureDef.density = settings[0];
		fixtureDef.friction = settings[1];
		fixtureDef.restitution = settings[2];

		_ballBody.createFixture(fixtureDef);
		circleShape.dispose();

		_ballSprite = new Sprite(Resources.instance.atlas.createSprite("ball"));
		_ballSprite.setScale(.75f);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The pending reset is applied here: the body moves to the centre, or to (100, 160) in
		// instruction mode, and stops before the impulse is applied.
		if(_isReset) {
			Vector2 position = WorldConverter.toMeter(_isInInstruction ? getDefaultPositionForInstruction() : getDefaultPosition());
			_ballBody.setTransform(position.x, position.y, 0);
			_ballBody.setLinearVelocity(0, 0);
			_ballBody.setAngularVelocity(0);

			_ballBody.applyLinearImpulse(_defaultImpulse, position, true);
			_isReset = false;
		}

		Vector2 p = _ballBody.getPosition();

		// The body position is the circle's centre, so the sprite is placed OriginalRadius pixels
		// left of and below it.
		_ballSprite.setPosition(WorldConverter.toPix(p.x) - OriginalRadius, WorldConverter.toPix(p.y) - OriginalRadius);
		_ballSprite.setRotation((float)Math.toDegrees(_ballBody.getAngle()));

		_ballSprite.draw(batch);
	}

	public Vector2 getVelocity() {
		return _ballBody.getLinearVelocity();
	}

	public Vector2 getPosition() {
		return _ballBody.getPosition();
	}

	public void reset(SlimePositionType playerType) {
		_isReset = true;
		// impulseX lies in [-1, 1); for example, random 0.75 gives 0.5, so serving left gives an
		// impulse of (-4.5, 5).
		float impulseX = (float)(Math.random() - 0.5) * 2;

		_defaultImpulse = new Vector2(playerType == SlimePositionType.Left ? -5 + impulseX : 5 + impulseX, 5);
	}

	public void setInstructionMode() {
		_isReset = true;
		_isInInstruction = true;
		_defaultImpulse = new Vector2(0, -7);
	}

	public void unsetInstructionMode() {
		// Only the flag is cleared; the next reset then starts from the centre.
		_isInInstruction = false;
	}

	private Vector2 getDefaultPosition() {
		return new Vector2(Constants.HalfViewportWidth, Constants.HalfViewportHeight);
	}

	private Vector2 getDefaultPositionForInstruction() {
		return new Vector2(100, 160);
	}

	public void bounce(boolean isLeft) {
		_ballBody.applyLinearImpulse(new Vector2(isLeft ? -15f : 15f, 5), _ballBody.getPosition(), true);
	}

	/**
	 * On each axis slower than its threshold, pushes by twice the shortfall in the direction of
	 * travel, otherwise by 1. Velocity (-1, 2) gives impulse (-4, 12), and zero counts as
	 * positive, so (0, 0) gives (6, 16).
	 */
	public void boost() {
		Vector2 vel = _ballBody.getLinearVelocity();
		float x = 1, y = 1;

		if(Math.abs(vel.x) < BoostThresholdX) {
			if(vel.x < 0) {
				x = -(vel.x + BoostThresholdX) * 2;
			} else {
				x = (BoostThresholdX - vel.x) * 2;
			}
		}

		if(Math.abs(vel.y) < BoostThresholdY) {
			if(vel.y < 0) {
				y = -(vel.y + BoostThresholdY) * 2;
			} else {
				y = (BoostThresholdY - vel.y) * 2;
			}
		}

		_ballBody.applyLinearImpulse(new Vector2(x, y), _ballBody.getPosition(), true);
	}
}
