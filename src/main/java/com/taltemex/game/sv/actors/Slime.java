/*
 * Pairs a kinematic Box2D body with a SlimeCharacter that supplies its textures, idle animation,
 * fixture settings, start position and behaviour. The constructor places the body at the
 * character's default position, converted to metres. It attaches the "slime" shape from the
 * body-editor loader using the character's density, friction and restitution, and leaves the body
 * inactive. Each frame act hands the body to the character to move it, and draw converts the body
 * position back to pixels and picks a texture by state. Most remaining methods forward to the
 * character.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.actors.characters.SlimeCharacter;
import com.taltemex.game.sv.data.SlimeMoveType;
import com.taltemex.game.sv.data.SlimeState;
import com.taltemex.game.sv.utils.WorldConverter;

public class Slime extends Actor {
    private SlimeCharacter _character;
    private Body _slimeBody;
    private TextureRegion _normalTexture;
    private TextureRegion _winTexture;
    private TextureRegion _loseTexture;
    private Sprite _backgroundSprite;
    private Sprite _nameSprite;
    private float _stateTime;
    private Animation _slimeIdleAnimation;
    private SlimeState _state;

    public Slime(SlimeCharacter character) {
        _character = character;
        // Create body
        BodyDef slimeDef = new BodyDef();
        // Kinematic bodies ignore gravity and collision forces; only velocity set on them moves
        // them.
        slimeDef.type = BodyDef.BodyType.KinematicBody;
        Vector2 defaultPosition = WorldConverter.toMeter(_character.getDefaultPosition());
        slimeDef.position.set(defaultPosition.x, defaultPosition.y);
        _slimeBody = Resources.instance.world.createBody(slimeDef);
        // Lets any code holding the Body get back to this Slime.
        _slimeBody.setUserData(this);

        FixtureDef slimeFixture = new FixtureDef();
        // The array is read as density, friction, restitution, in that order.
        float[] setting = _character.getFixtures();
        slimeFixture.density = setting[0];
        slimeFixture.friction = setting[1];
        slimeFixture.restitution = setting[2];

        // Inactive bodies are left out of the simulation until setActive(true).
        setActive(false);
        // The scale 2f sets the size of the "slime" shape taken from sv.json.
        Resources.instance.bodyEditorLoader.attachFixture(_slimeBody, "slime", slimeFixture, 2f);
        // Initiate character specific object
        _character.loadTexture();
        _normalTexture = _character.getNormalTexture();
        _winTexture = _character.getWinTexture();
        _loseTexture = _character.getLoseTexture();
        _slimeIdleAnimation = _character.getIdleAnimation();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Vector2 pos = WorldConverter.toPix(_slimeBody.getPosition());
        TextureRegion texture;
        // setState must be called before the first draw, because switching on a null state throws.
        switch (_state) {
            case Lose:
                texture = _loseTexture;
                break;
            case Win:
                texture = _winTexture;
                break;
            case Idle:
                // Only Idle advances _stateTime, so the animation moves on while idle and holds
                // its frame in other states.
                _stateTime += Gdx.graphics.getDeltaTime();
                texture = _slimeIdleAnimation.getKeyFrame(_stateTime);
                break;
            // Any state other than Lose, Win or Idle uses the normal texture.
            default:
                texture = _normalTexture;
        }
        // The texture's lower-left corner is placed at the body position, in pixels.
        batch.draw(texture, pos.x, pos.y);
    }

    @Override
    public void act(float delta) {
        _character.act(_slimeBody, delta);
    }

    /**
     * Rewinds the idle animation before the character resets itself.
     */
    public void reset() {
        _stateTime = 0.0f;
        _character.reset();
    }

    public Vector2 getDefaultPosition() {
        return _character.getDefaultPosition();
    }

    public Vector2 getCurrentPosition() {
        return WorldConverter.toPix(_slimeBody.getPosition());
    }

    public void setState(SlimeState state) {
        _state = state;
    }

    /**
     * Created from the atlas on first use, then cached.
     */
    public Sprite getBackgroundSprite() {
        if (_backgroundSprite == null) {
            _backgroundSprite = Resources.instance.atlas.createSprite(_character.getBackgroundName());
        }
        return _backgroundSprite;
    }

    public Sprite getNameSprite() {
        if (_nameSprite == null) {
            _nameSprite = Resources.instance.atlas.createSprite(_character.getName());
        }
        return _nameSprite;
    }

    public void setActive(boolean active) {
        _slimeBody.setActive(active);
    }

    public void takeImmediateAction() {
        _character.takeImmediateAction();
    }

    public void contactedWithBall() {
        _character.contactedWithBall();
    }

    /**
     * Draws the idle animation at a given pixel spot, independent of the body; it advances the
     * same _stateTime as draw.
     */
    public void drawAt(Batch batch, Vector2 pos) {
        _stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion texture = _slimeIdleAnimation.getKeyFrame(_stateTime);
        batch.draw(texture, pos.x, pos.y);
    }

    public TextureRegion getLoseTexture() {
        return _loseTexture;
    }
    public TextureRegion getNormalTexture() {
        return _normalTexture;
    }

    public void setInstructionMode() {
        _character.setInstructionMode();
    }

    public void unsetInstructionMode() {
        _character.unsetInstructionMode();
    }

    public void move(SlimeMoveType type) {
        _character.move(type);
    }
}
