/*
 * Drives one slime body in a Box2D world each frame, using one of three sources: the on-screen
 * arrow buttons, a move type set from outside during instruction mode, or a computer opponent that
 * predicts where the ball will land. act picks the source. The AI path in actCore re-plans only
 * once per response interval: it projects the ball's trajectory and lets prepareMovement choose a
 * destination, and between re-plans move keeps steering toward the stored destination in meters.
 * Subclasses supply textures, name and tuning values through the protected Core hooks; the flip
 * flag they receive is true only for a RightSlimePosition. The move type, destination, freeze
 * counter and enforced-moving flag are shared across calls, and reset clears them.
 */
package com.taltemex.game.sv.actors.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.taltemex.game.sv.actors.Ball;
import com.taltemex.game.sv.actors.Pole;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;
import com.taltemex.game.sv.data.SlimeMoveType;
import com.taltemex.game.sv.data.TrajectoryDto;
import com.taltemex.game.sv.objects.Wall;
import com.taltemex.game.sv.utils.ProjectedTrajectory;
import com.taltemex.game.sv.utils.WorldConverter;

public class SlimeCharacter {

    /**
     * Number of stalled-ball checks tolerated before the AI forces a move; because the test is
     * "greater than", the fourth consecutive stalled check triggers it.
     */
    private static final int MaxFreezeCount = 3;

    protected ISlimePosition _position;
    protected TextureAtlas.AtlasRegion _atlasRegion;

    // the way to move
    protected SlimeMoveType _moveType = SlimeMoveType.None;
    // destination in X
    protected float _destinationXInMeter;
    /**
     * Set when the ball has stalled horizontally. While true, actCore makes no new predictions
     * until contactedWithBall or reset clears it, and a ball contact calls bounce instead of
     * boost.
     */
    private boolean _underEnforcedMoving = false;

    /// waiting time for responding in sec.
    protected float _elapsedTime;

    // whether this controller is active for players
    protected boolean _isPlayable;

    /// number of consecutive checks in which the ball is not moving horizontally
    private int _freezeCount;

    /**
     * Checked first in act, so instruction mode overrides both player input and the AI; the move
     * type then comes only from move(SlimeMoveType).
     */
    protected boolean _isInInstruction;

    public SlimeCharacter(boolean isPlayable, ISlimePosition position) {
        _isPlayable = isPlayable;
        _position = position;
    }

    final public Vector2 getDefaultPosition() {
        return _position.getDefaultPosition();
    }

    final public float[] getFixtures() {
        return getFixturesCore();
    }

    protected float[] getFixturesCore() {
        return FixtureSettings.Settings.get(ObjectType.Slime);
    }

    final public String getName() {
        return getNameCore();
    }

    protected String getNameCore() {
        return "";
    }

    final public String getBackgroundName() {
        return getBackgroundNameCore();
    }

    protected String getBackgroundNameCore() {
        return "";
    }

    final public void loadTexture() {
        _atlasRegion = getAtlasRegion();
    }

    protected TextureAtlas.AtlasRegion getAtlasRegion() {
        return null;
    }

    final public TextureRegion getNormalTexture() {
        return getNormalTextureCore(_position instanceof RightSlimePosition);
    }

    protected TextureRegion getNormalTextureCore(boolean isFlip) {
        return null;
    }

    final public TextureRegion getWinTexture() {
        return getWinTextureCore(_position instanceof RightSlimePosition);
    }

    protected TextureRegion getWinTextureCore(boolean isFlip) {
        return null;
    }

    final public TextureRegion getLoseTexture() {
        return getLoseTextureCore(_position instanceof RightSlimePosition);
    }

    protected TextureRegion getLoseTextureCore(boolean isFlip) {
        return null;
    }

    final public Animation getIdleAnimation() {
        return getIdleAnimationCore(_position instanceof RightSlimePosition);
    }

    protected Animation getIdleAnimationCore(boolean isFlip) {
        return null;
    }

    protected TextureRegion getTextureRegion(int x, boolean isFlip) {
        // Cuts a frame of width SlimeWidth and height 32 starting at pixel x of the atlas region,
        // so loadTexture must have run first to set _atlasRegion.
        TextureRegion textureRegion = new TextureRegion(_atlasRegion, x, 0, Constants.SlimeWidth, 32);
        if (isFlip) {
            textureRegion.flip(true, false);
        }
        return textureRegion;
    }

    /// coefficient to stop horizontal movement
    protected float getStopCoefficient() {
        return 0.5f;
    }

    /// maximum horizontal speed of the slime
    protected float getMaxVelocityX() {
        return 4.0f;
    }

    protected float getVelocityX() {
        return 0.8f;
    }

    protected float getResponseMinimumInterval() {
        return 0.09f;
    }

    /**
     * Applies one step of acceleration or braking, then keeps the body inside its side's bounds.
     * Example: moving right at 3.5, the step gives 3.5 + 0.8 = 4.3, which is capped at 4.0; with
     * None, a velocity of 2.0 becomes 1.0 through the 0.5 stop coefficient.
     */
    protected void move(Body slimeBody, Float destinationX) {
        final Vector2 vel = slimeBody.getLinearVelocity();

        switch (_moveType) {
            case Left:
                vel.x = Math.max(vel.x - getVelocityX(), -getMaxVelocityX());
                break;
            case Right:
                vel.x = Math.min(vel.x + getVelocityX(), getMaxVelocityX());
                break;
            case None:
            default:
                vel.x *= getStopCoefficient();
                break;
        }

        final Vector2 pos = slimeBody.getPosition();
        final float leftEndValue = WorldConverter.toMeter(_position.getLeftEndValue());
        final float rightEndValue = WorldConverter.toMeter(_position.getRightEndValue());
        final float defaultY = WorldConverter.toMeter(Constants.DefaultY);

        // Outside the bounds, the body is snapped back to the edge at the default height and its
        // horizontal velocity is zeroed; the destination check is skipped that frame.
        if (pos.x < leftEndValue) {
            vel.x = 0f;
            slimeBody.setTransform(leftEndValue, defaultY, 0f);
        } else if (pos.x > rightEndValue) {
            vel.x = 0f;
            slimeBody.setTransform(rightEndValue, defaultY, 0f);
        } else if (destinationX != null) {
            // Within 0.1 m of the destination the move type becomes None, so braking starts on the
            // next call; this frame still uses the velocity computed above.
            if (Math.abs(pos.x - destinationX) < 0.1f) {
                _moveType = SlimeMoveType.None;
            }
        }
        slimeBody.setLinearVelocity(vel);
    }

    final public void act(Body slimeBody, float delta) {

        if (_isInInstruction) {
            move(slimeBody, null);
        } else if (_isPlayable) {
            if (Resources.instance.getLeftArrow().isPressed()) {
                _moveType = SlimeMoveType.Left;
            } else if (Resources.instance.getRightArrow().isPressed()) {
                _moveType = SlimeMoveType.Right;
            } else {
                _moveType = SlimeMoveType.None;
            }
            move(slimeBody, null);
        } else {
            actCore(slimeBody, delta);
        }

    }

    /**
     * Adds delta to the timer and re-plans only once more than the response interval (0.09 s by
     * default) has passed, then restarts the timer. Frames that re-plan do not call move, so the
     * body's velocity is left unchanged on those frames.
     */
    protected void actCore(Body slimeBody, float delta) {

        _elapsedTime += delta;

        if (_elapsedTime > getResponseMinimumInterval()) {

            _elapsedTime = 0f;

            if (!_underEnforcedMoving) {

                final Ball ball = Resources.instance.ball;
                final Vector2 currentBallPos = ball.getPosition();
                final TrajectoryDto dto = ProjectedTrajectory.calcFuturePosition(Resources.instance.world, currentBallPos, ball.getVelocity());

                final Vector2 currentBallPosInPix = WorldConverter.toPix(currentBallPos);

                // If the ball is on this side now and its projected path hits the pole, the slime
                // heads for the side's pole position.
                if (_position.isWithinRange(currentBallPosInPix.x) && dto.hitObject instanceof Pole) {
                    prepareMovement(slimeBody, _position.getPoleNextPosition());
                } else if (_position.isWithinRange(dto.lastPoint.x)) {
                    if (dto.hitObject instanceof Wall && _position.isBackWall((Wall) dto.hitObject)) {
                        if (dto.lastPoint.y > Constants.HalfViewportHeight && currentBallPosInPix.y > Constants.HalfViewportHeight) {
                            // ball hits the back wall high: wait at the center
                            prepareMovement(slimeBody, _position.getCenter());
                        } else if (dto.lastPoint.y < Constants.HalfViewportHeight) {
                            // ball hits the back wall low: go to the quarter near the end
                            prepareMovement(slimeBody, _position.getNearQuarterFromEnd());
                        } else {
                            // The landing x is shifted by the sweet-spot offset and clamped into
                            // range, so the ball meets the slime at that offset rather than at its
                            // center.
                            float roundedX = _position.roundWithinRange(dto.lastPoint.x - _position.getSweetSpot());
                            prepareMovement(slimeBody, roundedX, dto.seconds);
                        }
                    } else {
                        float roundedX = _position.roundWithinRange(dto.lastPoint.x - _position.getSweetSpot());
                        prepareMovement(slimeBody, roundedX, dto.seconds);
                    }
                } else {
                    _moveType = SlimeMoveType.None;
                }
            }
        } else {
            move(slimeBody, _destinationXInMeter);
        }
    }

    /**
     * Sets only the destination and the direction; a destination equal to the current x picks
     * Right.
     */
    protected void prepareMovement(final Body slimeBody, float xInPix) {

        _destinationXInMeter = WorldConverter.toMeter(xInPix);

        final Vector2 pos = slimeBody.getPosition();
        _moveType = _destinationXInMeter < pos.x ? SlimeMoveType.Left : SlimeMoveType.Right;
    }

    /**
     * Timed variant that decides how close to get according to the time until landing. Example
     * with pos.x 2.0: a destination of 4.0 and 1.5 s gives distance 2.0 and gap 1.0, so the slime
     * moves only to 3.0 and stays 1 m away. A distance of 0.7 with 0.8 s means no move. A
     * destination of 2.2 with 0.8 s gives a gap of 0.3, so the slime backs off to 1.7.
     */
    protected void prepareMovement(Body slimeBody, float xInPix, float landInSeconds) {

        Vector2 ballVel = Resources.instance.ball.getVelocity();

        // Counts consecutive re-plans in which the ball's horizontal velocity is exactly 0. Past
        // MaxFreezeCount, the slime is forced toward the sweet spot from the end, and the enforced
        // flag stops further re-planning.
        if (ballVel.x == 0f) {
            _freezeCount++;
            if (_freezeCount > MaxFreezeCount) {
                _freezeCount = 0;
                _underEnforcedMoving = true;
                prepareMovement(slimeBody, _position.getSweetSpotFromEnd());
                return;
            }
        } else {
            _freezeCount = 0;
        }

        _destinationXInMeter = WorldConverter.toMeter(xInPix);

        final Vector2 pos = slimeBody.getPosition();

        // Difference of the absolute values; for coordinates of the same sign this equals the gap
        // between them.
        final float distance = Math.abs(Math.abs(_destinationXInMeter) - Math.abs(pos.x));

        // range 1.0m
        if (distance > 1.0f && landInSeconds >= 1.0f) {
            float gap = distance - 1.0f;
            float tempDestination;
            if (_destinationXInMeter < pos.x) {
                tempDestination = pos.x - gap;
            } else {
                tempDestination = pos.x + gap;
            }

            // The helper destination is converted back to pixels because the two-argument overload
            // takes pixels and converts to meters itself.
            prepareMovement(slimeBody, WorldConverter.toPix(tempDestination));
        } else if (isBetween(distance, 0.5f, 1.0f) && landInSeconds > 0.5f) {
            // no move
            _moveType = SlimeMoveType.None;
        } else if (distance < 0.5f && landInSeconds > 0.5f) {
            // to be more distance
            float gap = 0.5f - distance;
            prepareMovement(slimeBody, WorldConverter.toPix(_destinationXInMeter < pos.x ? pos.x + gap : pos.x - gap));
        } else {
            // to ball
            _moveType = _destinationXInMeter < pos.x ? SlimeMoveType.Left : SlimeMoveType.Right;
        }
    }

    private boolean isBetween(float distance, float from, float to) {
        return from <= distance && distance <= to;
    }

    public void reset() {
        _moveType = SlimeMoveType.None;
        _underEnforcedMoving = false;
        _freezeCount = 0;
    }

    /**
     * Sets the timer to the interval, so any positive delta in the next actCore call passes the
     * threshold and re-plans at once.
     */
    public void takeImmediateAction() {
        _elapsedTime = getResponseMinimumInterval();
    }

    /**
     * Enforced moves make the ball bounce, with a side flag that is true for the right slime;
     * otherwise the ball is boosted. Either way the enforced state ends, so normal prediction
     * resumes.
     */
    public void contactedWithBall() {
        if (_underEnforcedMoving) {
            Resources.instance.ball.bounce(_position instanceof RightSlimePosition);
        } else {
            Resources.instance.ball.boost();
        }
        _underEnforcedMoving = false;
    }

    private void log(String title, String comment) {
        Gdx.app.log(title, comment);
    }

    public void setInstructionMode() {
        _isInInstruction = true;
    }

    public void unsetInstructionMode() {
        _isInInstruction = false;
    }

    /**
     * During instruction mode, act applies whatever type is set here through move with no
     * destination.
     */
    public void move(SlimeMoveType type) {
        _moveType = type;
    }
}
