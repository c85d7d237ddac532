/*
 * Creates the net pole as a static Box2D body with a fixture shape loaded by name, plus a sprite
 * at the same pixel position. Friction and bounce come from the FixtureSettings entry for poles,
 * so tuning how the ball bounces off the pole happens there rather than here.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.FixtureSettings;
import com.taltemex.game.sv.data.ObjectType;
import com.taltemex.game.sv.utils.WorldConverter;

public class Pole extends Actor {
    private Sprite _poleSprite;

    public Pole() {
        // description of Pole
        BodyDef poleDef = new BodyDef();
        // The body's origin is at x 234 px, on top of the ground's height, converted to metres.
        poleDef.position.set(new Vector2(WorldConverter.toMeter(234), WorldConverter.toMeter(Constants.GroundHeight)));

        // Box2D Body
        Body poleBody = Resources.instance.world.createBody(poleDef);
        poleBody.setUserData(this);

        FixtureDef poleFixture = new FixtureDef();

        // The settings array is read as density, friction and restitution, in that order.
        float[] setting = FixtureSettings.Settings.get(ObjectType.Pole);
        poleFixture.density = setting[0];
        poleFixture.friction = setting[1];
        poleFixture.restitution = setting[2];
        // The loader scales the named "pole" shape by 2.0 world units and attaches it with the
        // material above.
        Resources.instance.bodyEditorLoader.attachFixture(poleBody, "pole", poleFixture, 2.0f);

        // Sprite
        _poleSprite = Resources.instance.atlas.createSprite("pole");
        // The sprite uses the same pixel point as the body's origin, so the drawn pole and its
        // collision shape share an anchor.
        _poleSprite.setPosition(234, Constants.GroundHeight);
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        _poleSprite.draw(batch);
    }
}
