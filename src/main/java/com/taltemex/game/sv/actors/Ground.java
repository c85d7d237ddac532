/*
 * Builds the floor: a static Box2D box for collisions and a stretched solid-colour strip for
 * drawing. The physics box and the sprite are sized separately.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.utils.WorldConverter;

public class Ground extends Actor {
    private Sprite _groundSprite;

    public Ground() {
        // description of ground
        BodyDef groundDef = new BodyDef();
        // The body's centre is the pixel point (240, 5), converted to metres.
        groundDef.position.set(new Vector2(WorldConverter.toMeter(240), WorldConverter.toMeter(5)));

        // Box2D Body
        Body groundBody = Resources.instance.world.createBody(groundDef);
        // Storing the actor on the body lets code that gets Box2D bodies tell which actor a body
        // belongs to.
        groundBody.setUserData(this);

        PolygonShape groundShape = new PolygonShape();
        // setAsBox takes half-extents, so the box is 960 × 10 px, from x -240 to 720 and y 0 to
        // 10.
        groundShape.setAsBox(WorldConverter.toMeter(480),
                WorldConverter.toMeter(5));
        // BodyDef defaults to a static body, so the density of 0 has no effect on motion.
        groundBody.createFixture(groundShape, 0.0f);
        groundShape.dispose();

        // Sprite
        // Sprite is created from a 10x10 region of the colors texture
        _groundSprite = new Sprite(Resources.instance.atlas.findRegion("colors"), 0, 0 , 10, 10);
        // The strip spans the viewport width at Constants.GroundHeight, whatever size the physics
        // box has.
        _groundSprite.setBounds(0, 0, Constants.ViewportWidth, Constants.GroundHeight);
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        _groundSprite.draw(batch);
    }
}
